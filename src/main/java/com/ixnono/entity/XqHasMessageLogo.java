package com.ixnono.entity;

/**
 * 心情（xq）的日历标记，与 HasMessageLogo 同一结构。
 */
public class XqHasMessageLogo extends HasMessageLogo {
}

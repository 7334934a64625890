/*
 * Declares an empty final class with no fields or methods.
 */
package com.ixnono.activity;

public final class ActivityConstants {
}

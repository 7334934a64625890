/*
 * Selects whether chart data is requested and drawn for a whole year or for one month.
 */
package com.ixnono.activity;

public enum DateScope {
  YEAR,
  MONTH,
}

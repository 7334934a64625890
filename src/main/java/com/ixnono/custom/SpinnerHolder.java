/*
 * Caches a SpinnerAdapter row's views and the tag copied from its entity.
 */
package com.ixnono.custom;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

public class SpinnerHolder {
  public TextView textView;
  public RadioButton radioButton;
  public ImageView imageView;
  public Object tag;
}

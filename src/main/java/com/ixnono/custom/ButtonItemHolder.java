/*
 * Groups one button, image view and text view as plain fields.
 */
package com.ixnono.custom;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class ButtonItemHolder {
	Button button;
	ImageView imageView;
	TextView textView;
}

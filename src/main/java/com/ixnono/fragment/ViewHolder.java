/*
 * Caches a grid row's icon and name views in the row's tag so recycled rows skip repeated
 * findViewById calls.
 */
package com.ixnono.fragment;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
    final AppGridAdapter adapter;
    /**
     * app图标
     */
    ImageView iconView;
    /**
     * app名称
     */
    TextView nameView;

    ViewHolder(final AppGridAdapter adapter) {
        this.adapter = adapter;
    }
}

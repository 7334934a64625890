/* Stand-in for ResideMenu's menu item: an icon and a title in a row. */
package com.special.ResideMenu;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ResideMenuItem extends LinearLayout {
    /**
     * Sizes here are fixed pixel values, whereas the library's item inflates its own layout.
     */
    public ResideMenuItem(Context context, int icon, String title) {
        super(context);
        setOrientation(HORIZONTAL);
        setPadding(24, 24, 24, 24);
        ImageView iv = new ImageView(context);
        iv.setImageResource(icon);
        addView(iv, new LayoutParams(96, 96));
        TextView tv = new TextView(context);
        tv.setText(title);
        tv.setTextColor(0xFFFFFFFF);
        tv.setTextSize(18);
        tv.setPadding(24, 0, 0, 0);
        addView(tv);
    }
}

/*
 * Callback reporting a click on a list row with its position and view.
 */
package com.tortaro.vas.miles.ui.views;

import android.view.View;

public interface OnCopyListItemClickListener
{
    public abstract void onCopyListItemClick(ExtendedListView copyofextendedlistview, int i, View view);
}

/*
 * Item tap callbacks: one gets the view and index, the other also the list.
 */
package com.tortaro.vas.miles.ui.views;

import android.view.View;

public interface ExtendedListItemListener
{
    public abstract void onItemClick(View view, int i);

    public abstract void onListItemClick(ExtendedListView extendedlistview, int i, View view);
}

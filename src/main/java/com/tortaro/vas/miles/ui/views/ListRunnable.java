/*
 * Holds an ExtendedListView reference; running it has no effect since run is empty.
 */
package com.tortaro.vas.miles.ui.views;

class ListRunnable implements Runnable
{
    final ExtendedListView listView;

    ListRunnable(ExtendedListView extendedlistview)
    {
        listView = extendedlistview;
    }

    public void run()
    {
    }
}

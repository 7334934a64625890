/*
 * Keeps the ExtendedListView it was built with; posting it does nothing because run is empty.
 */
package com.tortaro.vas.miles.ui.views;

class CopyListRunnable implements Runnable
{
    final ExtendedListView listView;

    CopyListRunnable(ExtendedListView copyofextendedlistview)
    {
        listView = copyofextendedlistview;
    }

    public void run()
    {
    }
}

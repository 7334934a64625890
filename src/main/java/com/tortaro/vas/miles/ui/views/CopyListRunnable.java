package com.tortaro.vas.miles.ui.views;

/**
 * Keeps the list view passed at construction.
 */
class CopyListRunnable implements Runnable
{
    final CopyOfExtendedListView listView;

    CopyListRunnable(CopyOfExtendedListView copyofextendedlistview)
    {
        listView = copyofextendedlistview;
    }

    public void run()
    {
    }
}

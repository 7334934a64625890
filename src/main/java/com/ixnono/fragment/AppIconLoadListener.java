/*
 * Listens for a grid icon's network load to finish and caches the loaded bitmap on its AppStore
 * entry as a Base64 string. It then persists the adapter's whole list, so later binds can decode
 * the icon locally instead of fetching it again. The cancelled, failed and started callbacks only
 * defer to the base class.
 */
package com.ixnono.fragment;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.ixnono.entity.AppListFactory;
import com.ixnono.entity.AppStore;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

class AppIconLoadListener extends SimpleImageLoadingListener {
    final AppGridAdapter adapter;
    private final int position;
    /**
     * Captured at construction so the completion callback updates the entry that was bound.
     */
    private final AppStore app;

    AppIconLoadListener(final AppGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        this.app = adapter.apps.get(position);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        super.onLoadingCancelled(imageUri, view);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        // A null bitmap leaves the entry's cached string unchanged, so the next bind fetches the
        // icon from the network again.
        if (loadedImage != null) {
            String localBitmap = adapter.fragment.bitmapToBase64(loadedImage);
            // Writes to the entry captured when the row was bound, even if the list has changed since.
            app.setLocalBitmap(localBitmap);
            try {
                // Saves the full current list, including entries whose icons are still empty; a
                // failure here is logged with the app name and does not undo the in-memory update.
                AppListFactory.setLocalUserInfo(adapter.fragment.getActivity(), adapter.apps);
            } catch (Exception ex) {
                Log.e("appList", app.getName());
                ex.printStackTrace();
            }
        }

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        super.onLoadingFailed(imageUri, view, failReason);
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        super.onLoadingStarted(imageUri, view);
    }
}

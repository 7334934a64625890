/* Stand-in for the Baidu navigation SDK's turn-by-turn content panel (a navigation engine's own panel, not served): keeps whether it is shown. */
package com.baidu.navisdk.ui.routeguide.subview;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;

public class RouteGuideContentView {
    boolean shown;
    boolean visible = true;

    public RouteGuideContentView(Context context, ViewGroup container, GuideListener listener) {
    }

    public void show() {
        shown = true;
        if (contentListener != null) {
            contentListener.onShow();
        }
    }

    public void hide() {
        shown = false;
        if (contentListener != null) {
            contentListener.onHide();
        }
    }

    public boolean isShown() {
        return shown && visible;
    }

    public interface OnContentListener {
        void onShow();

        void onHide();
    }

    Bundle data = new Bundle();
    OnContentListener contentListener;

    public void reset() {
        data = new Bundle();
    }

    public void updateData(Bundle data) {
        this.data = data;
    }

    public Bundle getData() {
        return data;
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void setContentListener(OnContentListener listener) {
        contentListener = listener;
    }
}

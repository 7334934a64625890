/* Stand-in for the Baidu navigation SDK's zoom panel listener (a navigation engine, not served). */
package com.baidu.navisdk.ui.routeguide.subview;

public interface ZoomListener {
    void onZoomIn();

    void onZoomOut();

    void onFullview();
}

/* Stand-in for the Baidu navigation platform's map surface (a map renderer, not served): a plain View. */
package com.baidu.nplatform.comapi.map;

import android.content.Context;
import android.view.View;

public class MapGLSurfaceView extends View {
    public MapGLSurfaceView(Context context) {
        super(context);
        setBackgroundColor(0xFFF2EFE9);
    }
}

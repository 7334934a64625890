package com.ixnono.custom;

import android.app.Dialog;
import android.content.Context;

/**
 * Plain Dialog. EvaluateDailog$Builder supplies its theme and content.
 */
public class EvaluateDailog extends Dialog {

    public EvaluateDailog(Context context) {
        super(context);
    }

    public EvaluateDailog(Context context, int theme) {
        super(context, theme);
    }

}

/* Stand-in for the Baidu navigation SDK's first-use guide dialog (a navigation engine's own UI, not served). */
package com.baidu.navisdk.ui.widget;

public class NewerGuideDialog {
    boolean shown;

    public void dismiss() {
        shown = false;
    }
}

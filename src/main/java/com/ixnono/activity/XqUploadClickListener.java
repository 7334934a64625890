/*
 * Swaps the fragment in R.id.mainView for a new XqUploadFragment created with "yue".
 */
package com.ixnono.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

class XqUploadClickListener implements View.OnClickListener {

    XqUploadClickListener(PublicActivity activity) {
        super();
        this.activity = activity;
    }

    final PublicActivity activity;

    @Override
    public void onClick(View v) {
        // The transaction is put on the back stack before commit, so the back key undoes the
        // replace instead of leaving the activity.
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager()
                .beginTransaction();
        // 调用 addToBackStack
        fragmentTransaction.addToBackStack(null);
        Fragment fragment = XqUploadFragment.newInstance("yue");
        fragmentTransaction.replace(R.id.mainView, fragment)
                .commit();
    }
}

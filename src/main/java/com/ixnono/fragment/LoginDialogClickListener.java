/*
 * On confirmation, starts the fragment's pending intent with the current account added as
 * "nowLogin", then dismisses the fragment's alertDialog.
 */
package com.ixnono.fragment;

import android.content.DialogInterface;

class LoginDialogClickListener  implements DialogInterface.OnClickListener {
    final ChangeAreaFragment fragment;

    LoginDialogClickListener(final ChangeAreaFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        // With no pending intent the dialog is still dismissed.
        if (fragment.preRegistrationIntent != null) {
            fragment.preRegistrationIntent.putExtra("nowLogin", MainFragment.account);
            fragment.startActivity(fragment.preRegistrationIntent);
        }
        fragment.alertDialog.dismiss();

    }
}

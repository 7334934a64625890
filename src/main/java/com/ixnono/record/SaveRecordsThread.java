package com.ixnono.record;

import android.preference.PreferenceManager;

import com.ixnono.entity.LoginInfo;

/**
 * Rewrites the whole table from shownRecords off the UI thread, then stores the account. A failed
 * clear is logged and the save still runs. The account is stored only if saveRecords does not
 * throw.
 */
class SaveRecordsThread extends Thread{
    final RecordRequestCallback callback;

    SaveRecordsThread(RecordRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            callback.activity.recordTable.clearRecords();
            callback.activity.recordTable.saveRecords(callback.activity.shownRecords);

            //Save the user account currently used to login, to check if account is changed to login when return to the app.
            String currentAccount= LoginInfo.getACCOUNT(callback.activity);
            // commit writes synchronously, and this runs off the UI thread.
            PreferenceManager.getDefaultSharedPreferences(callback.activity).edit().putString("jzjlUer", currentAccount).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Opens the detail screen for a tapped record and passes the record as a serializable extra.
 */
package com.ixnono.record;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.ixnono.entity.ZLJLResponse;

class RecordItemClickListener implements AdapterView.OnItemClickListener{
    final TreatRecordActivityMod activity;

    RecordItemClickListener(TreatRecordActivityMod activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent,
                                       View view, int position, long id) {
        Log.e("arg2",position+"");
        // Subtracts one from the position to index the adapter's responses, so position 1 maps to
        // index 0, the top record.
        ZLJLResponse clickedResponse=activity.adapter.getResponses().get(position-1);
        Intent i=new Intent(activity, TreatRecordDetailModActivity.class);
        // The key must match the one TreatRecordDetailModActivity reads with getSerializableExtra.
        i.putExtra("zljlresponse", clickedResponse);
        activity.startActivity(i);
    }
}

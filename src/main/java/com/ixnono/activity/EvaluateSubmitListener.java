/*
 * Submit button handler for the evaluation dialog. It copies the row's transfer flow, the dialog's
 * title and the entered text into activity fields, then calls submitEvaluation and dismisses
 * activity.dialog.
 */
package com.ixnono.activity;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.EditText;

import com.ixnono.custom.EvaluateDailog;
import com.ixnono.entity.EvaluateInfo;

class EvaluateSubmitListener implements DialogInterface.OnClickListener {

  EvaluateSubmitListener(AddEvaluateClickListener listener, int i, EvaluateDailog.Builder dialogBuilder)
  {
    parent = listener;
    position = i;
    builder = dialogBuilder;
  }

  public void onClick(DialogInterface dialog, int which)
  {
    // A null row leaves tranFlow holding whatever an earlier submit stored there.
    if(parent.activity.adapter.getEvaluates().get(position) != null)
        parent.activity.tranFlow = ((EvaluateInfo)parent.activity.adapter.getEvaluates().get(position)).getTranFlow();
    EditText ed = (EditText)builder.getContentView().findViewById(R.id.cotent);
    // A null title falls back to a fixed default description string.
    if(builder.getTitle() != null)
        parent.activity.evaDesc = builder.getTitle();
    else
        parent.activity.evaDesc = "\u975E\u5E38\u6EE1\u610F";
    if(ed.getText().toString() != null)
        parent.activity.evaContent = ed.getText().toString();
    else
        parent.activity.evaContent = null;
    Log.e("\u63D0\u4EA4", (new StringBuilder("manyi")).append(parent.activity.evaDesc).append("+liuyan").append(parent.activity.evaContent).toString());
    // The fields are set first because EvaluateSubmitCallback copies evaContent and evaDesc into
    // the row once the server accepts the submit.
    parent.activity.submitEvaluation(position);
    parent.activity.dialog.dismiss();
  }

  private final int position;
  private final EvaluateDailog.Builder builder;
  final AddEvaluateClickListener parent;
}

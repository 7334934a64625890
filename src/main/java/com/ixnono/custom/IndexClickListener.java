/*
 * On click, asks ProductPopupAdapter to refresh, then sends the adapter's handler a message with
 * what=1 and the index given at construction under the key "chooseIndex" for later handling.
 */
package com.ixnono.custom;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

class IndexClickListener implements View.OnClickListener {
  private final int index;
  final ProductPopupAdapter adapter;
  IndexClickListener(ProductPopupAdapter adapter, int index)
  {
    this.adapter=adapter;
    this.index = index;
  }

  @Override
  public void onClick(View v) {
    Message msg=new Message();
    Bundle bundle=new Bundle();
    bundle.putInt("chooseIndex",index);
    msg.setData(bundle);
    adapter.notifyDataSetChanged();
    msg.what=1;
    adapter.handler.sendMessage(msg);
  }
}

/*
 * Makes the spinner list act as a single-choice group: a row click unchecks every cached row view,
 * checks the clicked row, then records the row's text and index on the builder.
 */
package com.ixnono.custom;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixnono.activity.R;

import java.util.HashMap;

class CustomSpinnerItemClickListener implements AdapterView.OnItemClickListener {
    final CustomSpinnerDialog.Builder builder;

    CustomSpinnerItemClickListener(CustomSpinnerDialog.Builder builder){
        this.builder=builder;
    }
    //重写条目点击监听器的监听事件
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only row views held in the adapter's viewCache are cleared, keyed by index.
        HashMap<Integer, View> ItemMap=builder.adapter.viewCache;
        //先取消所有条目的选中状态
        for (Integer indexKey:ItemMap.keySet()) {
            (((RadioButton)ItemMap.get(indexKey).findViewById(R.id.radiobutton1))).setChecked(false);
            (((ImageView)ItemMap.get(indexKey).findViewById(R.id.radiobutton2))).setImageResource(R.drawable.myradiobutton_normal);
        }
        // Clearing first means that after clicking row 2 with row 0 selected, row 0 shows normal
        // and only row 2 shows pressed.
        builder.adapter.notifyDataSetChanged();
        (((RadioButton)view.findViewById(R.id.radiobutton1))).setChecked(true);
        (((ImageView)view.findViewById(R.id.radiobutton2))).setImageResource(R.drawable.myradiobutton_press);
        builder.adapter.notifyDataSetChanged();
        // The selected string is read from the clicked row's textview1 rather than from adapter
        // data.
        TextView text1=(TextView) view.findViewById(R.id.textview1);
        builder.selected=text1.getText().toString();
        //设置当前点击的索引为选中项
        builder.setSelectedPosition(position);
    }
}

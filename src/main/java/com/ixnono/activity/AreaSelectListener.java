/*
 * Opens a spinner dialog listing the name of every loaded area, with the area currently shown
 * preselected. Confirm applies the choice through AreaConfirmListener, and cancel only closes the
 * dialog. When the area list is empty, it shows a toast instead.
 */
package com.ixnono.activity;

import android.view.View;
import android.widget.Toast;

import com.ixnono.custom.CustomSpinnerDialog;

class AreaSelectListener implements View.OnClickListener{
	final AreaMapActivity activity;
	AreaSelectListener(AreaMapActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if(activity.areaList.size()>0){
			CustomSpinnerDialog.Builder builder = new CustomSpinnerDialog.Builder(activity);
			builder.setTitle("选择社区");
			//切换社区列表
			String[] areas = new String[activity.areaList.size()];
			for(int i=0;i<activity.areaList.size();i++){
				areas[i] = activity.areaList.get(i).getAreaName();
			}
			builder.setItems(areas);
			// The preselection matches on the label's text, so the dialog opens on the area that
			// is currently displayed.
			builder.setSelected(activity.areaTextView.getText().toString());
			builder.setPositiveButton("确定",
				new AreaConfirmListener(this,builder));
			builder.setNegativeButton("取消",new DialogCancelListener(this));
			// The dialog is stored on the activity and replaces any dialog stored earlier.
			activity.spinnerDialog = builder.create();
			activity.spinnerDialog.show();
		}else{
			Toast.makeText(activity, "没有获取到社区", Toast.LENGTH_SHORT).show();
		}
		
	}
}

/*
 * Runs the change-password screen. xUtils injects the three password fields and the submit button,
 * onCreate sets the title bar and the back button, and submit clicks go to ModPwdSubmitListener.
 * validatePasswords checks the input one rule at a time, shows a toast for the first rule that
 * fails and returns true only when all rules pass. showProgress and dismissProgress manage a
 * single progress dialog that the user cannot cancel.
 */
package com.ixnono.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnono.custom.AccountPwdProgress;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 修改密码界面
 **/
public class ModPwdActivity extends Activity {
	@ViewInject(R.id.old_code)
	EditText oldPwdEdit;
	@ViewInject(R.id.new_code)
	EditText newPwdEdit;
	@ViewInject(R.id.checking_new_code)
	EditText confirmPwdEdit;
	@ViewInject(R.id.modpwd)
	Button submitButton;
	
	private ImageButton leftButton;
	/**
	 * Holds at most one dialog. showProgress dismisses any earlier dialog before it creates a new
	 * one.
	 */
	private ProgressDialog progressDialog = null;

	final void dismissProgress() {
		// A dialog that exists but is not showing is left in place and keeps its reference.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	final void showProgress(String title) {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("请稍后....");
		progressDialog.setTitle(title);
		// Because the dialog cannot be cancelled, the back key cannot close it, and only
		// dismissProgress removes it.
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	ResultListener<String> requestCallback;
	String lastMessage = "";

	/**
	 * 初始化标题栏
	 * @param titleInfo 标题栏上标签显示的文字
	 */
	public void initTitleBar(String titleInfo) {
		TextView titleText = (TextView) this.findViewById(R.id.top_title);
		titleText.setText(titleInfo);

		leftButton = (ImageButton) this.findViewById(R.id.left_btn1);
		leftButton.setOnClickListener(new ModPwdBackListener(this));
	}

		/**
		 * 验证密码是否符合规则
		 * @return true为验证成功，否则为false
		 */
	public boolean validatePasswords() {
		// Rules are checked in order: old password non-empty, new password non-empty, new length
		// at least 6, confirmation equal to new, both passing isValidUsername, and old different
		// from new. For example, a new password of "12345" stops at the length rule.
		if (oldPwdEdit.getText().toString().equals("")) {
			Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
		} else if (newPwdEdit.getText().toString().equals("")) {
			Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
		} else if (newPwdEdit.getText().toString().length() < 6) {
			Toast.makeText(this, "密码最短为6位", Toast.LENGTH_SHORT).show();
		} else if (!confirmPwdEdit.getText().toString()
				.equals(newPwdEdit.getText().toString())) {
			Toast.makeText(this, "两次输入密码不一致", Toast.LENGTH_SHORT).show();
		} else if (AccountPwdProgress.isValidUsername(newPwdEdit.getText()
				.toString())
				&& AccountPwdProgress.isValidUsername(confirmPwdEdit.getText()
						.toString())) {
			if (oldPwdEdit.getText().toString()
					.equals(newPwdEdit.getText().toString())) {
				// Reached only when every format rule has passed but the new password equals the
				// old one.
				Toast.makeText(this, "前后密码一致", Toast.LENGTH_SHORT).show();
			} else {
				return true;
			}
		} else {
			Toast.makeText(this, "密码由6-18位字母或数字组成", Toast.LENGTH_SHORT).show();
		}
		return false;
	}

	@Override
	/**
	 * 创建activity时对界面进行初始化
	 * @param savedInstanceState 保存界面数据的bundle
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.modpwd);
		// Injection must come after setContentView, because the fields are looked up in that
		// layout, and before the submit button is used on the next lines.
		ViewUtils.inject(this);
		initTitleBar("修改密码");
		submitButton.setOnClickListener(new ModPwdSubmitListener(this));
	}
}

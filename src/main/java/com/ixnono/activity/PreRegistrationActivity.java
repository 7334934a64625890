/*
 * Acts as the first booking screen and hands each choice to a listener class that gets this
 * activity. onCreate finds the progress bar and the second doctor button by hand, then lets
 * ViewUtils fill the @ViewInject fields. It then sets the title, takes an optional "areaId" from
 * the intent and binds the listeners. onResume puts the selector backgrounds back on the date and
 * doctor buttons every time the screen returns to the front.
 */
package com.ixnono.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixnono.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * -------------预约挂号的第一个页面界面-----------
 */
public class PreRegistrationActivity extends Activity {

	@ViewInject(R.id.left_btn1)
	ImageButton leftButton;
	@ViewInject(R.id.pre_registration_bydoctor)
	Button doctorButton;
	private ImageView imageViewOne;
	private ImageView imageViewTwo;

	@ViewInject(R.id.pre_registration_bydate)
	Button dateButton;
	private Button doctorButton2;

	private ProgressDialog progressDialog = null;
	private boolean loading = false;
	private ProgressBar progressBar;
	/**
	 * Used when the starting intent carries no "areaId" extra; listeners in this package can read
	 * it.
	 */
	String areaId = "1";

	// ///////////////////////////基本方法/////////////////////////////////
	/**
	 * 功能说明：初始化界面中的核心信息
	 * */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pre_registration_main);
		progressBar = (ProgressBar) this.findViewById(R.id.myprogress);
		doctorButton2 = (Button) this
				.findViewById(R.id.pre_registration_bydoctor2);
		// Injection must come before setupTitleBar and bindClickListeners, because both use
		// injected buttons.
		ViewUtils.inject(this);
		setupTitleBar("预约挂号");
		imageViewOne = (ImageView) findViewById(R.id.ImageView01);
		imageViewTwo = (ImageView) findViewById(R.id.ImageView02);
		// Only a non-null extra replaces the default "1".
		if (getIntent().getStringExtra("areaId") != null) {
			areaId = getIntent().getStringExtra("areaId");
			Log.e("PreRegistrationActivityar-areaId", "areaId" + areaId);
		}
		// Must run after both image views are found; otherwise setOnClickListener is called on
		// null.
		bindClickListeners();
	}// ///////////////////////////end onCreate()/////////////////////////////////
	public void bindClickListeners() {
		imageViewOne.setOnClickListener(new PreRegSecondTabClickListener(this));
		imageViewTwo.setOnClickListener(new PreRegFirstTabClickListener(this));
		doctorButton.setOnClickListener(new PreRegDoctorListOpenListener(this));
		dateButton.setOnClickListener(new PreRegSelectTimeOpenListener(this));
		doctorButton2.setOnClickListener(new PreRegNoticeOpenListener(this));
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to this screen, so any background a listener changed is reset to
		// the selectors.
		dateButton.setBackgroundResource(R.drawable.sjck_selector);
		doctorButton.setBackgroundResource(R.drawable.ysck_selector);
	}

	// ///////////////////////////updateUI业务方法/////////////////////////////////
	/**
	 * 功能说明：把标题栏切换至对于模块的标题信息等等，动态的跟换掉
	 * */
	public void setupTitleBar(String title) {
		TextView top_title = (TextView) findViewById(R.id.top_title);
		top_title.setText(title);
		// Unlike the other title-bar setups, leftButton here comes from injection, not from
		// findViewById.
		leftButton.setOnClickListener(new PreRegBackClickListener(this));
	}// ///////////////////////////setupTitleBar()/////////////////////////////////

} // //////////////////////////////end
	// class/////////////////////////////////////////////////////////////

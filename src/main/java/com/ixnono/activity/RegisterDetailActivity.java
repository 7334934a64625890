/*
 * Lets the logged-in user view and edit a profile (birth date, sex, ID card, email, name, real
 * name, phone) and pick, crop and show a head image. onCreate injects the views and binds
 * listeners. It fills the form from the locally stored UserInfo only when that record's account
 * matches the current login, and it locks the identity fields once the record has an area. Saving
 * runs checkInput, then collectInput into editedUserInfo, then isInfoChanged against
 * localUserInfo, and only then a "modinfo.do" request handled by PersonalInfoSaveCallback. Picking
 * an image chains request codes: a gallery (2) or camera (1) result goes to cropImage, whose
 * result (3) is shown as a circular bitmap.
 */
package com.ixnono.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixnono.custom.CustomDialog;
import com.ixnono.custom.ImageLoaderHelper;
import com.ixnono.custom.ImageUtils;
import com.ixnono.entity.AreaInfo;
import com.ixnono.entity.LoginInfo;
import com.ixnono.entity.UserInfo;
import com.ixnono.entity.UserInfoFactory;
import com.ixnono.net.HttpHelper;
import com.ixnono.net.IdCardValidator;
import com.ixnono.net.PhoneUtil;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterDetailActivity extends Activity {
	
	
	@ViewInject(R.id.choosedate)
	TextView birthDateView;
	
	@ViewInject(R.id.radioGroup)
	RadioGroup sexGroup;
	
	@ViewInject(R.id.male)
	RadioButton maleButton;
	
	@ViewInject(R.id.female)
	RadioButton femaleButton;

	@ViewInject(R.id.name)
	EditText nameEdit;
	
	@ViewInject(R.id.identify)
	EditText idCardEdit;
	
	@ViewInject(R.id.email)
	EditText emailEdit;
	
	@ViewInject(R.id.phonenum)
	EditText phoneEdit;
	
	@ViewInject(R.id.register_mod_ok)
	Button submitButton;
	
	@ViewInject(R.id.chooseimg)
	Button chooseImageButton;
	
	@ViewInject(R.id.upimg)
	Button uploadImageButton;
	
	@ViewInject(R.id.myhead)
	ImageView headImageView;
	
	@ViewInject(R.id.myprogress)
	ProgressBar progressBar;
	
	@ViewInject(R.id.idlayout)
	LinearLayout idLayout;
	
	@ViewInject(R.id.sexlayout)
	LinearLayout sexLayout;
	
	@ViewInject(R.id.birthlayout)
	LinearLayout birthLayout;
	
	@ViewInject(R.id.realnamelayout)
	LinearLayout realNameLayout;
	
	@ViewInject(R.id.jiandangtagtv)
	TextView tagTextView;
	
	@ViewInject(R.id.realnametv)
	TextView realNameLabel;
	
	@ViewInject(R.id.realnameet)
	TextView realNameEdit;
	
	private ImageButton backButton;
	
	private TextView sexLabel;
	
	private TextView birthLabel;
	
	private TextView idLabel;
	
	/**
	 * Profile loaded from local storage in onCreate; fillFields copies it into the form and
	 * isInfoChanged uses it as the baseline. It stays null until onCreate assigns it.
	 */
	UserInfo localUserInfo;
	
	/**
	 * Reused on every submit; collectInput overwrites its editable fields from the views each
	 * time, so nothing from an earlier attempt survives.
	 */
	UserInfo editedUserInfo = new UserInfo();
	
	private LayoutInflater inflater = null;
	
	private String tempText = "";
	
	Calendar calendar = null;
	
	Dialog alertDialog = null;
	
	Dialog dialog;
	
	Bitmap croppedBitmap;
	
	/**
	 * Sex value that collectInput writes. onCreate registers the radio group's change listener
	 * before fillFields checks a button.
	 */
	String sex = "男";
	
	String headImgPath;
	
	int headStatus;
	
	private String tempName = "";
	
	private ProgressDialog progressDialog = null;
	
	private Date lastDate = null;
	
	private int pendingCount = 0;
	
	String nowLoginAccount;

	
	/**
	 * Set only when a camera result arrives; it names the same file that camera() asked the camera
	 * to write, and the crop step deletes it.
	 */
	private File tempPhotoFile;
	
	private ImageLoaderHelper headImageLoader;
	
	private List<AreaInfo> areaList = new ArrayList<AreaInfo>();
	
	private ResultListener<String> requestCallback;
	
	
	
	 // 文件保存  
    public static File writeBytesToFile(byte[] data, String savePath) throws IOException {  
        File keyFile = new File(savePath);  
        if (keyFile.exists())  
            keyFile.delete();  
        FileOutputStream out = new FileOutputStream(keyFile);  
        BufferedOutputStream bos = new BufferedOutputStream(out);  
        bos.write(data);  
        if(bos != null)  
         bos.close();  
        return keyFile;}  
	
	/**
	 * Sends the image to the system crop activity for a square 1:1, 250x250 JPEG. Because
	 * return-data is true, the result comes back as a Bitmap in the "data" extra, which
	 * onActivityResult reads under request code 3.
	 */
	private void cropImage(Uri uri) {
       // 调用系统自带的裁剪功能
       Intent intent = new Intent("com.android.camera.action.CROP");
       intent.setDataAndType(uri, "image/*");
       // crop为true是设置在开启的intent中设置显示的view可以剪裁  
       intent.putExtra("crop", "true");
       
       // 注意下面四行代码指定生成的图片是正方形，如果你的intent中不指定，那么最后生成的图片不是正方形的  
       intent.putExtra("aspectX", 1);  
       intent.putExtra("aspectY", 1);  
       
       // outputX,outputY 是剪裁图片的宽高  
       intent.putExtra("outputX", 250);  
       intent.putExtra("outputY", 250); 
       intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.name()); 
       intent.putExtra("noFaceDetection", true); // no face detection  
       intent.putExtra("return-data", true);  
       startActivityForResult(intent, 3);  
   }
	
	/**
	 * Dismisses and drops any dialog already shown, so only one progress dialog is ever open. The
	 * new dialog cannot be cancelled by the user and must be closed with dismissProgress.
	 */
	final void showProgress(String title) {
		if(progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("请稍后....");
		progressDialog.setTitle(title);
		progressDialog.setCancelable(false);
		progressDialog.show();
	}
	
	/**
	 * Expects a JSON object whose "userInfo" member is itself UserInfo JSON, and saves the parsed
	 * result as the local user. If parsing fails before Gson runs, an empty UserInfo is returned
	 * instead of null.
	 */
	final UserInfo parseUserInfo(String user) {
		UserInfo userInfo = new UserInfo();
		try {
			JSONObject json = new JSONObject(user);
			String temp = json.getString("userInfo");
			Gson gson = new Gson();
			userInfo = gson.fromJson(temp, new TypeToken<UserInfo>(){}.getType());
			UserInfoFactory.setLocalUserInfo(this, userInfo);
		} catch(Exception e) {
			e.printStackTrace();
		}
		return userInfo;
	}
	
	/**
	 * Hides the head image and the upload button while an upload runs; hideLoading brings back the
	 * image but leaves the upload button hidden.
	 */
	final void showLoading() {
		progressBar.setVisibility(View.VISIBLE);
		headImageView.setVisibility(View.GONE);
		uploadImageButton.setVisibility(View.GONE);
	}
	
	final void hideLoading() {
		progressBar.setVisibility(View.GONE);
		headImageView.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Does nothing unless a dialog is showing; the field is cleared so showProgress starts fresh.
	 */
	final void dismissProgress() {
		if(progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
	
	/**
	 * Copies the current view text and the sex field into editedUserInfo. Any exception is
	 * swallowed, which can leave the object only partly updated.
	 */
	final void collectInput() {
		try {
			editedUserInfo.setBornDate(birthDateView.getText().toString());
			editedUserInfo.setIdCard(idCardEdit.getText().toString());
			editedUserInfo.setMail(emailEdit.getText().toString());
			editedUserInfo.setName(nameEdit.getText().toString());
			editedUserInfo.setRealName(realNameEdit.getText().toString());
			editedUserInfo.setSex(sex);
			editedUserInfo.setPhoneNumber(phoneEdit.getText().toString());
		} catch(Exception e) {}
	}
	
	/**
	 * Does nothing when no local profile was loaded. Sex is checked only for the exact values "男"
	 * or "女"; any other stored value leaves both radio buttons as they were.
	 */
	final void fillFields() {
		if(localUserInfo != null) {
			submitButton.setVisibility(View.VISIBLE);
			if(localUserInfo.getHeadImg() != null && !localUserInfo.getHeadImg().equals("")) {
				chooseImageButton.setText("修改头像");
			}
			try {
				birthDateView.setText(localUserInfo.getBornDate());
				idCardEdit.setText(localUserInfo.getIdCard());
				emailEdit.setText(localUserInfo.getMail());
				nameEdit.setText(localUserInfo.getName());
				realNameEdit.setText(localUserInfo.getRealName());
				phoneEdit.setText(localUserInfo.getPhoneNumber());
				if("男".equals(localUserInfo.getSex())) {
					maleButton.setChecked(true);
				} else if("女".equals(localUserInfo.getSex())) {
					femaleButton.setChecked(true);
				}
				headImageLoader.displayImage(localUserInfo.getHeadImg(), headImageView);
			} catch(Exception e) {
				e.printStackTrace();
			}
			
		}
	}
	
	private boolean isSdCardMounted() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}
	
	/**
	 * Order matters: validation runs first, then the views are copied, then compared, and a
	 * request goes out only when at least one compared field differs. The callback is kept in a
	 * field while the request is pending.
	 */
	public void submitChanges() {
		if(checkInput()) {
			collectInput();
			if(!this.isInfoChanged(localUserInfo, editedUserInfo)) {
				Toast.makeText(this, "您未作任何修改", Toast.LENGTH_SHORT).show();
			} else {
				String data = new Gson().toJson(editedUserInfo);
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("json", data));
				requestCallback = new PersonalInfoSaveCallback(this);
				HttpHelper.sendPlainRequest(requestCallback, "modinfo.do", params);
			}
		}
		
	}

	
	
	
	/**
	 * The positive button picks from the gallery and the negative button opens the camera. The
	 * dialog is kept in the shared dialog field.
	 */
	public void showImageSourceDialog(String message) {
		CustomDialog.Builder builder = new CustomDialog.Builder(this);
		builder.setTitle(message);
		builder.setMessage("请选择图库或者相机获取图片");
		builder.setPositiveButton("图库", new GalleryChoiceListener(this));
		builder.setNegativeButton("相机", new CameraChoiceListener(this));
        dialog = builder.create();
        dialog.show();
	}
	
	/**
	 * Returns true at the first compared field that differs, without checking the head image.
	 * TextUtils.equals treats two nulls as equal but null and "" as different. For example, a
	 * stored null email against an empty email box (collectInput yields "") counts as a change.
	 */
	public boolean isInfoChanged(UserInfo localUserInfo, UserInfo editedUserInfo) {
		if(!TextUtils.equals(localUserInfo.getName(), editedUserInfo.getName())) {
			return true;
		}
		if(!TextUtils.equals(localUserInfo.getIdCard(), editedUserInfo.getIdCard())) {
			return true;
		}
		if(!TextUtils.equals(localUserInfo.getSex(), editedUserInfo.getSex())) {
			return true;
		}
		if(!TextUtils.equals(localUserInfo.getBornDate(), editedUserInfo.getBornDate())) {
			return true;
		}
		if(!TextUtils.equals(localUserInfo.getPhoneNumber(), editedUserInfo.getPhoneNumber())) {
			return true;
		}
		if(!TextUtils.equals(localUserInfo.getRealName(), editedUserInfo.getRealName())) {
			return true;
		}
		if(!TextUtils.equals(localUserInfo.getSex(), editedUserInfo.getSex())) {
			return true;
		}
		if(!TextUtils.equals(localUserInfo.getMail(), editedUserInfo.getMail())) {
			return true;
		}
		return false;
	}
	
	public void setTopTitle(String topTitle) {
		TextView titleView = (TextView) findViewById(R.id.top_title);
		titleView.setText(topTitle);
	}
	
	/**
	 * Email and ID card are optional: each is checked only when non-empty. The phone number must
	 * always pass PhoneUtil.isMobileNumber. Only the first failing check shows a toast; for
	 * example, an empty email, an empty ID and the phone "123" give only the phone message.
	 */
	public boolean checkInput() {
		boolean flag = false;
		if(emailEdit.getText().toString() != null && !emailEdit.getText().toString().equals("") && !PhoneUtil.isEmail(emailEdit.getText().toString())) {
			Toast.makeText(this, "请输入正确的邮箱地址", Toast.LENGTH_SHORT).show();
			flag = false;
		}else if(idCardEdit.getText().toString() != null && !idCardEdit.getText().toString().equals("") && !IdCardValidator.isValid(idCardEdit.getText().toString())) {
			Toast.makeText(this, "请输入正确的身份证号码", Toast.LENGTH_SHORT).show();
			flag = false;
		} else if(!PhoneUtil.isMobileNumber(phoneEdit.getText().toString())) {
			Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
			flag = false;
		} else {
			flag = true;
		}
		return flag;
	}
	
	/**
	 * Returns the "headImg" string, or null when the response is not valid JSON or lacks that key.
	 */
	public String parseHeadImg(String response) {
		String headImgUrl = null;
		try {
			JSONObject json = new JSONObject(response);
			headImgUrl = json.getString("headImg");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return headImgUrl;
	}
	
	/**
	 * Needs the injected views, so it must run after ViewUtils.inject, as onCreate does.
	 */
	public void bindListeners() {
		idCardEdit.addTextChangedListener(new IdCardTextWatcher(this));
		birthDateView.setOnClickListener(new BirthdayClickListener(this));
		submitButton.setOnClickListener(new RegisterSaveClickListener(this));
		uploadImageButton.setOnClickListener(new AvatarUploadClickListener(this));
		chooseImageButton.setOnClickListener(new AvatarPickClickListener(this));
	}
	
	/**
	 * The output file is requested only when external storage is mounted; onActivityResult
	 * rebuilds the same temp_photo.jpg path under request code 1.
	 */
	public void camera() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断存储卡是否可以用，可用进行存储  
        if (isSdCardMounted()) {
        	intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment  
                    .getExternalStorageDirectory(),"temp_photo.jpg")));  
        }
        startActivityForResult(intent, 1);  
	}
	
	
	/**
	 * Disables and greys out the real-name, ID-card, birth-date and sex inputs so they cannot be
	 * edited; onCreate calls it when the stored area is above zero.
	 */
	public void lockFields() {
		realNameEdit.setEnabled(false);
		realNameEdit.setBackgroundColor(Color.parseColor("#ededed"));
		realNameLayout.setBackgroundColor(Color.parseColor("#ededed"));
		realNameEdit.setTextColor(Color.GRAY);
		idCardEdit.setEnabled(false);
		idCardEdit.setBackgroundColor(Color.parseColor("#ededed"));
		idLayout.setBackgroundColor(Color.parseColor("#ededed"));
		idCardEdit.setTextColor(Color.GRAY);
		birthDateView.setEnabled(false);
		birthDateView.setBackgroundColor(Color.parseColor("#ededed"));
		birthLayout.setBackgroundColor(Color.parseColor("#ededed"));
		birthDateView.setTextColor(Color.GRAY);
		maleButton.setClickable(false);
		femaleButton.setClickable(false);
		sexLayout.setClickable(false);
		sexGroup.setClickable(false);
		sexLayout.setBackgroundColor(Color.parseColor("#ededed"));
	}
	
	/**
	 * Scans from the last character back and stops at the first non-digit. An empty string returns
	 * true.
	 */
	public boolean isAllDigits(String page) {
		for(int i = page.length() - 1; i >= 0; i--) {
			if(!Character.isDigit(page.charAt(i))) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Each label's span covers index 0 to 1, the leading "*". In the note line the span covers
	 * index 2 to 3, the "*" after the two-character prefix.
	 */
	public void showRequiredHints() {
		SpannableStringBuilder sex = new SpannableStringBuilder("* 性别:");
 		sex.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		sexLabel.setText(sex);
		SpannableStringBuilder birth = new SpannableStringBuilder("* 出生日期:");
 		birth.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
 		birthLabel.setText(birth);
 		SpannableStringBuilder id = new SpannableStringBuilder("* 身份证:");
 		id.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
 		idLabel.setText(id);
 		SpannableStringBuilder realName = new SpannableStringBuilder("* 真实姓名:");
 		realName.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
 		realNameLabel.setText(realName);
 		
 		SpannableStringBuilder tag = new SpannableStringBuilder("注：* 为正式用户必填项");
		tag.setSpan(new ForegroundColorSpan(Color.RED), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tagTextView.setText(tag);
	}
	
	/**
	 * The positive button gets a PickerCloseListener and the negative button a
	 * DismissDialogListener; the dialog is stored in the shared dialog field.
	 */
	public void showConfirmDialog() {
		CustomDialog.Builder builder = new CustomDialog.Builder(this);
		builder.setTitle("温馨提示");
		builder.setMessage("第一次成功预约后带*项将不能修改，确定保存?");
		builder.setPositiveButton("确定", new PickerCloseListener(this));
		builder.setNegativeButton("取消", new DismissDialogListener(this));
        dialog = builder.create();
        dialog.show();
	}
	
	
	/**
	 * Its result arrives under request code 2, where the picked Uri is sent on to cropImage.
	 */
	public void gallery() {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		startActivityForResult(intent, 2);
	}
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {  
		if (requestCode == 2) {
			if (data != null) {  
				// 得到图片的全路径  
				Uri uri = data.getData();  
				cropImage(uri);  
			}  
		} else if (requestCode == 1) {
			if (resultCode == RESULT_OK && isSdCardMounted()) {  
				 tempPhotoFile = new File(Environment  
	                        .getExternalStorageDirectory(), "temp_photo.jpg");
				 cropImage(Uri.fromFile(tempPhotoFile));
	        }
		} else if(requestCode == 3) {
			try {
				croppedBitmap = (Bitmap) data.getParcelableExtra("data");
				// 在这个地方设置裁剪后图片
				Bitmap b1 = ImageUtils.cropToCircle(croppedBitmap);
				
				headImageView.setImageBitmap(b1);
				
				uploadImageButton.setVisibility(View.VISIBLE);
				boolean result = tempPhotoFile.delete();
				System.out.println("delete = " + result);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
        super.onActivityResult(requestCode, resultCode, data);  
    }  
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		if(this.getIntent().getStringExtra("modinfo") != null) {
			if(this.getIntent().getStringExtra("modinfo").equals("modinfo")) {
				Intent intent = new Intent(this, MenuActivity.class);
				this.startActivity(intent);
			}
		}
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_detail);
		inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ViewUtils.inject(this);
		headStatus = 0;
		headImageLoader = new ImageLoaderHelper();
		headImageLoader.init(this, R.drawable.head_new, R.drawable.head_new, R.drawable.head_new, 1000);
		sexLabel = (TextView) this.findViewById(R.id.tv2);
		birthLabel = (TextView) this.findViewById(R.id.tv3);
		idLabel = (TextView) this.findViewById(R.id.tv6);
		tagTextView = (TextView) this.findViewById(R.id.jiandangtagtv);
		bindListeners();
		// 先设置性别监听，填入已保存的性别时 sex 随之改变
		sexGroup = (RadioGroup) this.findViewById(R.id.radioGroup);
		sexGroup.setOnCheckedChangeListener(new GenderChangeListener(this));
		try {
			nowLoginAccount = this.getIntent().getStringExtra("nowLogin");
		} catch(Exception e) {
			e.printStackTrace();
		}
		try {
			localUserInfo = UserInfoFactory.getLocalUserInfo(this);
			// Fills the form only when the stored account equals the nowLogin extra or the saved
			// login account. For example, with no extra, a saved login "a" and a stored account
			// "a", it fills. If the stored account is null nothing is filled, and a null
			// localUserInfo throws into the catch.
			if((nowLoginAccount != null || LoginInfo.getLoginAccount(this) != null) && localUserInfo.getAccount() != null && ((nowLoginAccount != null && nowLoginAccount.equals(localUserInfo.getAccount())) || localUserInfo.getAccount().equals(LoginInfo.getLoginAccount(this)))) {
				this.fillFields();
				if(localUserInfo.getArea() > 0) {
					this.lockFields();
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		this.setTopTitle("我的资料");
		this.showRequiredHints();
		backButton = (ImageButton) this.findViewById(R.id.left_btn1);
		this.backButton.setOnClickListener(new RegisterDetailBackListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	
	
	
}

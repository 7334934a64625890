/*
 * Fragment form for posting a daily mood: the user picks one of eight images in a grid, types a
 * short note and submits both to upindex.do. onClick refuses to send while selectedIndex is still
 * -1. getMoodText turns the index into the label sent as d, with the note sent as c. updateCount
 * refreshes the counter label, and setLoading swaps the submit button for the progress bar.
 */
package com.ixnono.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnono.net.HttpHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class XqUploadFragment extends Fragment implements android.view.View.OnClickListener {
	
	 private View rootView;
	 private GridView gridView;
	 GridAdapter adapter;
	 Button submitButton;
	 EditText contentEdit;
	 private ProgressBar progressBar;
	 Map<Integer,Boolean> checkedStates = new HashMap<Integer, Boolean>();
	/**
	 * Stores param in the argument bundle, which Android keeps when it recreates the fragment.
	 */
	public static Fragment newInstance(String param) {
		XqUploadFragment f = new XqUploadFragment();
		Bundle bd = new Bundle();
		bd.putString("param", param);
		f.setArguments(bd);
		return f;
	}
	
	
	private TextView countText;
	private ImageButton leftButton;
	private String date="";
	
	TextWatcher textWatcher = new ContentTextWatcher(this);
	
	/**
	 * Only shown as the counter's limit, e.g. 12 typed characters display as 12/70.
	 */
	private static final int MAX_COUNT =70;
	
	/**
	 * Eight drawables, the same count as the cases 0 to 7 that getMoodText names.
	 */
	int [] imageResIds = new int[]{R.drawable.img_a,R.drawable.img_b,R.drawable.img_c,R.drawable.img_d,R.drawable.img_e,R.drawable.img_f,R.drawable.img_g,R.drawable.img_h};

	 final void updateCount(){
		countText.setText(getTextLength()+"/"+MAX_COUNT);
	}
	
	/**
	 * Counts Java chars of the current text, so contentEdit must already be assigned.
	 */
	private long getTextLength() {
		return contentEdit.getText().toString().length();
	}
	/**
	 * -1 means no mood chosen yet.
	 */
	int selectedIndex = -1; 

	
	/**
	 * Indexes 0 to 7 map to fixed labels; any other value, including -1, gives 未知.
	 */
	public String getMoodText(int index){
		String moodText = "";
		switch (index) {
		case 0:
			moodText="非常开心";
			break;
		case 1:
			moodText="很开心";
			break;
		case 2:
			moodText="比较开心";
			break;
		case 3:
			moodText="非常不开心";
			break;
		case 4:
			moodText="很不开心";
			break;
		case 5:
			moodText="比较不开心";
			break;
		case 6:
			moodText="云淡风轻";
			break;
		case 7:
			moodText="心如止水";
			break;
		default:
			moodText="未知";
			break;
		}
		return moodText;
	}
	
	public void setLoading(boolean v){
		// true hides the submit button and shows the progress bar; false does the reverse.
		if(v){
			progressBar.setVisibility(View.VISIBLE);
			submitButton.setVisibility(View.GONE);
		}else{
			progressBar.setVisibility(View.GONE);
			submitButton.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * Needs rootView, so call only after onCreateView has inflated it.
	 */
	public void setTopTitle(String title){
		TextView titleTextView = (TextView)rootView.findViewById(R.id.top_title);
		titleTextView.setText(title);
		leftButton = (ImageButton) rootView.findViewById(R.id.left_btn1);
		leftButton.setOnClickListener(new FragmentBackClickListener(this));
	}
	@Override
	public void onClick(View v) {
		
		// Sends target xq, the mood label as d and the note text as c, with UploadCallback
		// handling the reply.
		if(selectedIndex == -1){
			Toast.makeText(getActivity(), "请选择一个心情状态", Toast.LENGTH_LONG).show();
		}else{
			UploadCallback callback = new UploadCallback(this);
			List<NameValuePair> reqParams = new ArrayList<NameValuePair>();
			reqParams.add(new BasicNameValuePair("target","xq"));
			reqParams.add(new BasicNameValuePair("d",getMoodText(selectedIndex)));
			reqParams.add(new BasicNameValuePair("c",contentEdit.getText().toString()));
			HttpHelper.sendPlainRequest(callback,"upindex.do", reqParams);
		}
		
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// contentEdit and countText must be found before updateCount runs, and rootView must be
		// set before setTopTitle. The cursor starts at the end of any existing text.
		rootView = inflater.inflate(R.layout.xq_upload, null);
		contentEdit = (EditText) rootView.findViewById(R.id.editText1);
		contentEdit.addTextChangedListener(textWatcher);
		contentEdit.setSelection(contentEdit.length());
		countText=(TextView) rootView.findViewById(R.id.count);
		updateCount();
	    date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
	    gridView=(GridView) rootView.findViewById(R.id.gridview);
	    progressBar=(ProgressBar) rootView.findViewById(R.id.progressBar);
	    adapter = new GridAdapter(this,getActivity());
    	gridView.setAdapter(adapter);
    	gridView.setOnItemClickListener(new GridItemClickListener(this));
        submitButton = (Button) rootView.findViewById(R.id.button1);
        submitButton.setOnClickListener(this);
        this.setTopTitle("每日心情");
        return rootView;
	}
	
	
}

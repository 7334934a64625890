/*
 * Shows the logged-in user's header above a list of treatment records. The list is filled page by
 * page from a local ORMLite table and topped up from the server. On creation it clears the table
 * if the login account changed, reads all stored rows into dbRecords, appends the first page of
 * ten and requests records dated after the newest shown one. RecordRequestCallback prepends the
 * reply and saves it. A pull down repeats the server request, and reaching the end or pulling up
 * appends the next stored page after a delay. The package's listener classes share shownRecords,
 * dbRecords, the adapter and the list view.
 */
package com.ixnono.record;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixnono.activity.R;
import com.ixnono.custom.ZLJLAdapter;
import com.ixnono.custom.ImageLoaderHelper;
import com.ixnono.entity.LoginInfo;
import com.ixnono.entity.UserInfoFactory;
import com.ixnono.entity.ZLJLResponse;
import com.ixnono.net.HttpHelper;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

@SuppressLint("ShowToast")
public class TreatRecordActivityMod extends Activity {

    private int unusedCount = 0;
    /**
     * Passed to ZLJLResponseHelper. A higher value makes onUpgrade drop and recreate the record
     * table.
     */
    private int dbVersion = 1;
    /**
     * One-based number of the next stored page to append. reloadRecords resets it to 1 and
     * loadNextPage advances it.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * Attached as the list's empty view by RecordRequestCallback, with either a network-error or a
     * no-records message.
     */
    View emptyView;
    Button refreshButton;
		
	@ViewInject(R.id.name)
	TextView nameView;
	@ViewInject(R.id.sex)
	TextView sexView;

	@ViewInject(R.id.birthday)
	TextView birthdayView;

	@ViewInject(R.id.userhead)
	ImageView  headImageView;
    ZLJLAdapter adapter;
    private ImageLoaderHelper imageLoader;
    
    /**
     * Holds the records parsed from the latest successful server reply.
     */
    List<ZLJLResponse> newRecords=new ArrayList<ZLJLResponse>();
    /**
     * Snapshot of the stored rows read by reloadRecords. getPageRecords slices pages from it.
     */
    private List<ZLJLResponse> dbRecords=new ArrayList<ZLJLResponse>();
    /**
     * Records known to the screen, newest first. Its first element dates the next server request,
     * and SaveRecordsThread writes it back to the table.
     */
    List<ZLJLResponse> shownRecords=new ArrayList<ZLJLResponse>();

    private ResultListener<String> requestCallback;
    private ImageButton leftButton;
    private ProgressDialog progressDialog;

    PullToRefreshListView pullListView;
    private ListView listView;
    private Handler handler=new Handler();
    private PullToRefreshBase.OnRefreshListener2<ListView> refreshListener;
    /**
     * Set by PullRefreshListener to the direction of the current gesture.
     */
    PullToRefreshBase.Mode currentMode;
    
    private Button timeOkButton;
    private RadioGroup radioGroup;
    private RadioButton threeDaysButton;
    private RadioButton allButton;
    @Override
    @SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.zljl_mod_layout);
        // Fills the @ViewInject fields, which only works after setContentView has created the
        // views.
        ViewUtils.inject(this);

        // Inflated without a parent; it appears only once set as the list's empty view.
        emptyView=LayoutInflater.from(this).inflate(R.layout.no_data_layout2, null);
        refreshButton=(Button)emptyView.findViewById(R.id.refresh_btn);
        refreshButton.setOnClickListener(new RefreshClickListener(this));

        imageLoader = new ImageLoaderHelper();
		imageLoader.init(this, R.drawable.head_new, R.drawable.head_new, 
				R.drawable.head_new, 1000);

        // recordTable must exist before clearRecordsIfAccountChanged and reloadRecords, because
        // both use it.
        dbHelper=new ZLJLResponseHelper(this, "RecordDB", null, dbVersion);
        recordTable=new RecordTableManager(dbHelper.getRecordDao());

        // Runs before any rows are read, so records saved under a previous account are never
        // shown.
        clearRecordsIfAccountChanged();
		initTitle("诊疗记录");
		
		showUserInfo();
		timeOkButton = (Button) findViewById(R.id.selecttime_ok_btn);
        radioGroup=(RadioGroup)findViewById(R.id.radioGroup1);
		threeDaysButton = (RadioButton) findViewById(R.id.select_three_rb);
		allButton=(RadioButton) findViewById(R.id.select_all_rb);

        adapter=new ZLJLAdapter(this);
        pullListView=(PullToRefreshListView)findViewById(R.id.record_list);
        listView=pullListView.getRefreshableView();
        listView.setVerticalScrollBarEnabled(false);
        listView.setAdapter(adapter);

        listView.setDivider(null);
        listView.setDividerHeight(20);

        // Only pull-down is enabled normally. End mode is switched on by LastItemVisibleListener
        // and undone by the reset methods.
        pullListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refreshListener=new PullRefreshListener(this);
        pullListView.setOnRefreshListener(refreshListener);


        pullListView.setOnLastItemVisibleListener(new LastItemVisibleListener(this));
        listView.setOnItemClickListener(new RecordItemClickListener(this));

        // Called last, once the adapter and listeners are in place, because loading appends to the
        // adapter and may trigger callbacks.
        reloadRecords();
	}

    private ZLJLResponseHelper dbHelper;
    RecordTableManager recordTable;

    /**
     * 判断当前登录帐号和之前登录帐号是否相同，不同则清空数据库，相同则不清空
     */
    public void clearRecordsIfAccountChanged(){
        // SaveRecordsThread writes this key after each successful save. Until then the default is
        // returned.
        String savedAccount= PreferenceManager.getDefaultSharedPreferences(this).getString("jzjlUer", "");
        String currentAccount=LoginInfo.getACCOUNT(this);

        if(!currentAccount.equals(savedAccount)){
            try{
                // Errors are printed and swallowed, so onCreate goes on even if clearing fails.
                recordTable.clearRecords();
            }catch(Exception ex){
                ex.printStackTrace();
            }
        }
    }
/**
     * 显示最新的数据
     * */
    public void reloadRecords(){
        // Resets paging so that the first stored page is appended again.
        currentPage=1;
        try{
            // If the query fails, dbRecords keeps its previous contents and a toast reports the
            // failure.
            dbRecords=recordTable.recordDao.queryForAll();
        }catch (Exception e){
            e.printStackTrace();
            Toast.makeText(this, "获取数据失败", Toast.LENGTH_SHORT).show();
        }

        shownRecords.addAll(dbRecords);
        loadNextPage();
        // Shows the refreshing indicator without scrolling to it, because the library does not
        // call the listener here.
        pullListView.setRefreshing(false);
        // PullToRefresh 2.1.1 只显示刷新状态，不回调监听，这里直接加载
        uploadRecords(shownRecords);
    }

    /**
     * 加载下一个分页
     * */
    public void loadNextPage(){
        // Past the last page this returns an empty list, so nothing is appended, but the counter
        // still advances.
        List<ZLJLResponse> pageRecords=getPageRecords(currentPage);
        adapter.appendResponses(pageRecords);
        currentPage++;
    }

    /**
     * maxPage is the ceiling of size / pageSize. With 25 rows maxPage is 3: page 1 gives rows
     * 0–10, page 2 gives 10–20, page 3 gives 20–25 and page 4 gives an empty list. With no rows
     * maxPage is 0, so page 1 is already empty.
     */
    private List<ZLJLResponse> getPageRecords(int page){
        List<ZLJLResponse> temp=new ArrayList<ZLJLResponse>();
        int maxPage=0;

        int max=dbRecords.size();

        if(dbRecords!=null){
            if(dbRecords.size()%pageSize==0){
                maxPage=dbRecords.size()/pageSize;
            }else{
                maxPage=dbRecords.size()/pageSize+1;
            }
            Log.e("maxTnbpage",maxPage+"");
        }

        Log.e("maxTnbpage",maxPage+"");
        if(page<maxPage){
            // subList returns a view backed by dbRecords, not a copy.
            temp=dbRecords.subList((page-1)*pageSize, page*pageSize);
        }else if(page==maxPage){
            temp=dbRecords.subList((page-1)*pageSize, max);
        }else if(page > maxPage){
            return temp;
        }

        return temp;
    }

    /**
     * date:下一天的日期，以当前列表中最新的一条记录的日期为基础算出来的
     * */
    public String nextDateAfter(List<ZLJLResponse> zljlList){
        // Parses the first record's jzsj as yyyy-MM-dd and adds one calendar day, carrying into
        // the next month or year as Calendar.add does. If parsing fails, the raw jzsj string is
        // returned unchanged.
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        String ret="";

        //如果原来列表有数据，则把第一条数据的时间作为基础，加一天出来下一个date做参数，
        //如果没有数据，则对比日期的时候取一个固定值1900-1-1
        if(zljlList.size()>0){
            // Only the first element is read, because new replies are prepended and the list is
            // kept newest-first.
            ret=zljlList.get(0).getJzsj();
            try{
                Date date=sdf.parse(ret);
                Calendar c=Calendar.getInstance();
                c.setTime(date);
                c.add(Calendar.DATE, 1);
                ret=sdf.format(c.getTime());
            }catch(ParseException e){
                e.printStackTrace();
            }
        }else{
            // A fixed early date is used when nothing is shown, so that the request covers every
            // record.
            ret="1900-01-01";
        }

        return ret;
    }

    /**
     * 解析诊疗记录的数据
     */
    public List<ZLJLResponse> parseRecords(String zljlJson){
        //when some exception occurred,return empty list as result
        List<ZLJLResponse> ret=new ArrayList<ZLJLResponse>();
        Gson g=new Gson();

        try{
            JSONObject jo=new JSONObject(zljlJson);
            // The record array sits under "zljlList". getString returns its JSON text, which Gson
            // then parses.
            String zljlString=jo.getString("zljlList");

            // Any failure, including a missing key, leaves the empty list in ret.
            ret=g.fromJson(zljlString, new RecordListTypeToken(this).getType());
        }catch(Exception e){
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * show records in listview
     * */
    public void showRecords(List<ZLJLResponse> responses){
        // Prepending puts server records above the stored pages already shown.
        adapter.prependResponses(responses);
        listView.scrollBy(0, 0);
    }

    public void scheduleLoadMore(){
       // The handler was created on the UI thread with the activity, so the runnable touches views
       // on that thread, 800 ms later.
       handler.postDelayed(new RefreshRunnable(this), 800);
       Log.e("onCom", "true");
    }

    /**
     * 异步获取服务器数据
     */
    public void uploadRecords(List<ZLJLResponse> responses){
        // The request date depends on the order of the list passed in, so callers pass
        // shownRecords.
        String date=nextDateAfter(responses);
        Log.e("date",date);
        List<NameValuePair> params=new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("code", "5"));
        params.add(new BasicNameValuePair("date", date));
        // Each request gets a new callback bound to this activity.
        requestCallback=new RecordRequestCallback(this);
        HttpHelper.sendPlainRequest(requestCallback, "jkda.do", params);
    }

    /**
     * Restore the pull up refresh state
     * */
    public void resetRefreshState(){
        // Ends the refreshing indicator and returns the list to pull-down-only mode after a stored
        // page is appended.
        pullListView.onRefreshComplete();
        pullListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    /**
     * Restore the pull down refresh state
     * */
    public void resetPullUpState(){
        // Same end state as resetRefreshState, used after server replies and failures.
        pullListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullListView.onRefreshComplete();
    }

	/**
	 * bind the back button's click event and show the tab title
	 */
	public void initTitle(String pageName){
		//show the name of the page in the tab
		TextView titelName = (TextView) findViewById(R.id.top_title);
		titelName.setText(pageName);
		leftButton = (ImageButton) findViewById(R.id.left_btn1);
		// The back button finishes this activity with the slide transition.
		leftButton.setOnClickListener(new BackClickListener(this));
	}

    /**
     * show the user info
     */
    public void showUserInfo(){
        try {
            // Each field sits in its own try block, so a failure on one leaves the others set.
            // getLocalUserInfo is looked up again for each access.
            if (UserInfoFactory.getLocalUserInfo(this).getName() != null) {
                nameView.setText(UserInfoFactory.getLocalUserInfo(this).getName() + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (UserInfoFactory.getLocalUserInfo(this).getSex() != null) {
                sexView.setText("性别: " + UserInfoFactory.getLocalUserInfo(this).getSex());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (UserInfoFactory.getLocalUserInfo(this).getBornDate() != null) {
                birthdayView.setText("出生日期: " + UserInfoFactory.getLocalUserInfo(this).getBornDate());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (UserInfoFactory.getLocalUserInfo(this).getHeadImg() != null) {
                // The image loader was set up in onCreate with head_new as its placeholder.
                imageLoader.displayImage(UserInfoFactory.getLocalUserInfo(this).getHeadImg(), headImageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	@Override
	protected void onResume() {
		super.onResume();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();		
		if(progressDialog!=null){
			progressDialog.dismiss();
		}
		if(dbHelper!=null){
			// Releases the database helper that opened the record DAO.
			dbHelper.close();
		}
	}
}

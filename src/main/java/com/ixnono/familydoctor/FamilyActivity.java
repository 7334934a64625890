/*
 * Shows a family-doctor screen with three tabs: fasting blood sugar and blood pressure, charted
 * five readings per page, and a follow-up notice. onCreate binds the views, turns off the tab and
 * page buttons and sends one request through HttpHelper; FamilyDataRequestCallback and the click
 * listener classes each receive this activity. showPageData parses the JSON for the chosen type,
 * slices one page with paginateTnb or paginateGxy, charts it and writes the "page/maxPage" label.
 * showState switches which panel is visible. maxPage is read in this class but never assigned
 * here.
 */
package com.ixnono.familydoctor;

import android.animation.TimeInterpolator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.db.chart.view.LineChartView;
import com.google.gson.JsonParseException;
import com.ixnono.activity.R;
import com.ixnono.custom.CommonUtils;
import com.ixnono.entity.FamliyInfo;
import com.ixnono.entity.GXYResponse;
import com.ixnono.entity.TNBResponse;
import com.ixnono.entity.UserInfoFactory;
import com.ixnono.net.ApiResponses;
import com.ixnono.net.HttpHelper;
import com.ixnono.net.ResultListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class FamilyActivity extends Activity {
	/**
	 * Readings per chart page. paginateTnb and paginateGxy count pages with this static value, and
	 * showGxyChart draws reference lines only for a page of exactly this size.
	 */
	static int pageSize = 5;
	private ImageButton backButton;
	TextView bloodButton;
	TextView pressureButton;
	ImageView preImage;
	ImageView lastImage;

	private LinearLayout bloodFlagLayout;
	private LinearLayout pressureFlagLayout;

	private LinearLayout contentLayout;
	int tabWidth;
	int twoTabsWidth;

	private TextView nextText;
	private TextView prevText;
	private TextView sfButton;
	private RelativeLayout sfLayout;
	private FrameLayout realFrame;
	private LinearLayout detailLayout;

	private TextView sfText;

	private View refreshView;
	private Button refreshButton;

	/**
	 * Built once and handed to ChartStyles.animation together with each chart's point count.
	 */
	private Runnable refreshTask = new ActivityButtonStateUpdater(this);

	private LineChartView chartView;

	int mode = 2;
	String date = new String("");

	/**
	 * Holds the listener created by loadFamilyData; each call replaces it.
	 */
	private ResultListener<String> responseCallback;
	private final TimeInterpolator decelerateInterpolator = new DecelerateInterpolator(1.5F);
	private final TimeInterpolator accelerateInterpolator = new AccelerateInterpolator();
	private List<GXYResponse> gxyItems = new ArrayList<GXYResponse>();// 用于曲线图的血压数据

	private TextView pageText;
	private TextView titleText;
	private TextView detailText;

	private ProgressDialog progressDialog = null;

	// 默认显示的是第一页,最大页数为0
	int currentPage = 1;
	/**
	 * In this class maxPage appears only in the "page/maxPage" label; nothing here assigns it.
	 */
	int maxPage = 0;

	// 每个页面的tab位置Position
	int tabPosition = 0;
	int lastPosition = 0;
	View tabNowView;

	// tnb血糖
	private List<TNBResponse> paginateTnb(List<TNBResponse> tnbs, int page,
			int pageSize) {
		// Returns the given page, counting from 1, as a subList view of tnbs. Page 1 is always the
		// remainder (pageSize when there is none), and later pages follow it so the last page ends
		// at the list end. For example, 12 items with pageSize 5 give 3 pages and remainder 2: page
		// 1 is [0,2), page 2 is [2,7), page 3 is [7,12).
		int from = tnbs == null ? 0 : tnbs.size();
		// Null or empty input returns this fresh empty list. With more than one page, a page of 0
		// or below returns it too, and a page past the last makes subList throw
		// IndexOutOfBoundsException.
		List<TNBResponse> list = new ArrayList<TNBResponse>();
		int pageNum = 0;
		if (tnbs != null) {
			// The page count is the ceiling of size over the static pageSize, so 12 items give 3
			// pages and 10 give 2. The slices below use the pageSize parameter, so the two values
			// must agree.
			if (tnbs.size() % FamilyActivity.pageSize == 0) {
				pageNum = tnbs.size() / FamilyActivity.pageSize;
			} else {
				pageNum = tnbs.size() / FamilyActivity.pageSize + 1;
			}
		}
		// With a single page, any page number, even 0, gets the whole list.
		if (pageNum == 1) {
			list = tnbs.subList(0, from);
			return list;
		} else if (pageNum > 1) {
			// Page 1 holds the remainder (a full page when there is none), so no page overlaps.
			int i = tnbs.size() % FamilyActivity.pageSize == 0 ? FamilyActivity.pageSize : tnbs.size() % FamilyActivity.pageSize;
			if (page > 1) {
				// The result is a subList view backed by tnbs, so later changes to tnbs show
				// through it.
				list = tnbs.subList((page - 2) * pageSize + i,
						(page - 1) * pageSize + i);
				return list;
			} else if (page == 1) {
				list = tnbs.subList(0, i);
				return list;
			} else {
				return list;
			}
		} else {
			return list;
		}
	}

	// gxy血压
	private List<GXYResponse> paginateGxy(List<GXYResponse> gxys, int page,
			int pageSize) {
		// Uses the same split as paginateTnb, under the same bounds rules. For 10 readings the
		// remainder is 0, so i becomes 5, page 1 is [0,5) and page 2 is [5,10).
		int from = gxys == null ? 0 : gxys.size();
		List<GXYResponse> list = new ArrayList<GXYResponse>();
		int pageNum = 0;
		if (gxys != null) {
			if (gxys.size() % FamilyActivity.pageSize == 0) {
				pageNum = gxys.size() / FamilyActivity.pageSize;
			} else {
				pageNum = gxys.size() / FamilyActivity.pageSize + 1;
			}
		}
		if (pageNum == 1) {
			list = gxys.subList(0, from);
			return list;
		} else if (pageNum > 1) {
			// Page 1 holds the remainder (a full page when there is none), so no page overlaps.
			int i = gxys.size() % FamilyActivity.pageSize == 0 ? FamilyActivity.pageSize : gxys.size() % FamilyActivity.pageSize;
			if (page > 1) {
				list = gxys.subList((page - 2) * pageSize + i,
						(page - 1) * pageSize + i);
				return list;
			} else if (page == 1) {
				list = gxys.subList(0, i);
				return list;
			} else {
				return list;
			}
		} else {
			return list;
		}
	}

	/**
	 * Any earlier dialog is dismissed first, so at most one is on screen. The new one can't be
	 * cancelled by the user, so dismissProgressDialog must be called to close it.
	 */
	final void showProgressDialog(String msg) {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(msg);
		progressDialog.setTitle("正在获取健康信息 ");
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	final void dismissProgressDialog() {
		// A dialog that exists but is no longer showing stays in the field until the next
		// showProgressDialog replaces it.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	/**
	 * 初始化linechartview
	 */
	private void initChartView() {
		// Must run after setContentView, as onCreate does, because the chart methods use chartView
		// without a null check.
		chartView = (LineChartView) findViewById(R.id.linechart);
	}

	//取得最晚时间
	public String latestDate(String str1, String str2) {
		// Returns whichever argument holds the later yyyy-MM-dd date, as the original string
		// including any time part. Each side starts at the 1900-01-01 sentinel and keeps it when
		// parsing fails, for instance on a blank value, so a single parseable date always wins.
		// Only when both sides stay at the sentinel is the result "1900-01-01 00:00:00", which
		// showPageData splits and tests for.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

		Date dt1= new Date();
		Date dt2 = new Date();
		Date baseDate= new Date();
		try {
			dt1 = sdf.parse("1900-01-01");
			dt2 = sdf.parse("1900-01-01");
			baseDate = sdf.parse("1900-01-01");
		} catch (ParseException e1) {
			e1.printStackTrace();
		}
		String str="";
		try {
			// parse reads only the leading date, so a trailing time such as " 08:30:00" is ignored
			// and two inputs on the same day compare equal.
			dt1 = sdf.parse(str2);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		try {
			dt2 = sdf.parse(str1);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// dt1 comes from str2 and dt2 from str1. Two dates are either before, after or equal, so
		// one of these branches always matches and the starting value of str is never returned.
		// For equal real dates, str1 is returned.
		if(dt1.before(dt2)){
			str=str1;
		}else if(dt1.after(dt2)){
			str=str2;
		}else if(dt1.equals(dt2)&&!dt1.equals(baseDate)){
			str=str1;
		}else if(!dt1.equals(dt2)||dt1.equals(baseDate)){
			str="1900-01-01 00:00:00";
		}
		return str;
	}
	
	/**
	 * 设置上一页不可用
	 */
	public void disablePrev() {
		// Changes the previous-page arrow's image, label colour and clickability together.
		// setPageButtonsClickable changes only clickability, not the image or the colour.
		preImage.setImageResource(R.drawable.unableprebtn);
		prevText.setTextColor(getResources().getColor(R.color.textPrey));
		preImage.setClickable(false);
	}

	/**
	 * 控制初始状态，控制图表、提示信息的显示
	 * 
	 * @param state
	 *            不同的状态
	 */
	public void showState(int state) {
		// Only the values 1 to 4 change anything. 4 shows the follow-up panel without the chart
		// content, and 1 shows the chart with its legend. 2 and 3 hide the whole frame behind the
		// refresh view; they differ in the message and in whether the retry button shows.
		if (state == 4) {
			realFrame.setVisibility(View.VISIBLE);// 往期随防显示
			sfLayout.setVisibility(View.VISIBLE);
			contentLayout.setVisibility(View.GONE);
			refreshView.setVisibility(View.GONE);
		} else if (state == 1) {
			realFrame.setVisibility(View.VISIBLE);// 图表数据显示
			detailLayout.setVisibility(View.VISIBLE);
			sfLayout.setVisibility(View.GONE);
			contentLayout.setVisibility(View.VISIBLE);
			refreshView.setVisibility(View.GONE);
		} else if (state == 2) {
			realFrame.setVisibility(View.GONE);
			((TextView) refreshView.findViewById(R.id.refresh_tv))
					.setText("您没有家庭医生数据信息");
			refreshView.setVisibility(View.VISIBLE);
			refreshButton.setVisibility(View.GONE);
			// The no-data and error states turn the tab and page buttons back on; states 1 and 4
			// leave clickability as it is.
			setPageButtonsClickable(true);
		} else if (state == 3) {
			realFrame.setVisibility(View.GONE);
			((TextView) refreshView.findViewById(R.id.refresh_tv))
					.setText("网络出错了，请点击按钮加载");
			refreshView.setVisibility(View.VISIBLE);
			refreshButton.setVisibility(View.VISIBLE);

			setPageButtonsClickable(true);
		}
	}

	/**
	 * 显示某个页面的血糖,血压或者随访消息信息
	 * 
	 * @param type
	 *            1 血糖, 2 血压, 3 随访消息
	 * @param jsonData
	 *            返回的json数据
	 * @param page
	 *            页码
	 */
	public void showPageData(int type, String jsonData, int page) {
		// For types 1 and 2, every call reparses the whole list from jsonData before slicing one
		// page. Any type other than 1, 2 or 3 does nothing.
		Log.e("type", type + "");
		if (type == 1) {
			List<TNBResponse> tnbs = parseTnbList(jsonData);
			// 血糖处理
			List<TNBResponse> myShowTnb = paginateTnb(tnbs, page, pageSize);
			// An empty page switches to state 2 inside showTnbChart, but the page label and the
			// legend below are still updated.
			showTnbChart(1, myShowTnb);

			pageText.setText(page + "/" + maxPage);
			bloodFlagLayout.setVisibility(View.VISIBLE);
			String strTitile = new String();
			strTitile += "请注意:";
			strTitile += "\n" + "空腹血糖需要高于6.0为正常血糖";
			strTitile += "\n" + "餐后血糖需要高于7.8为正常";

			detailText.setText(strTitile);
			pressureFlagLayout.setVisibility(View.GONE);
		} else if (type == 2) {
			// 血压处理
			List<GXYResponse> listGxy = parseGxyList(jsonData);
			Log.e("maxPage", maxPage + "");
			List<GXYResponse> myShowGxy = paginateGxy(listGxy, page, pageSize);
			Log.e("myShowGx", myShowGxy.size() + "'");
			String strTitile = new String();
			strTitile += "正常血压：";
			strTitile += "\n" + "收缩压在140-160mmHg";
			strTitile += "\n" + "舒张压在90-95mmHg";
			detailText.setText(strTitile);
			showGxyChart(2, myShowGxy);

			bloodFlagLayout.setVisibility(View.GONE);
			pressureFlagLayout.setVisibility(View.VISIBLE);

			pageText.setText(page + "/" + maxPage);
		} else if (type == 3) {
			// An empty response counts as a network failure, and state 3 shows the retry button.
			if (jsonData.equals("")) {
				showState(3);
				return;
			}
			if (ApiResponses.isSuccess(jsonData)) {
				try {
					List<GXYResponse> gxyList = new ArrayList<GXYResponse>();
					List<TNBResponse> tnbList = new ArrayList<TNBResponse>();

					com.google.gson.Gson gson = new com.google.gson.Gson();
					FamliyInfo fi = gson.fromJson(jsonData, FamliyInfo.class);
					gxyList = fi.getGxyList();
					tnbList = fi.getTnbList();

					String gxyhyqDate = new String();
					String tnbhyqDate = new String();

					// The SFRQ of the last entry in each list is used as that list's follow-up
					// date. An absent or empty list leaves the string blank, and latestDate then
					// falls back to the sentinel for it.
					if (gxyList != null && gxyList.size() > 0) {
						int hyqindex = gxyList.size() - 1;
						gxyhyqDate = gxyList.get(hyqindex).getSFRQ();
					}
					if (tnbList != null && tnbList.size() > 0) {
						int hyqtindex = tnbList.size() - 1;
						tnbhyqDate = tnbList.get(hyqtindex).getSFRQ();
					}
					String hyqDate = new String();
					// Only the part before the first space is kept, so "1900-01-01 00:00:00"
					// becomes the sentinel tested next.
					hyqDate = latestDate(gxyhyqDate, tnbhyqDate).split(" ")[0];
					if (hyqDate.equals("1900-01-01")) {
						sfText.setText("暂无随访消息");
					} else {
						SimpleDateFormat sdf = new SimpleDateFormat(
								"yyyy-MM-dd");
						Date da = new Date();
						try {
							da = sdf.parse(hyqDate);
						} catch (ParseException e) {
							e.printStackTrace();
						}
						Calendar calendar = Calendar.getInstance();
						calendar.setTime(da);
						// The next visit is shown one calendar month after the later date, and
						// Calendar.add clamps the day when the next month is shorter. If parsing
						// failed, da still holds the current time.
						calendar.add(Calendar.MONTH, 1);
						Date resultDate = calendar.getTime();
						String sfStr = "        我们将于" + sdf.format(resultDate)
								+ "对您开展家庭医生服务,届时将与您联系，请保持通讯畅通。";
						// 全角转半角
						sfStr = CommonUtils.toHalfWidth(sfStr);
						SpannableStringBuilder style = new SpannableStringBuilder(
								sfStr);
						// 颜色为红色
						style.setSpan(new ForegroundColorSpan(Color.RED), 12,
								12 + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						sfText.setText(style);

						String name = new String();
						try {
							// If loading the local user fails, name stays empty and the greeting
							// begins with the space.
							name = UserInfoFactory.getLocalUserInfo(this)
									.getName();
						} catch (Exception e) {
							e.printStackTrace();
						}
						titleText.setText(name + " 您好:");
					}

					showState(4);
				} catch (JsonParseException e) {
					sfText.setText("暂无随访消息");
					titleText.setVisibility(View.GONE);
					showState(4);
					e.printStackTrace();
				}
			} else {
				sfText.setText("暂无随访消息");
				titleText.setVisibility(View.GONE);
				showState(4);
			}
		}
	}

	/**
	 * 血压曲线
	 * 
	 * @param type
	 *            数据类型
	 * @param gxyList
	 *            当前页的血压数据
	 */
	public void showGxyChart(int type, List<GXYResponse> gxyList) {
		// An empty page goes to state 2. Otherwise reset clears the previous chart before the new
		// series are added.
		if (gxyList.size() > 0) {
			showState(1);
			chartView.reset();

			com.db.chart.model.LineSet highSeries = new com.db.chart.model.LineSet();// 收缩压对象
			com.db.chart.model.LineSet lowSeries = new com.db.chart.model.LineSet();// 舒张压对象

			int maxIndex = gxyList.size();
			int axisMax = 150;
			int minIndex = gxyList.size();
			for (int i = 0; i < gxyList.size(); ++i) {
				// Double.valueOf throws NumberFormatException for a missing or non-numeric value,
				// and nothing in this method catches it. Each point is labelled with the SFRQ text
				// before its first space.
				double nextHighVal = Double.valueOf(gxyList.get(i)
						.getBLOOD_PRESSURE());
				highSeries.addPoint(new com.db.chart.model.Point(gxyList.get(i).getSFRQ()
						.split(" ")[0], (float) nextHighVal));

				double nextLowVal = Double.valueOf(gxyList.get(i)
						.getDIASTOLIC_BLOOD_PRESSURE());
				lowSeries.addPoint(new com.db.chart.model.Point(gxyList.get(i).getSFRQ()
						.split(" ")[0], (float) nextLowVal));
				// The Y maximum starts at 150 and rises to the next multiple of 10 at or above the
				// highest reading. For 163.5, ceil(16.35) is 17, giving 170, a whole number of the
				// 10-unit steps set below.
				axisMax = Math.max(axisMax, (int) Math.ceil(Math.max(nextHighVal, nextLowVal) / 10) * 10);
			}
			// 设置收缩压和舒张压的曲线
			// williamchart 2.2 draws a point's dot once its dot colour is set, and lines are solid
			// unless setDashed is given.
			highSeries
					.setColor(Color.parseColor(ChartStyles.getColor(0))).setDotsRadius(10.0F)
					.setThickness(3.0F).setDotsColor(Color.parseColor(ChartStyles.getColor(0)))
					.setSmooth(false);
			lowSeries
					.setColor(Color.parseColor(ChartStyles.getColor(1)))
					.setDotsRadius(10.0F).setThickness(3.0F)
					.setDotsColor(Color.parseColor(ChartStyles.getColor(1)))
					.setSmooth(false);

			// 添加两条数据到图表中
			chartView.addData(highSeries);
			chartView.addData(lowSeries);
			// Each reference line, at 140 and 60, has pageSize points. They are added only when
			// the page also holds exactly pageSize readings, so every series has the same length,
			// and a shorter last page gets no reference lines.
			if (gxyList.size() == pageSize) {
				com.db.chart.model.LineSet hignSeri = new com.db.chart.model.LineSet();
				com.db.chart.model.LineSet lowSerie = new com.db.chart.model.LineSet();
				for (int i = 0; i < pageSize; i++) {
					hignSeri.addPoint(new com.db.chart.model.Point("", 140.0F));
					lowSerie.addPoint(new com.db.chart.model.Point("", 60.0F));
				}
				// Reference lines: dashed, without dots (no dot colour is set).
				hignSeri
						.setColor(Color.parseColor(ChartStyles.getColor(ChartStyles.pickColorIndex(0, 2)))).setDotsRadius(4.0F)
						.setThickness(3.0F)
						.setDashed(new float[] {10.0F, 10.0F}).setSmooth(false);
				lowSerie
						.setColor(Color.parseColor(ChartStyles.getColor(ChartStyles.pickColorIndex(0, 2)))).setDotsRadius(4.0F)
						.setThickness(3.0F)
						.setDashed(new float[] {10.0F, 10.0F}).setSmooth(false);
				// 添加两条数据到图表中
				chartView.addData(hignSeri);
				chartView.addData(lowSerie);
			}

			chartView.setHorizontalScrollBarEnabled(true);
			chartView.setBorderSpacing(ChartStyles.axisStyle())
					.setTopSpacing(ChartStyles.axisStyle())
					.setAxisLabelsSpacing(ChartStyles.axisStyle())
					.setYLabels(com.db.chart.view.AxisController.LabelPosition.OUTSIDE).setYAxis(true)
					.setXLabels(com.db.chart.view.AxisController.LabelPosition.OUTSIDE)
					.setGrid(com.db.chart.view.ChartView.GridType.FULL, ChartStyles.gridStyle())
					.setAxisBorderValues(0, axisMax, 10)
					.show(ChartStyles.animation(refreshTask, gxyList.size()));
		} else {
			showState(2);
		}
	}

	/**
	 * Sets the top title and wires the left button to CloseClickListener, which receives this
	 * activity.
	 */
	public void initTitleBar(String strTitle) {
		TextView tv = (TextView) this.findViewById(R.id.top_title);
		tv.setText(strTitle);
		backButton = (ImageButton) findViewById(R.id.left_btn1);
		backButton.setOnClickListener(new CloseClickListener(this));
	}

	/**
	 * Covers the two data tabs and both page arrows, but not sfButton or refreshButton. onCreate
	 * turns them off before loading, and showState turns them back on for states 2 and 3.
	 */
	public void setPageButtonsClickable(boolean flag) {
		bloodButton.setClickable(flag);
		pressureButton.setClickable(flag);
		preImage.setClickable(flag);
		lastImage.setClickable(flag);
	}

	/**
	 * 解析血糖数据
	 * 
	 * @param jsonData
	 *            返回的json数据
	 * @return 血糖数据列表,解析失败时为空列表
	 */
	public List<TNBResponse> parseTnbList(String jsonData) {
		// org.json pulls out the tnbList value as raw JSON text, and Gson then reads it with the
		// list type from TNBResponseListToken. A missing key or a malformed body is caught, and
		// the empty list is returned.
		List<TNBResponse> tnbItems = new ArrayList<TNBResponse>();
		try {
			JSONObject jsonObject = new JSONObject(jsonData);
			String data = jsonObject.getString("tnbList");
			Log.e("jsonData", data);
			com.google.gson.Gson gson = new com.google.gson.Gson();
			tnbItems = gson.fromJson(data, new TNBResponseListToken(this)
					.getType());

		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return tnbItems;
	}

	/**
	 * 设置上一页可用
	 * 
	 */
	public void enablePrev() {
		preImage.setImageResource(R.drawable.go_back_button);
		prevText.setTextColor(getResources().getColor(R.color.textnoraml));
		preImage.setClickable(true);
	}

	/**
	 * 显示血糖曲线图
	 * 
	 * @param type
	 *            数据类型
	 * @param tnbList
	 *            当前页的血糖数据
	 */
	public void showTnbChart(int type, List<TNBResponse> tnbList) {
		// Only fasting glucose is plotted, one point per reading, each labelled with the SFRQ text
		// before its first space.
		if (tnbList.size() > 0) {
			showState(1);
			chartView.reset();
			com.db.chart.model.LineSet xiaotanSeries = new com.db.chart.model.LineSet();// 血糖对象
			Log.e("datasize", tnbList.size() + "");
			int maxIndex = tnbList.size();
			int axisMax = 10;
			int minIndex = tnbList.size();
			for (int i = 0; i < tnbList.size(); ++i) {
				double nextGxyHighVal = Double.valueOf(tnbList.get(i)
						.getFASTING_BLOODGLUCOSE());
				xiaotanSeries.addPoint(new com.db.chart.model.Point(tnbList.get(i)
						.getSFRQ().split(" ")[0], (float) nextGxyHighVal));
				// The Y maximum is at least 10 and otherwise the ceiling of the highest reading,
				// so 12.3 gives 13, which matches the step of 1 set below.
				axisMax = Math.max(axisMax, (int) Math.ceil(nextGxyHighVal));
			}
			// 设置血糖的曲线
			xiaotanSeries
					.setColor(Color.parseColor(ChartStyles.getColor(1)))
					.setDotsRadius(10.0F).setThickness(3.0F)
					.setDotsColor(Color.parseColor(ChartStyles.getColor(1)))
					.setSmooth(false);

			// 添加数据到图表中
			chartView.addData(xiaotanSeries);

			// 调用该方法,显示图表
			chartView.setBorderSpacing(ChartStyles.axisStyle())
					.setTopSpacing(ChartStyles.axisStyle())
					.setAxisLabelsSpacing(ChartStyles.axisStyle())
					.setYLabels(com.db.chart.view.AxisController.LabelPosition.OUTSIDE).setYAxis(true)
					.setXLabels(com.db.chart.view.AxisController.LabelPosition.OUTSIDE).setAxisBorderValues(0, axisMax, 1)
					.show(ChartStyles.animation(refreshTask, tnbList.size()));
		} else {
			showState(2);
		}
	}

	/**
	 * 解析血压数据
	 * 
	 * @param jsonData
	 *            返回的json数据
	 * @return 血压数据列表,解析失败时为空列表
	 */
	public List<GXYResponse> parseGxyList(String jsonData) {
		// Uses the same two-step parse as parseTnbList, reading the gxyList key. The local list
		// hides the gxyItems field, which this method leaves unchanged.
		List<GXYResponse> gxyItems = new ArrayList<GXYResponse>();
		try {
			JSONObject jsonObject = new JSONObject(jsonData);
			String data = jsonObject.getString("gxyList");
			Log.e("jsonData", data);
			com.google.gson.Gson gson = new com.google.gson.Gson();
			gxyItems = gson.fromJson(data, new GXYResponseListToken(this)
					.getType());

		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return gxyItems;
	}

	/**
	 * 设置下一页不可用
	 * 
	 */
	public void disableNext() {
		lastImage.setImageResource(R.drawable.unablenextbtn);
		nextText.setTextColor(getResources().getColor(R.color.textPrey));
		lastImage.setClickable(false);
	}

	/**
	 * 设置下一页可用
	 * 
	 */
	public void enableNext() {
		// Restores the next arrow's image, colour and clickability, mirroring enablePrev for the
		// other arrow.
		lastImage.setImageResource(R.drawable.move_on_button);
		nextText.setTextColor(getResources().getColor(R.color.textnoraml));
		lastImage.setClickable(true);
	}

	/**
	 * 加载家庭医生数据
	 */
	public void loadFamilyData() {
		// Sends code 8 and a date parameter to jkda.do. The local date hides the field of the same
		// name, so the field's value is never sent. The reply goes to FamilyDataRequestCallback,
		// which receives this activity.
		List<NameValuePair> request = new ArrayList<NameValuePair>();
		String date = new String("");
		request.add(new BasicNameValuePair("code", "8"));
		request.add(new BasicNameValuePair("date", date));
		responseCallback = new FamilyDataRequestCallback(this);
		HttpHelper.sendPlainRequest(responseCallback, "jkda.do",
				request);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.family_doctor_layout);
		
		Log.e("FamilyActiviy", "onCreate");
		
		initTitleBar("家庭医生");
		nextText = (TextView) findViewById(R.id.textView1);
		prevText = (TextView) findViewById(R.id.textView2);
		bloodButton = (TextView) findViewById(R.id.bloodBtn);
		pressureButton = (TextView) findViewById(R.id.pressureBtn);
		preImage = (ImageView) findViewById(R.id.preImg);
		lastImage = (ImageView) findViewById(R.id.lastBtn);
		sfButton = (TextView) findViewById(R.id.sfBtn);

		bloodFlagLayout = (LinearLayout) findViewById(R.id.bloodFlag);
		pressureFlagLayout = (LinearLayout) findViewById(R.id.pressureFlag);

		detailLayout = (LinearLayout) findViewById(R.id.detailLayout);
		contentLayout = (LinearLayout) findViewById(R.id.contentLayout);
		realFrame = (FrameLayout) findViewById(R.id.realFrameLayout);
		sfLayout = (RelativeLayout) findViewById(R.id.sflayout);
		sfText = (TextView) findViewById(R.id.sftv);
		titleText = (TextView) findViewById(R.id.titleTv);
		refreshView = (View) findViewById(R.id.refresh_rel);
		refreshButton = (Button) refreshView.findViewById(R.id.refresh_btn);
		pageText = (TextView) findViewById(R.id.page_tv);
		detailText = (TextView) findViewById(R.id.detailTv);
		initChartView();
		tabNowView = findViewById(R.id.img_tab_now);

		// Each tab is a third of the default display width, and twoTabsWidth is twice that.
		tabWidth = getWindowManager().getDefaultDisplay().getWidth() / 3;
		twoTabsWidth = tabWidth * 2;

		// Each listener receives this activity; what a click does is decided in those classes.
		refreshButton.setOnClickListener(new RefreshClickListener(this));
		bloodButton.setOnClickListener(new BloodTabClickListener(this));
		preImage.setOnClickListener(new PreviousPageClickListener(this));
		lastImage.setOnClickListener(new NextPageClickListener(this));
		pressureButton.setOnClickListener(new PressureTabClickListener(this));
		sfButton.setOnClickListener(new HealthDataTabClickListener(this));

		// 禁用所有控件
		setPageButtonsClickable(false);
		// Loading starts only after the buttons are turned off, so they stay off until showState
		// or another caller turns them on.
		loadFamilyData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.e("onde", "onDes");
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.e("onp", "onpau");
	}

	@Override
	protected void onStop() {
		super.onStop();
		Log.e("onS", "onS");
	}

}

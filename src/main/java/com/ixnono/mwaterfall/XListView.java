/*
 * A ListView with one header text row and one footer text row. Touch handling shows the header
 * when the list is pulled down at its top, and a release past the threshold sets refreshing and
 * calls onRefresh. A footer click, when enabled, sets loading and calls onLoadMore. Both flags
 * block new requests until stopRefresh clears them and resets both texts, so the listener must
 * call it after each refresh or load.
 */
package com.ixnono.mwaterfall;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 列表顶部下拉松开即刷新，底部"查看更多"点击加载更多；结束时调用 stopRefresh
 */
public class XListView extends ListView implements View.OnClickListener {
	/** 下拉超过这个距离（dp）松开才刷新 */
	private static final int PULL_DISTANCE = 60;
	private final TextView headerText;
	private final TextView footerText;
	private XListViewListener listener;
	private boolean pullLoadEnable;
	private boolean refreshing;
	private boolean loading;
	/**
	 * -1 means no press is being tracked; it is set on down and reset on up or cancel.
	 */
	private float downY = -1;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LinearLayout header = new LinearLayout(context);
		headerText = newText(context, "下拉刷新");
		headerText.setVisibility(View.GONE);
		header.addView(headerText);
		// Added as a non-selectable header so it gets no item click; its text stays hidden until a
		// pull.
		addHeaderView(header, null, false);
		LinearLayout footer = new LinearLayout(context);
		footerText = newText(context, "查看更多");
		footerText.setVisibility(View.GONE);
		footerText.setOnClickListener(this);
		footer.addView(footerText);
		addFooterView(footer, null, false);
	}

	private static TextView newText(Context context, String text) {
		TextView tv = new TextView(context);
		tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		tv.setGravity(Gravity.CENTER);
		tv.setTextColor(Color.DKGRAY);
		// 12 dp converted to pixels by screen density and truncated, e.g. 24 px at density 2.
		int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
		tv.setPadding(0, pad, 0, pad);
		tv.setText(text);
		return tv;
	}

	public void setXListViewListener(XListViewListener l) {
		listener = l;
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoadEnable = enable;
		footerText.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			// Only a downward drag at the top of the list, with a tracked press and no refresh
			// already running, updates the header.
			if (!refreshing && downY >= 0 && getFirstVisiblePosition() == 0 && ev.getY() > downY) {
				headerText.setVisibility(View.VISIBLE);
				headerText.setText(pulledFarEnough(ev) ? "松开刷新数据" : "下拉刷新");
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Distance is measured from the press point, so at density 2 the finger must travel
			// more than 120 px.
			if (!refreshing && downY >= 0 && getFirstVisiblePosition() == 0 && pulledFarEnough(ev)) {
				refreshing = true;
				headerText.setText("正在刷新...");
				if (listener != null) {
					listener.onRefresh();
				}
			} else if (!refreshing) {
				headerText.setVisibility(View.GONE);
			}
			downY = -1;
			break;
		}
		// Always passes the event on to ListView so normal scrolling and clicks still work.
		return super.onTouchEvent(ev);
	}

	private boolean pulledFarEnough(MotionEvent ev) {
		return ev.getY() - downY > PULL_DISTANCE * getResources().getDisplayMetrics().density;
	}

	/** 点击"查看更多" */
	@Override
	public void onClick(View v) {
		// Ignored while a refresh or another load is in progress, when load-more is off, or with
		// no listener.
		if (pullLoadEnable && !loading && !refreshing && listener != null) {
			loading = true;
			footerText.setText("正在加载...");
			listener.onLoadMore();
		}
	}

	/** 结束刷新或加载更多 */
	public void stopRefresh() {
		refreshing = false;
		loading = false;
		headerText.setVisibility(View.GONE);
		headerText.setText("下拉刷新");
		footerText.setText("查看更多");
	}

	public void onRefreshComplete() {
		stopRefresh();
	}
}

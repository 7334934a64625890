/*
 * Builds a full-screen, focusable popup around a KCalendar, with a year年month月 header, and hands
 * the calendar and its buttons to small listener objects. Those listeners keep a reference to this
 * popup and read or change its calendar and selectedDate fields directly. They report month
 * changes, date picks and dismiss requests to the CalendarCallback. The calendar is looked up
 * before any listener is attached, so every listener finds it set.
 */
package com.tortaro.vas.miles.helpers;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnono.activity.R;

import java.util.List;

public class CalendarPopup extends PopupWindow {

	/**
	 * Dash-separated year-month-day string; MonthDayClickListener stores the picked cell's date
	 * here.
	 */
	String selectedDate = null;

	KCalendar calendar;

	public CalendarPopup(final CalendarCallback callback) {
		View contentView = View.inflate(callback.getContext(), R.layout.popupwindow_calendar, null);
		// 动画效果
		contentView.startAnimation(AnimationUtils.loadAnimation(callback.getContext(), R.anim.fade_in));
		LinearLayout ll_popup = (LinearLayout) contentView.findViewById(R.id.ll_popup);
		ll_popup.startAnimation(AnimationUtils.loadAnimation(callback.getContext(), R.anim.push_bottom_in_1));
		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.MATCH_PARENT);
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		this.setContentView(contentView);

		this.update();

		TextView popupCalendarMonth = (TextView) contentView.findViewById(R.id.popupwindow_calendar_month);
		this.calendar = (KCalendar) contentView.findViewById(R.id.popupwindow_calendar);
		final Button bt_enter = (Button) contentView.findViewById(R.id.popupwindow_calendar_bt_enter);
		// The header starts at whatever year and month the calendar reports right after inflation.
		popupCalendarMonth.setText(calendar.getCalendarYear() + "年" + calendar.getCalendarMonth() + "月");

		contentView.findViewById(R.id.currentDayText).setOnClickListener(new TodayClickListener(this, callback));

		// When a date is set, the year is the text before the first dash and the month is the text
		// between the first and last dash. The calendar then jumps to that month and marks the
		// date as focused.
		if (this.selectedDate != null) {
			int y = Integer.parseInt(this.selectedDate.substring(0, this.selectedDate.indexOf("-")));
			int m = Integer.parseInt(this.selectedDate.substring(this.selectedDate.indexOf("-") + 1, this.selectedDate.lastIndexOf("-")));
			popupCalendarMonth.setText(y + "年" + m + "月");
			calendar.setYearMonth(y, m);
			calendar.markDate(selectedDate, R.drawable.calendar_date_focused);
		}

		calendar.setOnCalendarClickListener(new MonthDayClickListener(this, callback));

		calendar.setOnCalendarDateChangedListener(new MonthChangeListener(this, popupCalendarMonth, callback));

		// 上个月
		((RelativeLayout) contentView.findViewById(R.id.popupwindow_calendar_last_month)).setOnClickListener(new PrevMonthClickListener(this));
		// 下个月
		((RelativeLayout) contentView.findViewById(R.id.popupwindow_calendar_next_month)).setOnClickListener(new NextMonthClickListener(this));

		bt_enter.setOnClickListener(new EnterClickListener(this, callback));
	}

	/**
	 * Does nothing if the calendar view was not found; otherwise hands the whole list to the
	 * calendar's markDates with 0 as its second argument.
	 */
	public void markDates(List<String> dates) {
		if (this.calendar != null) {
			this.calendar.markDates(dates, 0);
		}
	}

}

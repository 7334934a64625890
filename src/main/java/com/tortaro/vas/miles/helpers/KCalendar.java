/*
 * Builds a weekday title row and a fixed 6x7 grid of text cells once; showMonth then refills the
 * grid for the current year and month, starting from the Sunday on or before the 1st. Any change
 * of month, focused date or marks refills the whole grid, and the focused date's background takes
 * priority over a mark. prevMonth and nextMonth notify the month listener, but setYearMonth
 * doesn't.
 */
package com.tortaro.vas.miles.helpers;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnono.activity.R;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 月历视图：一行星期标题，下面 6 行 7 列的日期格（周日开头，含上下月的日期）。
 * dates[行][列] 是各格的日期 "yyyy-MM-dd"；点格子由 CalendarCellClickListener 交给 onCalendarClickListener。
 */
public class KCalendar extends LinearLayout {

	private static final int ROWS = 6, COLS = 7;
	private static final String[] WEEK = { "日", "一", "二", "三", "四", "五", "六" };

	/**
	 * Read by the cell click listener to find a cell's date; every showMonth rewrites it.
	 */
	String[][] dates = new String[ROWS][COLS];
	OnDateClickListener onCalendarClickListener;
	private OnMonthChangedListener onCalendarDateChangedListener;

	private int calendarYear;
	private int calendarMonth; // 1-12
	private LinearLayout table;
	// 有记录的日期 -> 标记背景
	private Map<String, Integer> marks = new HashMap<String, Integer>();
	private String focusedDate;
	private int focusedRes;

	public KCalendar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		Calendar today = Calendar.getInstance();
		calendarYear = today.get(Calendar.YEAR);
		// Calendar months are 0-based; this field stores them as 1 to 12.
		calendarMonth = today.get(Calendar.MONTH) + 1;

		LinearLayout title = new LinearLayout(context);
		for (String w : WEEK) {
			title.addView(cell(context, w, Color.parseColor("#888888")));
		}
		addView(title);
		table = new LinearLayout(context);
		table.setOrientation(VERTICAL);
		for (int i = 0; i < ROWS; i++) {
			LinearLayout row = new LinearLayout(context);
			for (int j = 0; j < COLS; j++) {
				TextView cell = cell(context, "", Color.BLACK);
				// Each cell is at least 40 dp high, converted to pixels by screen density.
				cell.setMinHeight((int) (40 * getResources().getDisplayMetrics().density));
				// Each cell gets its own listener holding this calendar.
				cell.setOnClickListener(new CalendarCellClickListener(this));
				row.addView(cell);
			}
			table.addView(row);
		}
		addView(table);
		showMonth();
	}

	private TextView cell(Context context, String text, int color) {
		TextView tv = new TextView(context);
		tv.setGravity(Gravity.CENTER);
		tv.setText(text);
		tv.setTextColor(color);
		tv.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		return tv;
	}

	// 填写 dates 并刷新各格的文字、颜色和标记
	private void showMonth() {
		Calendar c = Calendar.getInstance();
		// clear removes the time fields so only the date set below counts.
		c.clear();
		c.set(calendarYear, calendarMonth - 1, 1);
		// Steps back to Sunday: if the 1st is a Wednesday (DAY_OF_WEEK 4), it moves back 3 days.
		c.add(Calendar.DAY_OF_MONTH, -(c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
		for (int i = 0; i < ROWS; i++) {
			for (int j = 0; j < COLS; j++) {
				// These strings are the keys compared against focusedDate and marks, so callers
				// must use the same zero-padded form.
				dates[i][j] = String.format(Locale.CHINA, "%04d-%02d-%02d", c.get(Calendar.YEAR),
						c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
				TextView cell = (TextView) ((LinearLayout) table.getChildAt(i)).getChildAt(j);
				cell.setText(String.valueOf(c.get(Calendar.DAY_OF_MONTH)));
				// Days from the adjacent months are greyed.
				cell.setTextColor(c.get(Calendar.MONTH) + 1 == calendarMonth ? Color.parseColor("#333333") : Color.parseColor("#BBBBBB"));
				if (dates[i][j].equals(focusedDate)) {
					cell.setBackgroundResource(focusedRes);
				} else if (marks.containsKey(dates[i][j])) {
					cell.setBackgroundResource(marks.get(dates[i][j]));
				} else {
					cell.setBackgroundColor(Color.TRANSPARENT);
				}
				// The 42 cells always cover the whole month, since no month runs past six weeks
				// from its leading Sunday.
				c.add(Calendar.DAY_OF_MONTH, 1);
			}
		}
	}

	public int getCalendarYear() {
		return calendarYear;
	}

	public int getCalendarMonth() {
		return calendarMonth;
	}

	/**
	 * month must be 1 to 12; it isn't range-checked here.
	 */
	public void setYearMonth(int year, int month) {
		calendarYear = year;
		calendarMonth = month;
		showMonth();
	}

	// 选中的日期（只有一个）
	public void markDate(String date, int res) {
		focusedDate = date;
		focusedRes = res;
		showMonth();
	}

	// 有记录的日期；res 为 0 时用默认标记
	public void markDates(List<String> days, int res) {
		// Adds to the existing marks without removing old ones; a repeated day takes the new
		// background.
		for (String day : days) {
			marks.put(day, res != 0 ? res : R.drawable.calendar_day_bg);
		}
		showMonth();
	}

	public void clearFocusedDate() {
		focusedDate = null;
		showMonth();
	}

	public void prevMonth() {
		// Going back from January wraps to December of the previous year; nextMonth wraps the
		// other way.
		if (--calendarMonth < 1) {
			calendarMonth = 12;
			calendarYear--;
		}
		monthChanged();
	}

	public void nextMonth() {
		if (++calendarMonth > 12) {
			calendarMonth = 1;
			calendarYear++;
		}
		monthChanged();
	}

	private void monthChanged() {
		showMonth();
		if (onCalendarDateChangedListener != null) {
			onCalendarDateChangedListener.onMonthChanged(calendarYear, calendarMonth);
		}
	}

	public void setOnCalendarClickListener(OnDateClickListener listener) {
		onCalendarClickListener = listener;
	}

	public void setOnCalendarDateChangedListener(OnMonthChangedListener listener) {
		onCalendarDateChangedListener = listener;
	}
}

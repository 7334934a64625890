/*
 * Tests the weather screen: today's weather for the stored city and its saved environment score,
 * picking a city through SelectCity when none is stored, the failure path for a city the service
 * doesn't know, and past days chosen from the calendar popup. open stores the city in LoginInfo
 * before building the activity, because the activity reads it as it starts. pickDay drives the
 * KCalendar grid cell by cell. Loads run asynchronously, so every result is awaited with waitFor.
 */
package com.ixnono.activity;

import static com.ixnono.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.ixnono.TestSupport;
import com.ixnono.entity.LoginInfo;
import com.tortaro.vas.miles.helpers.KCalendar;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WeatherActivityTest {
	private final Context ctx = RuntimeEnvironment.getApplication();

	/**
	 * Every test runs signed in as the same account.
	 */
	@Before
	public void signIn() {
		TestSupport.signIn(ctx, "zhangsan", "123456");
	}

	private WeatherActivity open(String city) {
		// Stored before the build so the starting activity sees this city; an empty string counts
		// as no city and opens the picker.
		LoginInfo.setWEATHERCITY(city, ctx);
		return Robolectric.buildActivity(WeatherActivity.class, new Intent(ctx, WeatherActivity.class)).setup().get();
	}

	private static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTodaysWeatherAndSavesTheScore() {
		WeatherActivity a = open("成都");
		// The score text only appears once the asynchronous load is done, so the test waits on its
		// prefix before asserting anything else.
		waitFor(() -> text(a, R.id.score).startsWith("环境得分"));
		assertEquals("成都", text(a, R.id.cityField));
		// The shown score equals the stored PublicScores tq value, which shows that the load
		// persisted it.
		assertEquals("环境得分：" + LoginInfo.getPublicScores(ctx).getTqScore() + "分", text(a, R.id.score));
		assertTrue(text(a, R.id.pmText).startsWith("空气质量指数:"));
		assertTrue(text(a, R.id.temp03).contains("℃~"));
		assertTrue(text(a, R.id.index_d).contains("建议"));
		assertEquals(View.VISIBLE, a.findViewById(R.id.showWLayout).getVisibility());
		a.findViewById(R.id.bbiv).performClick();
		assertEquals(ListViewLineChartActivity.class.getName(),
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void noCityOpensThePickerAndItsResultLoadsThatCity() {
		WeatherActivity a = open("");
		// With no stored city, the activity has already started SelectCity for a result by the
		// time setup returns.
		Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(SelectCity.class.getName(), pick.getComponent().getClassName());
		SelectCity s = Robolectric.buildActivity(SelectCity.class, pick).setup().get();
		GridView grid = (GridView) s.findViewById(R.id.city_list);
		// The index is looked up by name; a grid position equals the index in cityNames.
		int shanghai = java.util.Arrays.asList(s.cityNames).indexOf("上海");
		grid.performItemClick(null, shanghai, 0);
		assertEquals(1, shadowOf(s).getResultCode());
		// The picker stores the chosen city itself and finishes with result code 1.
		assertEquals("上海", LoginInfo.getWEATHERCITY(ctx));
		shadowOf(a).receiveResult(pick, 1, shadowOf(s).getResultIntent());
		waitFor(() -> text(a, R.id.score).startsWith("环境得分"));
		assertEquals("上海", text(a, R.id.cityField));
	}

	@Test
	public void pickerLocatesOrTakesTheTypedCity() {
		SelectCity s = Robolectric.buildActivity(SelectCity.class).setup().get();
		((GridView) s.findViewById(R.id.city_list)).performItemClick(null, 0, 0); // 自动定位
		// Item 0 locates the device, which is asynchronous, so the test waits for the picker to
		// finish before reading the returned city.
		waitFor(s::isFinishing);
		assertEquals("成都", shadowOf(s).getResultIntent().getStringExtra("city"));

		SelectCity typed = Robolectric.buildActivity(SelectCity.class).setup().get();
		((EditText) typed.findViewById(R.id.input_city)).setText("火星");
		// A typed name is returned as it stands, even one the weather service doesn't know.
		typed.findViewById(R.id.search).performClick();
		assertEquals("火星", shadowOf(typed).getResultIntent().getStringExtra("city"));
		// a city the weather service doesn't know
		WeatherActivity a = open("火星");
		// An unknown city gives a failure toast naming that city and leaves the weather panel
		// INVISIBLE.
		waitFor(() -> "获取火星天气信息失败".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(View.INVISIBLE, a.findViewById(R.id.showWLayout).getVisibility());
	}

	/** Opens the calendar, goes to the day's month, taps the day and 确定. */
	private void pickDay(WeatherActivity a, LocalDate day) {
		// The calendar button opens a popup whose content view is kept by locationHelper.
		a.findViewById(R.id.w_calender).performClick();
		View popup = a.locationHelper.getContentView();
		KCalendar cal = (KCalendar) popup.findViewById(R.id.popupwindow_calendar);
		cal.setYearMonth(day.getYear(), day.getMonthValue());
		// Child 1 of the KCalendar is the table of week rows, each row holding one TextView per
		// day.
		ViewGroup table = (ViewGroup) cal.getChildAt(1);
		for (int i = 0; i < table.getChildCount(); i++) {
			ViewGroup row = (ViewGroup) table.getChildAt(i);
			for (int j = 0; j < row.getChildCount(); j++) {
				TextView cell = (TextView) row.getChildAt(j);
				// The same day number can appear in more than one cell; only the cell drawn in
				// #333333 is clicked.
				if (cell.getText().toString().equals("" + day.getDayOfMonth())
						&& cell.getCurrentTextColor() == Color.parseColor("#333333")) {
					cell.performClick();
				}
			}
		}
		// The confirm button loads the chosen day.
		popup.findViewById(R.id.popupwindow_calendar_bt_enter).performClick();
	}

	@Test
	public void pastDayShowsItsRecordOrSaysThereIsNone() {
		WeatherActivity a = open("成都");
		String year = "" + LocalDate.now().getYear();
		// messageLogoCache is keyed by year as a string and lists the ISO dates that have records;
		// today must be among them.
		waitFor(() -> a.messageLogoCache.containsKey(year) && text(a, R.id.score).startsWith("环境得分"));
		assertTrue(a.messageLogoCache.get(year).getDays().contains(LocalDate.now().toString()));

		LocalDate first = LocalDate.now().withDayOfMonth(1);
		pickDay(a, first);
		// historyCache is keyed by the ISO date string and fills once that day's record has
		// arrived.
		waitFor(() -> a.historyCache.get(first.toString()) != null);
		assertTrue(text(a, R.id.date).startsWith(first.getYear() + "年" + first.getMonthValue() + "月1日"));

		// A day long past has no record, so the screen shows the no-data toast and makes its
		// refresh view visible.
		pickDay(a, LocalDate.of(2001, 3, 15));
		waitFor(() -> "该日无环境数据".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(View.VISIBLE, a.findViewById(R.id.w_refreash).getVisibility());
	}
}

/*
 * Tests the health chart screen for the signed-in user: month data with one record per day and one
 * card per chart, and switching to the whole year through the popup lists. It also covers an empty
 * month and the physical exam screen with and without an exam. choose opens a popup and clicks one
 * of its rows, and card binds one chart card. The tests compare what is shown with the server's
 * stored documents.
 */
package com.ixnono.activity;

import static com.ixnono.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.a.m;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonObject;
import com.ixnono.TestSupport;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HealthChartTest {
	private final Context ctx = RuntimeEnvironment.getApplication();

	/** Opens the month or year popup and taps its row. */
	private static void choose(ListViewLineChartActivity a, int layout, int row) {
		a.findViewById(layout).performClick();
		ListView list = (ListView) a.popupWindow.getContentView().findViewById(R.id.listView_select);
		// The row view comes straight from the adapter and is clicked without being attached to
		// the list; idling the main looper then runs whatever the click posted.
		list.getAdapter().getView(row, null, list).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static View card(ListViewLineChartActivity a, int i) {
		ListView list = (ListView) a.findViewById(R.id.listView1);
		// Binds card i anew on each call, so it reflects the current data.
		return list.getAdapter().getView(i, null, list);
	}

	@Test
	public void chartsTheMonthThenTheYear() {
		TestSupport.signIn(ctx, "zhangsan", "123456");
		ListViewLineChartActivity a = Robolectric.buildActivity(ListViewLineChartActivity.class,
				new Intent(ctx, ListViewLineChartActivity.class)).setup().get();
		LocalDate today = LocalDate.now();
		// The month view holds one record per day up to today, so the count equals today's day of
		// month, for example 16 on the sixteenth, and today's record sits at index day minus 1.
		waitFor(() -> a.healthIndexList.size() == today.getDayOfMonth());
		// The expected value is read from the server's stored weather document, for this user and
		// today.
		JsonObject stored = TestSupport.server().store.doc("weather").getAsJsonObject()
				.getAsJsonObject("days").getAsJsonObject("zhangsan").getAsJsonObject(today.toString());
		assertEquals(stored.get("ss").getAsInt(), a.healthIndexList.get(today.getDayOfMonth() - 1).getSs());
		View meal = card(a, 0);
		assertEquals("膳食图表", ((TextView) meal.findViewById(R.id.title_tv)).getText().toString());
		assertEquals("平均分:" + a.scores.get(0), ((TextView) meal.findViewById(R.id.score_tv)).getText().toString());
		m data = ((LineChart) meal.findViewById(R.id.chart)).getData();
		// Each chart carries two data sets, the first being the personal average line.
		assertEquals(2, data.getDataSets().size());
		assertEquals("个人膳食平均分", data.getDataSets().get(0).getLabel());

		choose(a, R.id.byagelayout, 0); // 全部
		// Row 0 switches to the whole year: the scope becomes YEAR, there is one record per month
		// so far, and the fifth description, at index 4, is the year's weather average.
		waitFor(() -> a.currentType == DateScope.YEAR && a.healthIndexList.size() == today.getMonthValue());
		assertEquals("全部", a.monthText.getText().toString());
		assertTrue(a.descriptions.get(4).startsWith(today.getYear() + "年您的天气平均分"));
	}

	@Test
	public void monthWithoutRecordsClearsTheCharts() {
		TestSupport.signIn(ctx, "zhangsan", "123456");
		ListViewLineChartActivity a = Robolectric.buildActivity(ListViewLineChartActivity.class).setup().get();
		waitFor(() -> !a.healthIndexList.isEmpty());
		choose(a, R.id.bypricelyout, 49); // 50 years back: picking a year loads nothing yet
		// Row 1 is January of that year, which has no records.
		choose(a, R.id.byagelayout, 1); // 一月
		waitFor(() -> "没有数据".equals(ShadowToast.getTextOfLatestToast()));
		// An empty result clears the list and leaves the chart with no data at all.
		assertTrue(a.healthIndexList.isEmpty());
		assertNull(((LineChart) card(a, 0).findViewById(R.id.chart)).getData());
	}

	@Test
	public void physicalExamReadsTheLatestExamOrSaysThereIsNone() {
		TestSupport.signIn(ctx, "zhangsan", "123456");
		PhysicalExaminationActivity a = Robolectric.buildActivity(PhysicalExaminationActivity.class).setup().get();
		// examInfo is set once the latest exam arrives, here with pulse 78.
		waitFor(() -> a.examInfo != null);
		assertEquals("78", a.examInfo.getPULSE());
		assertEquals("2026-10-20", a.examInfo.getTJSJ());

		// Signing in as a user with no exam yields the no-data toast and leaves examInfo null.
		TestSupport.signIn(ctx, "lisi", "123456");
		PhysicalExaminationActivity b = Robolectric.buildActivity(PhysicalExaminationActivity.class).setup().get();
		waitFor(() -> "没有数据".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(b.examInfo);
	}
}

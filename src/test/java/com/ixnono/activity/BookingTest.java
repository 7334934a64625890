/*
 * Robolectric tests for booking appointments against the shared HealthServer. They cover the
 * booking hub forwarding its area to each screen; the doctor list's sorting, search, server error
 * and network-failure retry; the doctor profile and schedule; booking, the booking notice and
 * cancelling; and booking from a by-date slot list. The helpers launch activities, take the next
 * started intent, wait for a toast, confirm the booking dialog, open a doctor's profile and find a
 * schedule row by register number. Tests that change server state (stopping it, or changing a
 * user's area) restore it before they return.
 */
package com.ixnono.activity;

import static com.ixnono.TestSupport.server;
import static com.ixnono.TestSupport.signIn;
import static com.ixnono.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnono.custom.ByTimeExpandableAdapter;
import com.ixnono.entity.DoctorInfo;
import com.ixnono.entity.UserInfoFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BookingTest {
	/**
	 * Robolectric's application is used as the context for every intent this class builds.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	private static <T extends Activity> T launch(Class<T> cls, Intent intent) {
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/**
	 * getNextStartedActivity removes the intent it returns, so each call yields the next started
	 * intent, or null once none remain.
	 */
	private static Intent next(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	private static void waitToast(String text) {
		// Only the latest toast's text counts. A toast left from earlier with the same text
		// satisfies the wait at once, which is why one test resets toasts each round.
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Clicks the booking dialog's confirm button. */
	private static void confirmDialog() {
		// The latest dialog is taken to be the booking dialog; the assert makes sure it is showing
		// before its button is clicked.
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		d.findViewById(R.id.custom_positiveButton).performClick();
	}

	private DorctorIntroActivity intro(String doctorId) {
		DorctorIntroActivity a = launch(DorctorIntroActivity.class, new Intent(app, DorctorIntroActivity.class)
				.putExtra("doctorIdByDoctor", doctorId).putExtra("areaId", "1"));
		// Schedule and name load separately, so both are awaited; the fixed name check means this
		// helper only fits the one doctor it expects.
		waitFor(() -> a.paibanAdapter.getCount() > 0 && "王建国".equals(a.doctorNameTv.getText().toString()));
		return a;
	}

	/**
	 * A row's index in paibanInfos is the list position passed to performItemClick; if no row
	 * matches, the AssertionError names the missing register number.
	 */
	private int row(DorctorIntroActivity a, String registerNo) {
		for (int i = 0; i < a.paibanInfos.size(); i++) {
			if (a.paibanInfos.get(i).getRegisterNo().equals(registerNo)) {
				return i;
			}
		}
		throw new AssertionError(registerNo);
	}

	@Test
	public void hubForwardsAreaToEachScreen() {
		PreRegistrationActivity a = launch(PreRegistrationActivity.class,
				new Intent(app, PreRegistrationActivity.class).putExtra("areaId", "2"));
		// ids and targets pair up by index; each click's intent is taken by next(a), so every
		// round checks a fresh intent.
		int[] ids = { R.id.pre_registration_bydoctor, R.id.pre_registration_bydate, R.id.pre_registration_bydoctor2 };
		Class<?>[] targets = { PreregistrationByDorctorActivity.class, SelectTimeActivity.class, TongZhiDanActivity.class };
		for (int i = 0; i < ids.length; i++) {
			a.findViewById(ids[i]).performClick();
			Intent in = next(a);
			assertEquals(targets[i].getName(), in.getComponent().getClassName());
			assertEquals("2", in.getStringExtra("areaId"));
		}
	}

	@Test
	public void doctorListSortsSearchesAndOpensProfile() {
		signIn(app, "zhangsan", "123456");
		PreregistrationByDorctorActivity a = launch(PreregistrationByDorctorActivity.class,
				new Intent(app, PreregistrationByDorctorActivity.class).putExtra("areaId", "1"));
		// Area "1" has four doctors; the wait ends once all of them are loaded.
		waitFor(() -> a.doctorAdapter.getCount() == 4);
		StringBuilder names = new StringBuilder();
		for (Object d : a.doctorAdapter.getDoctorList()) {
			names.append(((DoctorInfo) d).getDoctorName()).append(' ');
		}
		// The expected order follows the names' pinyin: chen, li, wang, zhao.
		assertEquals("陈刚 李秀英 王建国 赵敏 ", names.toString());
		// pinyin initials (typed in capitals), then a name prefix, then the empty box again
		a.searchEdit.setText("WJ");
		assertEquals(1, a.doctorAdapter.getCount());
		assertEquals("王建国", ((DoctorInfo) a.doctorAdapter.getItem(0)).getDoctorName());
		a.searchEdit.setText("李");
		assertEquals("李秀英", ((DoctorInfo) a.doctorAdapter.getItem(0)).getDoctorName());
		a.searchEdit.setText("x");
		assertEquals(0, a.doctorAdapter.getCount());
		a.searchEdit.setText("");
		assertEquals(4, a.doctorAdapter.getCount());
		ListView list = (ListView) a.findViewById(R.id.select_doctor_exlist);
		// Position 2 is the third doctor in sorted order, whose id is "101".
		list.performItemClick(null, 2, 2);
		Intent in = next(a);
		assertEquals("101", in.getStringExtra("doctorIdByDoctor"));
		assertEquals("1", in.getStringExtra("areaId"));
	}

	@Test
	public void doctorListServerErrorHidesRetry() {
		signIn(app, "zhangsan", "123456");
		// For area "9" the server answers with an error; the message shows, and retry and search
		// are both hidden, unlike after a network failure.
		PreregistrationByDorctorActivity a = launch(PreregistrationByDorctorActivity.class,
				new Intent(app, PreregistrationByDorctorActivity.class).putExtra("areaId", "9"));
		TextView msg = (TextView) a.findViewById(R.id.refresh_tv);
		waitFor(() -> "没有医生列表信息".equals(msg.getText().toString()));
		assertEquals(View.GONE, a.refreshButton.getVisibility());
		assertEquals(View.GONE, a.searchLayout.getVisibility());
	}

	@Test
	public void doctorListNetworkFailureOffersRetry() throws Exception {
		signIn(app, "zhangsan", "123456");
		// Stopping the server makes the request fail at the network level; the finally block
		// restarts it on port 7001 even if the wait fails.
		server().stop();
		PreregistrationByDorctorActivity a;
		try {
			a = launch(PreregistrationByDorctorActivity.class,
					new Intent(app, PreregistrationByDorctorActivity.class).putExtra("areaId", "1"));
			waitFor(() -> a.refreshButton.isShown());
		} finally {
			server().start(7001);
		}
		assertEquals("获取医生信息失败，请重新尝试", ((TextView) a.findViewById(R.id.refresh_tv)).getText().toString());
		// Retry succeeds now that the server is back, and the list becomes visible.
		a.refreshButton.performClick();
		waitFor(() -> a.doctorAdapter.getCount() == 4);
		assertEquals(View.VISIBLE, a.findViewById(R.id.select_doctor_exlist).getVisibility());
	}

	@Test
	public void profileShowsDoctorScheduleAndOpensEvaluations() {
		signIn(app, "zhangsan", "123456");
		DorctorIntroActivity a = intro("101");
		assertEquals("主任医师", a.jobTitleTv.getText().toString());
		// the photo (64 px in the stand-in) replaces the 48 px placeholder
		waitFor(() -> a.headImage.getDrawable().getIntrinsicWidth() == 64);
		assertEquals("内科", a.deptNameTv.getText().toString());
		// Doctor 101 has three schedule rows.
		assertEquals(3, a.paibanAdapter.getCount());
		assertEquals(View.VISIBLE, a.findViewById(R.id.select_doctor_exlist).getVisibility());
		a.checkEvalLayout.performClick();
		Intent in = next(a);
		assertEquals(EvaluateForAllDoctorsActivity.class.getName(), in.getComponent().getClassName());
		assertEquals("101", in.getStringExtra("doctorId"));
	}

	@Test
	public void bookThenNoticeThenCancel() throws Exception {
		// This account starts with area 0; booking in area "1" changes it to 1, which the test
		// undoes at its end.
		signIn(app, "lisi", "123456");
		assertEquals(0, UserInfoFactory.getLocalUserInfo(app).getArea());
		DorctorIntroActivity a = intro("101");
		// The free count is read before booking; for example, if it is "5", the profile opened
		// again after booking shows 4.
		String free = a.paibanInfos.get(row(a, "101-1")).getResCount();
		((ListView) a.findViewById(R.id.select_doctor_exlist)).performItemClick(null, row(a, "101-1"), 0);
		confirmDialog();
		waitToast("预约挂号成功");
		assertEquals(1, UserInfoFactory.getLocalUserInfo(app).getArea());
		Intent in = next(a);
		assertEquals(TongZhiDanActivity.class.getName(), in.getComponent().getClassName());

		TongZhiDanActivity t = launch(TongZhiDanActivity.class, in);
		waitFor(() -> t.loaded);
		assertEquals("王建国", ((TextView) t.findViewById(R.id.doctor_tv)).getText().toString());
		assertEquals("内科", ((TextView) t.findViewById(R.id.depname_tv)).getText().toString());
		// Slot 101-1 is a morning slot, so the visit day ends in the morning marker.
		assertTrue(((TextView) t.findViewById(R.id.jzday_tv)).getText().toString().endsWith("上午"));
		// the number taken shows on the schedule
		DorctorIntroActivity again = intro("101");
		assertEquals(Integer.parseInt(free) - 1, Integer.parseInt(again.paibanInfos.get(row(again, "101-1")).getResCount()));

		// button1 cancels the booking; the success toast comes before the screen finishes.
		t.findViewById(R.id.button1).performClick();
		waitToast("取消预约成功");
		assertTrue(t.isFinishing());
		// the server keeps lisi's new area; give other tests back the non-formal user
		server().store.user("lisi").addProperty("area", 0);
	}

	@Test
	public void takenOrPastSlotGivesServerError() {
		signIn(app, "zhangsan", "123456");
		DorctorIntroActivity a = intro("101");
		for (String regNo : new String[] { "101-3", "101-0" }) {
			// Toasts are reset each round so the wait cannot match the previous round's failure
			// toast; neither slot starts another screen.
			ShadowToast.reset();
			((ListView) a.findViewById(R.id.select_doctor_exlist)).performItemClick(null, row(a, regNo), 0);
			confirmDialog();
			waitToast("预约挂号失败");
			assertEquals(null, next(a));
		}
	}

	@Test
	public void noticeWithoutReservationCannotCancel() {
		signIn(app, "zhangsan", "123456");
		TongZhiDanActivity t = launch(TongZhiDanActivity.class,
				new Intent(app, TongZhiDanActivity.class).putExtra("areaId", "2"));
		// This account has no booking in area "2", so the notice warns, and cancelling just shows
		// a toast and stays open.
		waitToast("你还未进行预约，请先预约");
		t.findViewById(R.id.button1).performClick();
		assertEquals("您没有预约信息", ShadowToast.getTextOfLatestToast());
		assertTrue(!t.isFinishing());
	}

	@Test
	public void aRecreatedNoticeStillGoesBackToTheMenu() {
		signIn(app, "zhangsan", "123456");
		ActivityController<TongZhiDanActivity> c = Robolectric.buildActivity(TongZhiDanActivity.class,
				new Intent(app, TongZhiDanActivity.class).putExtra("areaId", "2")).setup();
		c.recreate();
		c.get().onBackPressed();
		// Back from the recreated instance still starts MenuActivity.
		assertEquals(MenuActivity.class.getName(), next(c.get()).getComponent().getClassName());
	}

	@Test
	public void slotsByDateListDepartmentsAndBookFromSlot() {
		signIn(app, "zhangsan", "123456");
		SelectTimeActivity s = launch(SelectTimeActivity.class,
				new Intent(app, SelectTimeActivity.class).putExtra("areaId", "1"));
		// The date is confirmed as first shown, and the wait covers the asynchronous step before
		// the slot list starts.
		s.findViewById(R.id.guahao_yuyue_settime_ok).performClick();
		waitFor(() -> shadowOf(s).peekNextStartedActivity() != null);
		ByTimeDoctorActivityMod m = launch(ByTimeDoctorActivityMod.class, next(s));
		ByTimeExpandableAdapter ad = m.doctorAdapter;
		// The day lists three departments; the first has two doctors and the second has none.
		assertEquals(3, ad.getGroupCount());
		assertEquals("内科", ad.getGroupList().get(0).getDeptName());
		assertEquals(2, ad.getChildrenCount(0));
		// a department without doctors that day says so and can't be tapped
		ExpandableListView list = (ExpandableListView) m.findViewById(R.id.select_doctor_exlist);
		// The child view is built directly to read the empty department's placeholder text, which
		// cannot be selected.
		View empty = ad.getChildView(1, 0, true, null, list);
		assertTrue(((TextView) empty.findViewById(R.id.bytime_child_title)).getText().toString().contains("很抱歉，该科室没有排班"));
		assertTrue(!ad.isChildSelectable(1, 0));

		list.expandGroup(0);
		// With group 0 expanded, flat position 0 is the group and 1 is its first doctor, so this
		// taps that doctor's slot.
		list.performItemClick(null, 1, 0);
		DorctorIntroActivity a = launch(DorctorIntroActivity.class, next(m));
		// Coming from a slot shows the by-time section with register number 101-1, and the book
		// button opens the dialog naming the doctor.
		assertEquals(View.VISIBLE, a.byTimeLayout.getVisibility());
		assertEquals("预约号:101-1", a.byTimeRegNoTv.getText().toString());
		a.appointmentBtn.performClick();
		TextView doctor = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.doctor_name);
		assertEquals("王建国", doctor.getText().toString());
	}
}

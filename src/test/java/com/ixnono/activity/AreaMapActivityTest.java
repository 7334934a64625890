/*
 * Robolectric tests for the community map screen, run against the shared HealthServer. openMap
 * starts the screen for an area id and waits until both the info popup and the area list exist.
 * marker finds a marker by its z-index, which doubles as the clinic's index, and tap sends a
 * down/up touch on it. The tests cover switching community, selecting clinics, drawing car, bus
 * and walk routes with the step list, the errors for a missing selection or fix, and handing off
 * to the navigator. The "baidu.location" system property controls the location fix and is cleared
 * after each test.
 */
package com.ixnono.activity;

import static com.ixnono.TestSupport.server;
import static com.ixnono.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AreaMapActivityTest {

    /** The map as ChangeAreaFragment opens it for the jiuyiditu tile, after the area list arrived. */
    static AreaMapActivity openMap(String areaId) {
        // The server is started and the app's RSA key set before the activity sends any request.
        server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AreaMapActivity.class);
        intent.putExtra("areaId", areaId);
        final AreaMapActivity a = Robolectric.buildActivity(AreaMapActivity.class, intent).setup().get();
        // Focus is delivered by hand; the wait below needs both the popup and a non-empty area
        // list, which arrive asynchronously.
        a.onWindowFocusChanged(true);
        waitFor(() -> a.infoPopup != null && a.areaList.size() > 0);
        return a;
    }

    static String popupText(AreaMapActivity a) {
        return ((TextView) a.infoPopup.getContentView().findViewById(R.id.mytext)).getText().toString();
    }

    /** Taps the marker's icon on the map view, as a finger would. */
    static void tap(AreaMapActivity a, Marker m) {
        // The marker's latitude and longitude are projected to screen pixels; the touch goes five
        // pixels above that point so it lands on the icon rather than its anchor.
        Point p = a.baiduMap.getProjection().toScreenLocation(m.getPosition());
        long t = SystemClock.uptimeMillis();
        // Down and up share one timestamp, so the map treats them as an instant tap.
        a.mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y - 5, 0));
        a.mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, p.x, p.y - 5, 0));
    }

    /**
     * The first overlay with a matching z-index wins; if none matches, an AssertionError names the
     * index.
     */
    static Marker marker(AreaMapActivity a, int zIndex) {
        for (Overlay o : a.baiduMap.getOverlays()) {
            if (o instanceof Marker && o.getZIndex() == zIndex) {
                return (Marker) o;
            }
        }
        throw new AssertionError("no marker " + zIndex);
    }

    @After
    public void resetLocation() {
        // The property is cleared so a test that sets "none" leaves later tests with a normal fix.
        System.clearProperty("baidu.location");
    }

    @Test
    public void mapShowsTheCommunitysClinicsAndSwitchesCommunity() {
        AreaMapActivity a = openMap("2");
        assertEquals("石羊社区", a.areaTextView.getText().toString());
        assertEquals("石羊社区共有2个就医机构", popupText(a));
        // The marker's z-index is used as the index into the selected area's clinic list.
        assertEquals("石羊社区卫生站", a.areaList.get(a.areaIndex).getOrgInfos().get(marker(a, 1).getZIndex()).getAreaName());
        // the located position centres the map once
        waitFor(() -> a.myLocation != null);
        // Once a fix arrives, the map centre moves to its latitude, 30.65742.
        assertEquals(30.65742, a.baiduMap.getCenter().latitude, 1e-6);

        a.findViewById(R.id.area_layout).performClick();
        android.app.Dialog d = a.spinnerDialog;
        assertTrue(d.isShowing());
        // Idling lets the list lay out its rows before getChildAt(0) reads the first one.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.widget.ListView list = d.findViewById(R.id.spinner_list);
        // Picking the first row and confirming switches to an area with three clinics; three
        // overlays means only its markers are drawn.
        list.performItemClick(list.getChildAt(0), 0, 0);
        d.findViewById(R.id.custom_positiveButton).performClick();
        assertEquals("合作社区", a.areaTextView.getText().toString());
        assertEquals("合作社区共有3个就医机构", popupText(a));
        assertEquals(3, a.baiduMap.getOverlays().size());
    }

    @Test
    public void tappingMarkersSelectsOneClinic() {
        AreaMapActivity a = openMap("1");
        tap(a, marker(a, 2));
        assertEquals("合作社区第二卫生站", popupText(a));
        // The tapped marker becomes the selected one, and the popup shows that clinic's name.
        assertEquals(marker(a, 2), a.selectedMarker);
        tap(a, marker(a, 0));
        assertEquals("合作社区卫生服务中心", popupText(a));
        // The newly selected marker gets icon A, and the one selected before goes back to icon B.
        assertEquals(a.markerIconA, marker(a, 0).getIcon());
        assertEquals(a.markerIconB, marker(a, 2).getIcon());
    }

    @Test
    public void carBusAndWalkRoutesAreDrawnAndListedWithArrivalTime() {
        AreaMapActivity a = openMap("1");
        // A fix must exist before a route can be planned.
        waitFor(() -> a.myLocation != null);
        tap(a, marker(a, 0));
        String[] titles = { "驾车详情", "公交详情", "路线详情" };
        int[] buttons = { R.id.carBtn, R.id.busBtn, R.id.walkBtn };
        for (int i = 0; i < 3; i++) {
            a.infoPopup.getContentView().findViewById(buttons[i]).performClick();
            // Exactly one polyline remains after each mode, so every new route replaces the one
            // drawn before it.
            waitFor(() -> a.routeLine != null);
            assertEquals(titles[i], a.infoPopup.getNavigationTitle().getText().toString());
            int lines = 0;
            for (Overlay o : a.baiduMap.getOverlays()) {
                lines += o instanceof Polyline ? 1 : 0;
            }
            assertEquals(1, lines);
        }
        // walking from the fix to clinic 0: north 198 m, then west 3.3 km at 4.5 km/h
        a.infoPopup.getRightNavigation().performClick();
        Intent steps = shadowOf(a).getNextStartedActivity();
        assertEquals("byWalk", steps.getStringExtra("byWhat"));
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, steps).setup().get();
        // The walk is 198 m plus 3300 m, about 3.5 km; at 4.5 km/h that is 3.498 / 4.5 ≈ 0.777 h ≈
        // 46.6 min, shown as 0 hours 46 minutes with the fraction dropped.
        assertEquals("预计到达时间0时46分", ((TextView) detail.findViewById(R.id.timetv)).getText().toString());
        android.widget.ListView list = detail.findViewById(R.id.step_exlist);
        // The list holds the three route steps plus two more rows; the first step is at position 1
        // and the arrival row at position 3.
        assertEquals(3 + 2, list.getCount());
        assertEquals("从起点向北步行198米", list.getItemAtPosition(1));
        assertEquals("到达终点", list.getItemAtPosition(3));
    }

    @Test
    public void routeNeedsASelectedClinicAndAFix() {
        // With the property set to "none" no fix ever arrives, so routing cannot start.
        System.setProperty("baidu.location", "none");
        AreaMapActivity a = openMap("1");
        // With no clinic selected, the car button only asks for a selection.
        a.infoPopup.getCarButton().performClick();
        assertEquals("请选择就医机构", ShadowToast.getTextOfLatestToast());
        tap(a, marker(a, 1));
        a.infoPopup.getBusButton().performClick();
        // With a clinic but no fix, the search fails asynchronously, so the test waits for the
        // not-found toast; no route overlay is made.
        waitFor(() -> "抱歉，未找到结果".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(a.routeOverlay);
        assertNull(a.myLocation);
    }

    @Test
    public void communityWithoutClinicsSaysSo() {
        AreaMapActivity a = openMap("7");
        // Area "7" has no clinics, so a toast says so and the popup shows its fallback text.
        assertEquals("该社区没有就医机构", ShadowToast.getTextOfLatestToast());
        assertEquals("没获取到信息", popupText(a));
    }

    @Test
    public void naviButtonOpensTheNavigatorWhichGuidesToTheClinic() {
        AreaMapActivity a = openMap("1");
        // Navigation needs both a fix and the routing flag, so the test waits for both before
        // tapping.
        waitFor(() -> a.myLocation != null && a.isRouting);
        tap(a, marker(a, 1));
        a.infoPopup.getNaviButton().performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent navi = shadowOf(a).getNextStartedActivity();
        assertEquals(BNavigatorActivity.class.getName(), navi.getComponent().getClassName());
        // The "end_y" extra carries the selected clinic's latitude.
        assertEquals(30.6724, navi.getDoubleExtra("end_y", 0), 1e-6);

        BNavigatorActivity n = Robolectric.buildActivity(BNavigatorActivity.class, navi).setup().get();
        // One second of looper time lets the navigator show its first guidance and speak its
        // opening line.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals("endPoint", ((TextView) n.findViewById(R.id.next_road_name)).getText().toString());
        assertEquals("1.8公里", ((TextView) n.findViewById(R.id.tv_rg_next_distance)).getText().toString());
        assertTrue(com.baidu.navisdk.comapi.tts.BNTTSPlayer.getSpokenTexts().get(0).startsWith("开始导航"));
        // back asks first; 退出 leaves the navigator
        n.onBackPressed();
        android.app.AlertDialog exit = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("确定要退出导航吗？", shadowOf(exit).getMessage().toString());
        // The positive button confirms the exit, and idling lets the finish take effect.
        exit.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(n.isFinishing());
    }
}

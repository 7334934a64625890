/*
 * A three-tab community detail screen. A ViewPager holds AreaInfoFragment pages for the area,
 * service and doctor sections of one area, and tapping a tab label jumps straight to its page.
 * onCreate reads the area id, builds the fragments in tab order and hands them with the pager to
 * FragmentViewPagerAdapter. Page changes go to an AreaDetailPageChangeListener that is given this
 * activity.
 */
package com.ixnono.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ixnono.custom.FragmentViewPagerAdapter;
import com.ixnono.fragment.AreaInfoFragment;

import java.util.ArrayList;
import java.util.List;

public class AreaDetailActivity extends FragmentActivity implements
    View.OnClickListener {

  private ViewPager viewPager;
  View tabIndicator;
  TextView areaIntroTab;
  TextView serviceIntroTab;
  TextView doctorIntroTab;
  FragmentViewPagerAdapter pagerAdapter = null;
  /**
   * Stays 1 when the intent has no areaId string or an empty one; otherwise that string must parse
   * as an int.
   */
  public int areaId = 1;
  int tabIndex = 0;
  TextView tabTitle1 = null, tabTitle2 = null, tabTitle3 = null;
  int pageIndex = 0;
  /**
   * Order matters: entries 0, 1 and 2 must match the pages that onClick selects for the area,
   * service and doctor tabs.
   */
  public List<Fragment> fragments = new ArrayList<Fragment>();
  int tabWidth, tabOffset;

  public void setTopTitle(String title) {
    TextView titleView = (TextView) findViewById(R.id.top_title);
    titleView.setText(title);
    ImageButton backButton = (ImageButton) findViewById(R.id.left_btn1);
    backButton.setOnClickListener(new AreaDetailCloseListener(this));
  }

  @Override
  public void onClick(View v) {
    // Switches pages without animation. Clicks from any other view are ignored.
    switch (v.getId()) {
    case R.id.area_intro: {
      Log.e("page1", "1");
      viewPager.setCurrentItem(0, false);
    }
      break;
    case R.id.service_intro: {
      Log.e("page2", "2");
      viewPager.setCurrentItem(1, false);
    }

      break;
    case R.id.doctor_intro: {
      Log.e("page3", "3");
      viewPager.setCurrentItem(2, false);
    }
      break;
    default:
      break;
    }

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This must come before setContentView, because window features cannot be requested once
    // content is set.
    this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    this.setContentView(R.layout.area_detaifragment);

    setTopTitle("社区介绍");

    areaIntroTab = (TextView) findViewById(R.id.area_intro);
    serviceIntroTab = (TextView) findViewById(R.id.service_intro);
    doctorIntroTab = (TextView) findViewById(R.id.doctor_intro);

    Display display = this.getWindowManager().getDefaultDisplay();

    tabIndicator = findViewById(R.id.img_tab_now);
    // Each tab takes a third of the screen width. On a 720-pixel display, tabWidth is 240 and
    // tabOffset, where the third tab starts, is 480.
    tabWidth = display.getWidth() / 3;
    tabOffset = 2 * tabWidth;

    areaIntroTab.setOnClickListener(this);
    serviceIntroTab.setOnClickListener(this);
    doctorIntroTab.setOnClickListener(this);

    Intent intent = getIntent();
    if (intent.getStringExtra("areaId") == null
        || intent.getStringExtra("areaId").equals(""))
      areaId = 1;
    else
      areaId = Integer.parseInt(intent.getStringExtra("areaId"));
    viewPager = (ViewPager) findViewById(R.id.tabpager);
    fragments.add(new AreaInfoFragment("area", areaId));
    fragments.add(new AreaInfoFragment("service", areaId));
    fragments.add(new AreaInfoFragment("doctor", areaId));
    pagerAdapter = new FragmentViewPagerAdapter(
        this.getSupportFragmentManager(), viewPager, fragments);
    // A limit of 2 keeps all three pages alive, so switching tabs does not rebuild the fragments.
    viewPager.setOffscreenPageLimit(2);
    viewPager
        .setOnPageChangeListener(new AreaDetailPageChangeListener(this));
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }
}

/*
 * Restyles the second page's two tab areas when its ViewPager settles on a new page; the scroll
 * callbacks do nothing.
 */
package com.ixnono.fragment;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.Log;

import com.ixnono.activity.R;

class SecondPagePageChangeListener implements OnPageChangeListener {
	final SecondPageFragment secondFrag;

	SecondPagePageChangeListener(SecondPageFragment secondFrag) {
		this.secondFrag = secondFrag;
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int num) {
		// 切换了。。。显示改变
		switch (num) {
		// Page 0 marks areaChangeLayout with choosemyarea, makes noticeText white and areaText
		// area_text, and clears areaNoticeLayout to transparent. These calls need the fragment
		// attached, since getActivity() supplies the resources.
		case 0:
			Log.e("ss", "0");
			secondFrag.areaChangeLayout.setBackgroundResource(R.drawable.choosemyarea);
			secondFrag.noticeText.setTextColor(secondFrag.getActivity().getResources().getColor(R.color.white));
			secondFrag.areaText.setTextColor(secondFrag.getActivity().getResources().getColor(R.color.area_text));
			secondFrag.areaNoticeLayout.setBackgroundColor(secondFrag.getActivity().getResources().getColor(R.color.transparent));
			break;
		// Page 1 is the mirror image of page 0: areaNoticeLayout is marked and areaChangeLayout
		// cleared, with the two text colours swapped. Any other index changes nothing.
		case 1:
			secondFrag.areaNoticeLayout.setBackgroundResource(R.drawable.choosenotice);
			secondFrag.areaText.setTextColor(secondFrag.getActivity().getResources().getColor(R.color.white));
			secondFrag.noticeText.setTextColor(secondFrag.getActivity().getResources().getColor(R.color.area_text));
			secondFrag.areaChangeLayout.setBackgroundColor(secondFrag.getActivity().getResources().getColor(R.color.transparent));	
			break;

		default:
			break;
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}
}

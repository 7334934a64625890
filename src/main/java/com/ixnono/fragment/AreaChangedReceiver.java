/*
 * Responds to a broadcast by choosing which area the area fragment shows. It picks the area from
 * the fragment's area list that matches MainFragment.areaId, or uses a built-in default area when
 * the list is empty. It then writes that choice into the fragment's areaId, label, defaultArea and
 * background image.
 */
package com.ixnono.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ixnono.custom.FadeInImageListener;
import com.ixnono.entity.AreaInfo;

class AreaChangedReceiver extends BroadcastReceiver {
    final ChangeAreaFragment fragment;

    AreaChangedReceiver(final ChangeAreaFragment fragment) {
        this.fragment = fragment;
    }

    public void onReceive(Context context, Intent intent) {
        Log.e("showAreaAfterUserChanged", "showAreaAfterUserChanged");
        // A fresh object on each broadcast, so no fields carry over from the previous selection.
        fragment.defaultArea = new AreaInfo();
        //默认显示地址为第一个
        int location = 0;
        try {
            // 列表为空时使用默认合作社区
            if (fragment.areaList == null || fragment.areaList.size() <= 0) {
                // The id is kept as a string on the fragment but as an int on defaultArea.
                fragment.areaId = "1";
                fragment.currentAreaText.setText("合作社区");
                fragment.defaultArea.setAreaName("合作社区");
                fragment.defaultArea.setAreaId(1);
                fragment.defaultArea.setAreaAddress("示例省示例市示例路100号");
                return;
            }
            // Finds the first entry whose id equals MainFragment.areaId, falling back to index 0.
            // For example, with areaId 7 and ids [3, 7], j=0 misses and j=1 matches, giving
            // location 1. With areaId 0, the loop stops at the first non-match with 0, and with no
            // match at all location stays 0.
            for (int j = 0; j < fragment.areaList.size(); j++) {
                //对列表中数据匹配
                try {
                    if (MainFragment.areaId == fragment.areaList.get(j).getAreaId()) {
                        location = j;
                        Log.e("location", location + "location");
                        break;
                    } else {
                        if (MainFragment.areaId == 0) {
                            location = 0;
                            break;
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // If the list could not be scanned, nothing below is applied.
            return;
        }

        try {
            // The id goes to a string here and is parsed back to an int for defaultArea two lines
            // later.
            fragment.areaId = fragment.areaList.get(location).getAreaId() + "";
            fragment.currentAreaText.setText(fragment.areaList.get(location).getAreaName());
            fragment.defaultArea.setAreaName(fragment.areaList.get(location).getAreaName());
            fragment.defaultArea.setAreaId(Integer.parseInt(fragment.areaId));
            fragment.defaultArea.setAreaAddress(fragment.areaList.get(location).getAreaAddress());
            fragment.defaultArea.setAreaImg(fragment.areaList.get(location).getAreaImg());
            // The background image is loaded last, with a fade-in the first time its URI is shown.
            fragment.imageLoader.displayImage(fragment.areaList.get(location).getAreaImg(), fragment.areaBgImage, fragment.displayOptions, new FadeInImageListener());

        } catch (Exception ex) {
        }
    }
}

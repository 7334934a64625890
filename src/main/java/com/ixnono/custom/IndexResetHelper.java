/*
 * Clears the saved fruit, vegetable and water index records by writing an empty string for each
 * through LocalIndex.
 */
package com.ixnono.custom;

import android.content.Context;

import com.ixnono.entity.LocalIndex;

/**
 * @功能: 用于清空之前保存的生理指标记录
 */

public class IndexResetHelper {
    //清空之前的生理指标记录
    public static void resetIndexes(Context context){
        LocalIndex.setFruitIndex("",context);
        LocalIndex.setVegetableIndex("",context);
        LocalIndex.setWaterIndex("",context);
    }
}

/*
 * Abstract base that stores the chartData object, a list of integer values and a matching list of
 * labels, and leaves subclasses to report how many points exist and to build the view for each
 * point index.
 */
package com.ixnono.custom;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * @功能: 图表数据生产者 
 */

public abstract class BaseDataAdapter {
	//图表数据
	protected com.github.mikephil.charting.a.j chartData;
	//数据点
    protected List<Integer> values;
    //数据点对应的标签
    protected List<String> labels;

    /**
     * Keeps the caller's list references as given, so the caller and the subclass share any later
     * changes.
     */
    public BaseDataAdapter(com.github.mikephil.charting.a.j chartData,List<Integer> values,List<String> labels){
        this.chartData = chartData;
        this.values = values;
        this.labels = labels;
    }

    //决定数据点的数量
    public abstract int getCount();

    //生成该下标数据点的view提供给图表使用
    public abstract View getView(int index, View convertView, Context mContext);


}

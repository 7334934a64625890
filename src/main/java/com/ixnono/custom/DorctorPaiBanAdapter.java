/*
 * Backs a list of doctor schedule slots: each row shows one DoctorPaibanInfo entry. setItems swaps
 * in the whole list and refreshes the view. getView inflates or reuses a row and caches its child
 * views in a DoctorPaiBanViewHolder stored as the view's tag. It then hands the entry and holder
 * to bindItem, which turns null or empty fields into display text before setting every label.
 */
package com.ixnono.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnono.activity.R;
import com.ixnono.entity.DoctorPaibanInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are keyed by position only: getItemId returns the index, and getItem returns the entry at
 * that index.
 */
public class DorctorPaiBanAdapter extends BaseAdapter {
    private Context context;
    /**
     * Starts as an empty list so getCount is 0 before any setItems call; setItems later replaces
     * the reference outright rather than copying into it.
     */
    private List<DoctorPaibanInfo> doctors;

    public DorctorPaiBanAdapter(Context context) {
        doctors = new ArrayList<DoctorPaibanInfo>();
        this.context = context;
    }

    @Override
    public int getCount() {
        return doctors.size();
    }

    @Override
    public Object getItem(int position) {
        return doctors.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 绑定item
     */
    public void bindItem(DoctorPaibanInfo doctorItem, DoctorPaiBanViewHolder holder) {

        String paibanWeekDay, price, registerNo, resCount;
        // Left as three nulls when the entry has no date, so the year label is set to null and the
        // month label takes the blank branch below.
        String date[] = new String[3];

        if (doctorItem.getDate() != null && !doctorItem.getDate().equals("")) {
            // A value with two hyphens splits into three parts: part 0 goes to the year label and
            // parts 1 and 2 are joined as "1/2" in the month label.
            date = (doctorItem.getDate().split("-"));
        }
        if (doctorItem.getHBTime() != null) {
            // A null time gives a blank label, while an empty string is shown as "白天"; any other
            // value is shown as is.
            paibanWeekDay = doctorItem.getHBTime().equals("") ? "白天" : doctorItem.getHBTime();
        } else {
            paibanWeekDay = "";
        }

        if (doctorItem.getRegisterNo() != null && !doctorItem.getRegisterNo().equals("")) {
            registerNo = doctorItem.getRegisterNo();
        } else {
            registerNo = "- -";
        }
        if (doctorItem.getPrice() != null && !doctorItem.getPrice().equals("")) {
            price = doctorItem.getPrice();
        } else {
            price = "- -";
        }
        if (doctorItem.getResCount() != null && !doctorItem.getResCount().equals("")) {
            // A count of "-1" is displayed as "50"; null or empty shows the "- -" placeholder like
            // the other fields.
            resCount = doctorItem.getResCount().equals("-1") ? "50" : doctorItem.getResCount();
        } else {
            resCount = "- -";
        }

        holder.hbPaiBanText.setText(paibanWeekDay);
        holder.priceText.setText("￥" + price);
        holder.registerNoText.setText("排班号:" + registerNo);
        holder.resCountText.setText("余号:" + resCount);
        holder.yuyueYearText.setText(date[0]);
        // date[1] is null only when no date was parsed, so the month label is cleared instead of
        // showing "null/null".
        holder.yuyueMonthText.setText(date[1] == null ? "" : date[1] + "/" + date[2]);
    }

    /**
     * 设置当前的doctors.
     */
    public void setItems(List<DoctorPaibanInfo> items) {
        this.doctors = items;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        // With an empty or null list nothing is inflated, and the incoming convertView is returned
        // unchanged.
        if (doctors != null && doctors.size() > 0) {
            DoctorPaiBanViewHolder holder;

            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.doctor_child, null);
                holder = new DoctorPaiBanViewHolder(this);

                holder.hbPaiBanText = (TextView) convertView.findViewById(R.id.hbpaiban);
                holder.priceText = (TextView) convertView.findViewById(R.id.price);
                holder.registerNoText = (TextView) convertView.findViewById(R.id.resno);
                holder.resCountText = (TextView) convertView.findViewById(R.id.rescnt);
                holder.yuyueText = (TextView) convertView.findViewById(R.id.yuyuetv);
                holder.leftImage = (ImageView) convertView.findViewById(R.id.leftimg);
                holder.yuyueYearText = (TextView) convertView.findViewById(R.id.yuyueyear);
                holder.yuyueMonthText = (TextView) convertView.findViewById(R.id.yuyuemounth);
                holder.timeImage = (ImageView) convertView.findViewById(R.id.timeview);
                holder.headPoint = (ImageView) convertView.findViewById(R.id.headpoint);
                convertView.setTag(holder);
            } else {
                holder = (DoctorPaiBanViewHolder) convertView.getTag();

            }

            // Both branches set visibility because rows are recycled: a reused view from row 0
            // would otherwise keep its head marker on later rows.
            if (position == 0) {
                holder.headPoint.setVisibility(View.VISIBLE);
            }else{
                holder.headPoint.setVisibility(View.INVISIBLE);
            }

            bindItem(doctors.get(position), holder);

        }
        return convertView;
    }
}

/*
 * Backs the fragment's app grid: it holds the AppStore list, binds each row's name and icon, and
 * installs a click listener per row. Icons come either from a Base64 string cached on the entry or
 * from the network through Universal Image Loader. For network loads, AppIconLoadListener stores
 * the result back as Base64 for later binds. The list object itself is kept for the adapter's
 * lifetime and refilled in place, and the listeners read it through the adapter.
 */
package com.ixnono.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnono.activity.R;
import com.ixnono.entity.AppStore;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class AppGridAdapter extends BaseAdapter {
    final FourthPageFragment fragment;
    private LayoutInflater inflater;
    /**
     * Shared by reference with AppClickListener and AppIconLoadListener, which index it by row
     * position.
     */
    List<AppStore> apps = new ArrayList<AppStore>();
    private DisplayImageOptions displayOptions;
    private Context context;

    public AppGridAdapter(final FourthPageFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
        // Uses the same fallback drawable for a missing URI and for a failed load, caches in
        // memory and on disk, and rounds corners with radius 20.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.home_doctor_selector)
                .showImageOnFail(R.drawable.home_doctor_selector)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .displayer(new RoundedBitmapDisplayer(20))
                .build();
        inflater = LayoutInflater.from(context);
    }

    /**
     * getItem returns this boxed position rather than the AppStore entry.
     */
    public Integer toBoxedPosition(int position) {
        return position;
    }

    /**
     * 获取已安装应用的版本号，未安装时返回空串
     */
    public String getAppVersion(String packageName) {
        String versionCode = "";
        try {
            // Package info is fetched with flags 0, so only basic fields are read; the int
            // versionCode becomes a string, such as 12 becoming "12". An uninstalled package
            // throws and is caught below.
            versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode + "";

            if (versionCode != null && versionCode.length() > 0) {
                return versionCode;
            } else {
                versionCode = "";
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        // Reached with "" after any exception, which callers read as "not installed".
        return versionCode;

    }


    public void setApps(List<AppStore> apps) {
        // Refills the existing list instead of replacing it, so objects holding adapter.apps see
        // the new contents.
        this.apps.clear();
        this.apps.addAll(apps);
        notifyDataSetChanged();
    }

    public void refreshApps(List<AppStore> apps) {
        if (this.apps != null) {
            this.apps.clear();
        }
        this.apps.addAll(apps);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int position) {
        return toBoxedPosition(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates and caches child views only for new rows; recycled rows reuse the holder from
        // their tag.
        if (convertView == null) {
            holder = new ViewHolder(this);
            convertView = inflater.inflate(R.layout.gird_item_layout, null);
            holder.iconView = (ImageView) convertView.findViewById(R.id.app_img);
            holder.nameView = (TextView) convertView.findViewById(R.id.app_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Log.e("name", apps.get(position).getName() + "");
        holder.nameView.setText(apps.get(position).getName());
        // An empty cached bitmap string means the icon has not been stored yet, so it is fetched
        // from its URL.
        if (apps.get(position).getLocalBitmap().equals("")) {
            Log.e("localBitmap", "kong");
            ImageLoader.getInstance().displayImage(apps.get(position).getIconUrl(), holder.iconView, displayOptions, new AppIconLoadListener(this, position));
        } else {
            Log.e("localBitmap", "not kong");
            ByteArrayInputStream bais = null;
            try {
                byte[] bitmapArray;
                //将Base64字符串转换成图片
                bitmapArray = Base64.decode(apps.get(position).getLocalBitmap().getBytes(),
                        Base64.DEFAULT);
                // The decoded bytes are turned into a Drawable through a stream.
                bais = new ByteArrayInputStream(bitmapArray);
                holder.iconView.setImageDrawable(Drawable.createFromStream(bais, "image"));
                bais.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // A new listener is set on every bind because a recycled view may now show a different
        // position.
        holder.iconView.setOnClickListener(new AppClickListener(this, position));
        return convertView;
    }
}

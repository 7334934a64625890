/*
 * Lists news items, each with a title, date, description and a downloaded image. The context
 * constructor configures the shared ImageLoader and the display options used for every row.
 * Callers call clear to empty the list and addItems to append pages of results. getView inflates
 * or reuses a row holder, alternates the row background and starts an image load for the row's
 * URL.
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
import com.ixnono.entity.Information;
import com.nostra13.universalimageloader.cache.disc.impl.TotalSizeLimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯列表adapter.
 *
 */
public class InformationListAdapter extends BaseAdapter {
    private Context context;

    /**
     * Starts empty; clear replaces it with a new list, while addItems appends to whatever list is
     * current.
     */
    private List<Information> items;

    ImageLoader imageLoader;

    private DisplayImageOptions displayOptions;

    /**
     * Overwritten for each row in getView, so it holds only the most recently bound URL.
     */
    private String imageUrl;

    /**
     * One listener instance is shared by every image load the adapter starts.
     */
    private DisplayedImageListener loadingListener = new DisplayedImageListener();

    /**
     * This constructor leaves context, imageLoader and displayOptions null; only the Context
     * constructor sets them up.
     */
    public InformationListAdapter() {
        items = new ArrayList<Information>();
    }

    public InformationListAdapter(Context context) {
        items = new ArrayList<Information>();
        // The loader runs at priority 3 (NORM_PRIORITY 5 minus 2). Its disc cache holds up to 10 *
        // 1024 * 1024 = 10,485,760 bytes, keyed by MD5 file names. LIFO order loads the most
        // recently requested images first.
        this.context = context;

        // 用于下载图片的ImageLoader
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .discCache(
                        new TotalSizeLimitedDiscCache(StorageUtils
                                .getCacheDirectory(context),
                                new Md5FileNameGenerator(), 10 * 1024 * 1024))
                .tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs().build();
        imageLoader = ImageLoader.getInstance();
        // ImageLoader.getInstance returns a shared instance, so this init configures the same
        // loader that other users of the library see.
        imageLoader.init(config);
        // Rows show the loading image while waiting or when the URL is empty, and the failure
        // image on error. Bitmaps are kept in memory but not on disc, and a corner radius of 0
        // leaves them square.
        displayOptions = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.loading_before)
                .showImageForEmptyUri(R.drawable.loading_before)
                .showImageOnFail(R.drawable.loading_failed).cacheInMemory(true)
                .cacheOnDisc(false).displayer(new RoundedBitmapDisplayer(0))
                .build();
    }

    /**
     * The list is replaced and the view is notified.
     */
    public void clear() {
        items = new ArrayList<Information>();
        // A new list is assigned instead of clearing the old one, so a list the caller still holds
        // is left untouched.
        notifyDataSetChanged();
    }

    /**
     * 添加新的items.
     */
    public void addItems(List<Information> list) {
        // Appends in place; notifyDataSetChanged makes the view pick up the new count.
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    public List<Information> getItems() {
        // Returns the live list, not a copy, so changes to it affect the adapter.
        return items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // With an empty or null list the incoming convertView is returned unchanged.
        if (items != null && items.size() > 0) {
            InformationListHolder holder;

            // 填充view.

            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.infomation_layout, null);
                holder = new InformationListHolder(this);

                // 标题
                holder.titleView = (TextView) convertView
                        .findViewById(R.id.title);
                // The date goes into summaryView and the description into dateView; both
                // assignments below match these ids.
                holder.summaryView = (TextView) convertView.findViewById(R.id.date);
                holder.dateView = (TextView) convertView.findViewById(R.id.desc);
                holder.iconView = (ImageView) convertView
                        .findViewById(R.id.image);

                convertView.setTag(holder);
            } else {
                holder = (InformationListHolder) convertView.getTag();
            }
            // Even positions use line_click_selectors and odd ones line_click_selector2. Both
            // branches set it because recycled rows carry the previous background.
            if (position % 2 == 0) {
                convertView.findViewById(R.id.rootLayout).setBackgroundResource(R.drawable.line_click_selectors);
            } else {
                convertView.findViewById(R.id.rootLayout).setBackgroundResource(R.drawable.line_click_selector2);
            }

            // 填充文本段.
            holder.titleView.setText(items.get(position).getInfoTitle());
            // As above, summaryView receives the date and dateView the description.
            holder.summaryView.setText(items.get(position).getInfoDate());
            holder.dateView.setText(items.get(position).getInfoDesc());
            imageUrl = items.get(position).getInfoImg();
            // The load is started through the holder's loader with the shared options and
            // listener; the stub image shows until it completes.
            holder.imageLoader.displayImage(imageUrl, holder.iconView,
                    displayOptions, loadingListener);
            convertView.setTag(holder);
        }

        return convertView;
    }

}

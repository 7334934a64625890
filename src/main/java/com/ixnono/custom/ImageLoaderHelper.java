/*
 * Wraps Universal Image Loader. init configures the shared ImageLoader singleton and builds
 * display options for this helper. displayImage then loads a URL into an ImageView using those
 * options and the fade-in listener. init must run first; otherwise imageLoader is null and
 * displayImage only prints the resulting exception.
 */
package com.ixnono.custom;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.impl.TotalSizeLimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

public class ImageLoaderHelper {
	//Universal-Image-Loader图片加载器初始化
   	public ImageLoader imageLoader;
   	public DisplayImageOptions options;
   	public FadeInImageListener imageListener = new FadeInImageListener();
   	
   	/**
   	 * The three image ids are drawable resources shown while loading, for an empty URL and after a
   	 * failed decode; radius sets the corner rounding.
   	 */
   	public void init(Context context, int loadingImg, int emptyImgUrl, int failImgUrl, int radius){	
   		File cacheDir = StorageUtils.getCacheDirectory(context);
   		// Loader threads run two steps below normal priority. The disc cache is capped at
   		// 10*1024*1024 = 10,485,760 bytes, and LIFO order loads the most recently requested image
   		// first.
   		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
   		.threadPriority(Thread.NORM_PRIORITY - 2)
            .denyCacheImageMultipleSizesInMemory()
            .discCache(new TotalSizeLimitedDiscCache(cacheDir, new Md5FileNameGenerator(), 10*1024*1024))
            .tasksProcessingOrder(QueueProcessingType.LIFO)
            .writeDebugLogs() // Remove for release app
            .build();
   		// Initialize ImageLoader with configuration.
   		imageLoader = ImageLoader.getInstance();
   		imageLoader.init(config);
    	
    	options = new DisplayImageOptions.Builder()
    		.showStubImage(loadingImg)// 加载中显示的图片
            .showImageForEmptyUri(emptyImgUrl)// 图片URL为空时显示 
            .showImageOnFail(failImgUrl) // 图片解码异常时的显示 
            .cacheInMemory(true)//启用内存缓存
            .cacheOnDisc(true)//启用硬盘缓存
            .displayer(new RoundedBitmapDisplayer(radius))
            .build();
	}
	
    public void displayImage(String imgUrl, ImageView imgView){	
    	// Any exception from the load call is printed and not rethrown.
    	try {
    	imageLoader.displayImage(imgUrl, imgView, options, imageListener);
    	}catch (Exception e){
            e.printStackTrace();
		}
    }
}

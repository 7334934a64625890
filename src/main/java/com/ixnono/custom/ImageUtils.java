/*
 * Crops a bitmap to a circle: it takes the largest square, the top square of a tall image or the
 * horizontally centred square of a wide one, paints a filled circle of that size, then draws the
 * source through it with SRC_IN so only pixels inside the circle remain.
 */
package com.ixnono.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

public class ImageUtils {
	public static Bitmap cropToCircle(Bitmap bitmap){
		int width=bitmap.getWidth();
		int height=bitmap.getHeight();
		float left,top,right,bottom,dstLeft,dstTop,dstRight,dstBottom,sampleSize;
		if(width<=height){
		top=0;
		bottom=width;
		left=0;
		right=width;
		
		height=width;
		dstLeft=0;
		dstTop=0;
		dstRight=width;
		dstBottom=width;
		sampleSize=width/2;
		}
		else {
			// For a 300x200 image: left=50 and right=250, so the source square (50,0)-(250,200)
			// maps to a 200x200 output drawn with radius 100.
			left=(width-height)/2;
			top=0;
			right=width-left;
			bottom=height;
			
			width=height;
			dstLeft=0;
			dstTop=0;
			dstRight=height;
			dstBottom=height;
			sampleSize=height/2;
		}
		Bitmap output=Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas=new Canvas(output);
		Paint paint=new Paint();
		Rect src=new Rect((int)left,(int)top,(int)right,(int)bottom);
		Rect dst=new Rect((int)dstLeft,(int)dstTop,(int)dstRight, (int)dstBottom);
		RectF rectF=new RectF(dst);
		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);
		canvas.drawRoundRect(rectF, sampleSize, sampleSize, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, src, dst, paint);
				
		return output;
		
	}
}

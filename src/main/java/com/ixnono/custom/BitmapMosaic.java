/*
 * Pixelates one rectangle of a bitmap. mosaic copies every pixel into an array and walks the
 * rectangle in square blocks. For each block, fillBlock paints it with one colour sampled near its
 * centre. A new ARGB_8888 bitmap is then built from the array, so the input bitmap is not changed.
 */
package com.ixnono.custom;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class BitmapMosaic {

	public static Bitmap mosaic(Bitmap bitmap, Rect mosaicRect, int pixelLength) {
		if(bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0 || bitmap.isRecycled()) {
			throw new RuntimeException("bad bitmap to add mosaic");
		}
		// Blocks are at least 4 pixels on a side.
		if(pixelLength < 4) pixelLength = 4;
		if(mosaicRect == null) {
			mosaicRect = new Rect();
		}
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		// A null or empty rectangle means the whole bitmap, and an empty Rect passed by the caller
		// is overwritten with these bounds.
		if(mosaicRect.isEmpty()) {
			mosaicRect.set(0, 0, w, h);
		}
		int rw = mosaicRect.width();
		int rh = mosaicRect.height();
		
		int[] pixels = new int[w*h];
		bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
		
		// mosaic by pixelLength
		int rBlock = (int) Math.ceil((float)rh/pixelLength);
		int cBlock = (int) Math.ceil((float)rw/pixelLength);
		for(int i=0; i<rBlock; i++) {
			for(int j=0; j<cBlock; j++) {
				// top and left are 1-based, and fillBlock subtracts 1 when it indexes the array.
				int top = mosaicRect.top + i*pixelLength + 1;
				int left = mosaicRect.left + j*pixelLength + 1;
				fillBlock(pixels, left, top, pixelLength, w,
						Math.min(mosaicRect.right, w), Math.min(mosaicRect.bottom, h));
			}
		}
		
		return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
	}

	private static void fillBlock(
			int[] pixels, int left, int top, int pixelLength, int w, int maxRight, int maxBottom) {
		// Right and bottom are clamped to the rectangle edge, capped at the bitmap size. For left
		// 9, length 4 and maxRight 10, right becomes 10, so only array columns 8 and 9 are filled.
		int right = left + pixelLength-1;
		if(right>maxRight) right=maxRight;
		int bottom = top + pixelLength-1;
		if(bottom>maxBottom) bottom=maxBottom;
		int y = top+pixelLength/2;
		if(y>maxBottom) y=maxBottom;
		int x = left + pixelLength/2;
		if(x>maxRight) x=maxRight;
		int center = y-1;
		center = center*w + x-1;
		int centerPixel = pixels[center];
		for(int i=top; i<=bottom; i++) {
			for(int j=left; j<=right; j++) {
				center = (i-1)*w+j-1;
				pixels[center] = centerPixel;
			}
		}
	}

}

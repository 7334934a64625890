/*
 * Turns gestures on a CircleLayout into actions by reading and writing that layout's
 * package-visible fields. A double tap fires its onDoubleTapListener. A fling posts a
 * CircleSpinRunnable whose signed speed depends on which quadrants the fling started and ended in.
 * A single tap finds the child under the finger, marks it selected and reports it to both item
 * listeners. Event positions are measured against the layout's circleWidth and circleHeight, so
 * the events should come from that layout.
 */
package com.tortaro.vas.miles.ui.views;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

//设置手势监听
class CircleGestureListener extends GestureDetector.SimpleOnGestureListener{
	final CircleLayout layout;

        CircleGestureListener(CircleLayout circlelayout)
        {
            super();
            layout = circlelayout;
        }
        
         //处理双击事件
        @Override
        public boolean onDoubleTap(MotionEvent motionevent)
        {
            // A double tap reuses the OnScrollFinishedListener callback; nothing else happens, and
            // the super result is returned.
            if (layout.onDoubleTapListener != null) { 
            	layout.onDoubleTapListener.onScrollFinished(); 
            }
            
            return super.onDoubleTap(motionevent);
        }

        //控制手势的滑动方式
        @Override
        public boolean onFling(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1)
        {
            boolean flag = false;
            if (layout.flingEnabled)
            {
                // Positions are shifted to the circle's center with y flipped so up is positive,
                // e.g. a touch at (0,0) on a 400x400 circle gives (-200, 200) before the quadrant
                // lookup.
                int i = CircleLayout.getQuadrant(motionevent.getX() - layout.circleWidth / 2, layout.circleHeight - motionevent.getY() - layout.circleHeight / 2);
                int j = CircleLayout.getQuadrant(motionevent1.getX() - layout.circleWidth / 2, layout.circleHeight - motionevent1.getY() - layout.circleHeight / 2);
                // When flag is set the combined speed is negated; these start and end quadrant
                // pairs, some gated on which velocity axis dominates, choose the spin direction.
                if (i == 2 && j == 2 && Math.abs(f) < Math.abs(f1) || i == 3 && j == 3 || i == 1 && j == 3 || i == 4 && j == 4 && Math.abs(f) > Math.abs(f1) || i == 2 && j == 3 || i == 3 && j == 2 || i == 3 && j == 4 || i == 4 && j == 3)
                {
                    flag = true;
                }
                // A fling between quadrants 2 and 4, in either direction, reverses only when the
                // layout's quadrantTouched[3] is true.
                if (i == 2 && j == 4 && layout.quadrantTouched[3])
                {
                    flag = true;
                }
                if (i == 4 && j == 2 && layout.quadrantTouched[3])
                {
                    flag = true;
                }
                if (flag)
                {
                    // The spin speed is the plain sum of the x and y fling velocities, e.g. f=300
                    // and f1=-100 give 200, or -200 when flag is set.
                    layout.post(new CircleSpinRunnable(layout, -1F * (f + f1)));
                } else
                {
                    layout.post(new CircleSpinRunnable(layout, f + f1));
                }
                // Consumes the fling whenever flinging is enabled; otherwise flag is still false
                // and the fling is reported as unhandled.
                return true;
            } else
            {
                return flag;
            }
        }

        //单击抬起
        @Override
        public boolean onSingleTapUp(MotionEvent motionevent)
        {
            boolean flag = true;
            // pointToPosition gives a negative index when no child is hit; then nothing is
            // selected and true is still returned.
            layout.tappedIndex = layout.pointToPosition(motionevent.getX(), motionevent.getY());
            if (layout.tappedIndex >= 0)
            {
                layout.tappedView = layout.getChildAt(layout.tappedIndex);
                layout.tappedView.setSelected(true);
                Log.e("child", (new StringBuilder()).append(layout.tappedIndex).toString());
                if (layout.tappedView != null)
                {
                    // Every tapped child is cast to CircleImageView, so other child types make
                    // this throw ClassCastException.
                    CircleImageView circleimageview = (CircleImageView)layout.tappedView;
                    // Both branches notify the same two listeners with the same arguments and
                    // differ only in the log tag, so taps on the already selected child are
                    // reported too.
                    if (layout.selectedIndex != layout.tappedIndex)
                    {
                        Log.e("rotaet", "not select");
                        if (circleimageview == null) {
                            return flag;
                        }
                        if (layout.onItemSelectedListener != null) {
                            layout.onItemSelectedListener.onItemSelected(layout.tappedView, layout.tappedIndex, layout.tappedView.getId(), circleimageview.getName());
                        }
                        if (layout.onItemClickListener != null) {
                            layout.onItemClickListener.onItemClick(layout.tappedView, layout.tappedIndex, layout.tappedView.getId(), circleimageview.getName());
                        }
                    }
                    else
                    {
                    	Log.e("roatet", "select");
                        if (layout.onItemSelectedListener != null) {
                        	layout.onItemSelectedListener.onItemSelected(layout.tappedView, layout.tappedIndex, layout.tappedView.getId(), circleimageview.getName());
                        }
                        if (layout.onItemClickListener != null){
                        	  layout.onItemClickListener.onItemClick(layout.tappedView, layout.tappedIndex, layout.tappedView.getId(), circleimageview.getName());
                        }
                    }
                } else
                {
                	flag = super.onSingleTapUp(motionevent);
                }
            }
            return flag;
        }

       
    }

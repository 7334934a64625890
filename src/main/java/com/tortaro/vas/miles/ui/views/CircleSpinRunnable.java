/*
 * Animates a CircleLayout spin one posted frame at a time: each run rotates by velocity/75,
 * divides velocity by 1.0666 and reposts itself until the speed falls to 5 or below. After that it
 * optionally makes a final snapping rotation and centers the selected child.
 */
package com.tortaro.vas.miles.ui.views;

//一个将已经定义好的转速叠加到回调函数的类
class CircleSpinRunnable implements Runnable{
	
		//动画开始的速度
        private float velocity;
        boolean snapPending;
        final CircleLayout layout;
        float anglePerChild;
        
        public CircleSpinRunnable(CircleLayout circlelayout, float f)
        {
            this(circlelayout, f, true);
        }

        //构造函数
        public CircleSpinRunnable(CircleLayout circlelayout, float f, boolean flag)
        {
            snapPending = true;
            layout = circlelayout;
            snapPending = true;
            velocity = f;
            // Integer division, e.g. 7 children give 51 rather than 51.43; a layout with no
            // children throws ArithmeticException here.
            anglePerChild = 360 / circlelayout.getChildCount();
            snapPending = flag;
        }

        public void run()
        {
            if (Math.abs(velocity) > 5F && layout.allowRotating)
            {
                if (layout.snapToCenter)
                {
                	//先判断速度是否小于200并且距离加速还是减速点的角度小于2度
                    if (Math.abs(velocity) < 200F && Math.abs(layout.currentAngle - layout.startAngle) % anglePerChild < 2F)
                    {
                        layout.rotateButtons(velocity / 75F, true);
                        return;
                    } else
                    {
                        layout.rotateButtons(velocity / 75F, false);
                        // Starting from 1000, the speed needs about 83 frames to drop to 5.
                        velocity = velocity / 1.0666F;
                        layout.post(this);
                        return;
                    }
                } else
                {
                    layout.rotateButtons(velocity / 75F, false);
                    velocity = velocity / 1.0666F;
                    layout.post(this);
                    return;
                }
            }
            // Reached once the spin has died down or rotation is disallowed; clearing snapPending
            // turns any later run into a no-op.
            if (snapPending)
            {
                layout.rotateButtons(velocity / 75F, true);
                snapPending = false;
                layout.rotateViewToCenter((CircleImageView)layout.getChildAt(layout.selectedIndex), true);
            }
        }

        
}

package com.ixnono.fragment;

class AutoScrollTask implements Runnable {
    final FourthPageFragment fragment;

    AutoScrollTask(final FourthPageFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        // The position is read and updated on the handler's thread, the same thread that handles swipes.
        fragment.handler.post(new Runnable() {
            public void run() {
                synchronized (fragment.bannerPager) {
                    System.out.println("currentItem: " + fragment.currentPosition);
                    // Wraps to 0 after the last image, e.g. with 4 images 3 becomes 0. An empty image list
                    // throws ArithmeticException.
                    fragment.currentPosition = (fragment.currentPosition + 1) % fragment.bannerImages.size();
                    // The pager is changed only through the handler message.
                    fragment.handler.obtainMessage().sendToTarget();
                }
            }
        });
    }
}

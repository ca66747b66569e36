/*
 * A polling runnable that settles the wheel after a scroll. While the position still changes, it
 * records it and reposts scrollerTask after checkDelay. Once two reads match, it selects an
 * aligned item directly or posts a snap to the nearer item.
 */
package com.dratalin.user.app.widget;

class WheelScrollTask implements Runnable {
    final WheelView wheelView;

    WheelScrollTask(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    public void run() {
        int newY = wheelView.getScrollY();
        // Scrolling has stopped: snap to the nearest item
        if (wheelView.lastScrollY - newY == 0) {
            // Example: an itemHeight of 50 and a lastScrollY of 130 give divided 2 and remainder
            // 30. Since 30 is over 25, the wheel snaps forward.
            int remainder = (wheelView.lastScrollY % wheelView.itemHeight);
            int divided = wheelView.lastScrollY / wheelView.itemHeight;
            if (remainder == 0) {
                wheelView.selectedIndex = divided + wheelView.offset;
                wheelView.notifySelected();

            } else {
                if (remainder > wheelView.itemHeight / 2)
                    wheelView.post(new WheelSnapNextTask(this, remainder, divided));
                else
                    wheelView.post(new WheelSnapPrevTask(this, remainder, divided));
            }
        } else {
            wheelView.lastScrollY = wheelView.getScrollY();
            wheelView.postDelayed(wheelView.scrollerTask, wheelView.checkDelay);
        }

    }
}

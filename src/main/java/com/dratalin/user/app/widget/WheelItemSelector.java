/*
 * Scrolls the wheel to itemIndex times the item height, then reports the wheel's selectedIndex and
 * that item to the listener, which must be set.
 */
package com.dratalin.user.app.widget;

class WheelItemSelector implements Runnable {
    final WheelView wheelView;
    final int itemIndex;

    WheelItemSelector(WheelView view, int newValue) {
        this.wheelView = view;
        this.itemIndex = newValue;
    }

    public void run() {
        wheelView.scrollTo(0, itemIndex * wheelView.itemHeight);
        wheelView.listener.onSelected(wheelView.selectedIndex, wheelView.items.get(wheelView.selectedIndex));
    }
}

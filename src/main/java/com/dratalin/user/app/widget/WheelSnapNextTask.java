/*
 * Finishes a forward snap. With lastScrollY 130, remainder 30 and itemHeight 50, it scrolls to 150
 * and selects divided plus the wheel's offset plus one.
 */
package com.dratalin.user.app.widget;

class WheelSnapNextTask implements Runnable {

    final WheelScrollTask outer;
    final int offset;
    final int itemIndex;

    WheelSnapNextTask(WheelScrollTask outer, int remainder, int divided) {
        this.outer = outer;
        offset = remainder;
        itemIndex = divided;
    }

    public void run() {
        outer.wheelView.smoothScrollTo(0, outer.wheelView.lastScrollY - offset + outer.wheelView.itemHeight);
        outer.wheelView.selectedIndex = itemIndex + outer.wheelView.offset + 1;
        outer.wheelView.notifySelected();
    }
}

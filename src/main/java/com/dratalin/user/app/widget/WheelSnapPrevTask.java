/*
 * Finishes a backward snap. Subtracting the remainder returns to the item boundary, so 120 minus
 * 20 gives 100, and the selection is divided plus the wheel's offset.
 */
package com.dratalin.user.app.widget;

class WheelSnapPrevTask implements Runnable {

    final WheelScrollTask outer;
    final int offset;
    final int itemIndex;

    WheelSnapPrevTask(WheelScrollTask wheelScrollTask, int remainder, int divided) {
        outer = wheelScrollTask;
        offset = remainder;
        itemIndex = divided;
    }

    public void run() {
        outer.wheelView.smoothScrollTo(0, outer.wheelView.lastScrollY - offset);
        outer.wheelView.selectedIndex = itemIndex + outer.wheelView.offset;
        outer.wheelView.notifySelected();
    }
}

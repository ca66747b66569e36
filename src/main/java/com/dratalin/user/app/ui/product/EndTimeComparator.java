/*
 * Sorts red packets by endTime in ascending order, so the packet that ends soonest comes first.
 * RedPackageSorter sorts the usable list with it.
 */
package com.dratalin.user.app.ui.product;

import com.dratalin.user.app.bean.RedPackageInfo;

import java.util.Comparator;

class EndTimeComparator implements Comparator {

    final RedPackageSorter sorter;

    EndTimeComparator(RedPackageSorter sorter) {
        this.sorter = sorter;
    }

    @Override
    public int compare(Object first, Object second) {

        return compareByEndTime((RedPackageInfo) first,(RedPackageInfo) second);
    }


    public int compareByEndTime(RedPackageInfo first, RedPackageInfo second) {

        // The first argument's endTime must not be null, because compareTo is called on it.
        return first.endTime.compareTo(second.endTime);
    }
}

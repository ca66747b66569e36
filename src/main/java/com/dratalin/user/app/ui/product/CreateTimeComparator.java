/*
 * Sorts red packets newest first by createTime: the operands are swapped, so a later time sorts
 * ahead. RedPackageSorter uses it for the unusable list.
 */
package com.dratalin.user.app.ui.product;

import com.dratalin.user.app.bean.RedPackageInfo;

import java.util.Comparator;

class CreateTimeComparator implements Comparator {

    final RedPackageSorter sorter;

    CreateTimeComparator(RedPackageSorter sorter) {
        this.sorter = sorter;
    }

    @Override
    public int compare(Object first, Object second) {

        return compareByCreateTime((RedPackageInfo) first,(RedPackageInfo) second);
    }

    public int compareByCreateTime(RedPackageInfo first, RedPackageInfo second) {

        // The second argument's createTime must not be null, because compareTo is called on it.
        return second.createTime.compareTo(first.createTime);
    }

}

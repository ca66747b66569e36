// Stand-in for the bottom tab indicator library: a ViewPager adapter that gives each page's tab icon.
package com.huaxiafinance.lc.bottomindicator;

public interface IconTabProvider {
    int getPageIconResId(int position);
}

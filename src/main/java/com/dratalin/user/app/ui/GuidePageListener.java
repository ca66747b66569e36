/*
 * Page listener for the guide pager that reads and updates state held on GuideActivity. It shows
 * the experience button only on the last page and moves the white dot to the selected page.
 */
package com.dratalin.user.app.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.dratalin.user.app.R;

class GuidePageListener implements ViewPager.OnPageChangeListener {

    final GuideActivity guide;

    GuidePageListener(GuideActivity guide) {
        this.guide = guide;
    }

    @Override
    public void onPageSelected(int position) {

        // The button is only shown on the last page
        if (position == guide.pageViews.size() - 1) {
            guide.experienceButton.setVisibility(View.VISIBLE);
        } else {
            guide.experienceButton.setVisibility(View.GONE);
        }
        // With several dots, the new page's dot turns white and the dot at the old currentPage
        // turns grey. A single dot is only whitened, and null dots are left alone.
        if (guide.dotViews != null && guide.dotViews.size() > 1) {
            ((ImageView) guide.dotViews.get(position)).setImageResource(R.drawable.point_white);
            ((ImageView) guide.dotViews.get(guide.currentPage)).setImageResource(R.drawable.point_grey);
        } else if (guide.dotViews != null && guide.dotViews.size() == 1) {
            ((ImageView) guide.dotViews.get(position)).setImageResource(R.drawable.point_white);
        }
        // currentPage is updated last, because the painting above needs the previous index.
        guide.currentPage = position;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

/*
 * setViewPager builds one TextView tab per page, registers this view as a page change listener on
 * the pager, and forwards every pager event to an optional second listener. A tap sets the pager's
 * page from the tab's tag. Page selection updates each tab's selected state, which drives the
 * colour state list if one was given. dispatchDraw paints the full-width bottom line, then the
 * underline under the current tab, which slides between tabs by the scroll offset.
 */
package com.dratalin.user.app.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratalin.user.app.chat.DensityUtil;

/**
 * 与ViewPager联动的标题栏: 标题取自PagerAdapter.getPageTitle, 点击标题切换页面,
 * 选中标题下画指示线(随页面滑动), 整个标题栏底部画一条分隔线
 */
public class TitleIndicator extends LinearLayout implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * One paint serves both lines and is recoloured before each rectangle.
     */
    private final Paint paint = new Paint();
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * In sp, the unit TextView.setTextSize uses by default.
     */
    private float textSize = 15;
    /**
     * Zero means no colour list is applied, and the tabs keep the default text colour.
     */
    private int textColorResId;
    private int itemPaddingTop;
    private int itemPaddingBottom;
    private boolean allInScreen = true;
    /**
     * Both line heights start at zero, so neither line shows until it is set.
     */
    private float itemUnderHeight;
    private int itemUnderColor;
    private float tabUnderHeight;
    private int tabUnderColor;

    /** 当前页和它向下一页滑过的比例, 决定指示线的位置 */
    private int position;
    private float positionOffset;

    public TitleIndicator(Context context) {
        this(context, null);
    }

    public TitleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    public void setTextSize(float sp) {
        textSize = sp;
    }

    public void setTextColorResId(int colorStateListResId) {
        textColorResId = colorStateListResId;
    }

    public void setItemPaddingTop(int px) {
        itemPaddingTop = px;
    }

    public void setItemPaddingBottom(int px) {
        itemPaddingBottom = px;
    }

    /** true: 标题平分整个宽度; false: 标题按内容宽度排列 */
    public void setIsAllInScreen(boolean allInScreen) {
        this.allInScreen = allInScreen;
    }

    public void setItemUnderHeight(float px) {
        itemUnderHeight = px;
    }

    public void setItemUnderColor(int color) {
        itemUnderColor = color;
    }

    public void setTabUnderHeight(float px) {
        tabUnderHeight = px;
    }

    public void setTabUnderColor(int color) {
        tabUnderColor = color;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    /**
     * 按ViewPager的适配器生成标题, 样式须在此之前设置
     */
    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        // Added rather than set, so other page listeners on the pager keep working.
        pager.addOnPageChangeListener(this);
        // Old tabs are dropped, so a new pager or adapter rebuilds the row from scratch.
        removeAllViews();
        // The pager must already have an adapter. The count is read only here, so later adapter
        // changes need another call.
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(textSize);
            // Equal-width tabs need no side padding. Content-width tabs get 16 dip on each side.
            int side = allInScreen ? 0 : DensityUtil.dip2px(getContext(), 16);
            tab.setPadding(side, itemPaddingTop, side, itemPaddingBottom);
            if (textColorResId != 0) {
                // A state list lets the selected flag from selectTab change the text colour.
                tab.setTextColor(getResources().getColorStateList(textColorResId));
            }
            // The page index, which onClick reads back.
            tab.setTag(i);
            tab.setOnClickListener(this);
            // Width 0 with weight 1 splits the width equally. For example, 3 tabs in 360 px get
            // 120 px each.
            addView(tab, allInScreen ? new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1)
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        // Syncs to the pager's current page, because no scroll event arrives before the first
        // swipe.
        position = pager.getCurrentItem();
        selectTab(position);
    }

    private void selectTab(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }

    @Override
    public void onClick(View view) {
        // The pager then reports the change back through onPageSelected.
        viewPager.setCurrentItem((Integer) view.getTag());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the left page of the pair being shown, and positionOffset is the fraction
        // towards the next page. A redraw follows each step, so the underline tracks the finger.
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Only the tab states change here. The underline position comes from onPageScrolled.
        selectTab(position);
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The lines are drawn after the children, so they sit on top of the tabs.
        super.dispatchDraw(canvas);
        int height = getHeight();
        paint.setColor(tabUnderColor);
        // A strip tabUnderHeight px tall across the whole width.
        canvas.drawRect(0, height - tabUnderHeight, getWidth(), height, paint);
        View tab = getChildAt(position);
        // No tab exists before setViewPager or with an empty adapter, so in that case only the
        // bottom line is drawn.
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = getChildAt(position + 1);
        // Interpolates towards the next tab. For example, left 0, next left 120 and offset 0.25
        // give 30. right moves the same way, so the width follows tabs of different widths.
        if (next != null && positionOffset > 0) {
            left += (next.getLeft() - left) * positionOffset;
            right += (next.getRight() - right) * positionOffset;
        }
        paint.setColor(itemUnderColor);
        // itemUnderHeight px tall, drawn over the bottom line.
        canvas.drawRect(left, height - itemUnderHeight, right, height, paint);
    }
}

/*
 * Vertical text picker built from a ScrollView holding a LinearLayout of TextViews. Blank rows pad
 * each end and the view is sized to 2*offset+1 rows, so the middle row is the selected one.
 * Scrolling recolours the row nearest the middle. On finger up, scrollerTask is posted to settle
 * on a row, and setSeletion posts WheelItemSelector. The row height is measured once, from the
 * first row created.
 */
package com.dratalin.user.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dratalin.user.app.chat.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择: 竖直滚动的文字列表, 上下各补offset个空白项, 中间一项为选中项(两条线之间).
 * selectedIndex 含offset, 即第一项为offset
 */
public class WheelView extends ScrollView {

    /**
     * A class rather than an interface, so an anonymous subclass can leave onSelected empty.
     */
    public static class OnWheelViewListener {
        public void onSelected(int selectedIndex, String item) {
        }
    }

    private static final int COLOR_SELECTED = Color.parseColor("#333333");
    private static final int COLOR_NORMAL = Color.parseColor("#bbbbbb");

    private LinearLayout views;
    List<String> items;
    /**
     * Must be set before setItems, because the padding and the measured height both use it.
     */
    int offset = 1;
    int selectedIndex = 1;
    /**
     * Zero until the first row is created. Until then recolouring is skipped and the parent's
     * height spec is used.
     */
    int itemHeight = 0;
    int lastScrollY;
    int viewWidth;
    /**
     * Delay in ms used when posting scrollerTask after the finger lifts.
     */
    int checkDelay = 50;
    Paint paint;
    Runnable scrollerTask = new WheelScrollTask(this);
    OnWheelViewListener listener;

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        setVerticalScrollBarEnabled(false);
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
        paint = new Paint();
        paint.setColor(Color.parseColor("#83cde6"));
        // One dip, converted to pixels for this screen.
        paint.setStrokeWidth(DensityUtil.dip2px(context, 1));
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> list) {
        // Works on a copy, so the padding never changes the caller's list. For example, [a,b] with
        // offset 1 becomes ["",a,b,""].
        items = new ArrayList<>(list);
        for (int i = 0; i < offset; i++) {
            items.add(0, "");
            items.add("");
        }
        // Old rows are removed, so calling setItems again replaces the list instead of appending
        // to it.
        views.removeAllViews();
        for (String item : items) {
            views.addView(createItemView(item));
        }
        // Colours the rows for the current scroll position. requestLayout then lets onMeasure
        // apply the row height that is now known.
        refreshItemView(getScrollY());
        requestLayout();
    }

    private TextView createItemView(String item) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv.setGravity(Gravity.CENTER);
        int padding = DensityUtil.dip2px(getContext(), 12);
        tv.setPadding(padding, padding, padding, padding);
        tv.setText(item);
        // Only the first row is measured, with unspecified specs. The other rows are taken to
        // share its height, since all are single line with the same padding.
        if (itemHeight == 0) {
            tv.measure(0, 0);
            itemHeight = tv.getMeasuredHeight();
        }
        return tv;
    }

    /**
     * 选中项在第position项(不含offset)
     */
    public void setSeletion(int position) {
        // For example, position 0 with offset 1 gives selectedIndex 1. The scroll is posted, so it
        // runs later on the UI thread, not during this call.
        selectedIndex = position + offset;
        post(new WheelItemSelector(this, position));
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.listener = listener;
    }

    /**
     * 选中区域的上下边界
     */
    int[] selectedAreaBorder() {
        // For example, itemHeight 60 with offset 1 gives [60,120], the band of the middle row.
        return new int[]{itemHeight * offset, itemHeight * (offset + 1)};
    }

    void notifySelected() {
        if (listener != null) {
            listener.onSelected(selectedIndex, items.get(selectedIndex));
        }
    }

    private void refreshItemView(int y) {
        if (itemHeight == 0) {
            return;
        }
        // The top visible row is y/itemHeight, and the middle row is offset rows below it. A row
        // scrolled more than halfway past moves the pick on. For example, with itemHeight 60,
        // offset 1 and y 100: 1+1=2, and 100%60=40 is more than 30, so the pick is row 3.
        int position = y / itemHeight + offset;
        if (y % itemHeight > itemHeight / 2) {
            position++;
        }
        for (int i = 0; i < views.getChildCount(); i++) {
            ((TextView) views.getChildAt(i)).setTextColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Once a row height is known, the view is exactly 2*offset+1 rows tall. For example, 3
        // rows of 60 gives 180.
        if (itemHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        // A new background is made on each size change, after viewWidth is stored.
        setBackgroundDrawable(new WheelDividerDrawable(this));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Recolouring on every scroll step keeps the highlight on the middle row during flings
        // too.
        refreshItemView(t);
    }

    /**
     * 松手后等滚动停下, 再对齐到最近的一项(WheelScrollTask)
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Stores the lift position for scrollerTask, which runs checkDelay ms later, when a
            // fling may still be moving.
            lastScrollY = getScrollY();
            postDelayed(scrollerTask, checkDelay);
        }
        // The event still goes to ScrollView, so normal dragging and flinging work.
        return super.onTouchEvent(ev);
    }
}

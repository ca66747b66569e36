/*
 * Draws the theme's listDivider drawable as strips below and to the right of every visible child
 * and reserves space for them. getItemOffsets uses the span count and the adapter's total item
 * count to decide whether a position sits in the last row or the last column and sets the offsets
 * to match. Strips and offsets both use half the drawable's intrinsic size, so the drawn strips
 * fill the reserved gaps. Only GridLayoutManager and StaggeredGridLayoutManager get the row and
 * column checks.
 */
package com.dratalin.user.app.ui.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Resolved against the context's theme, so the divider follows whatever listDivider the theme
     * defines.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    private Drawable divider;

    public DividerGridItemDecoration(Context context) {
        // The TypedArray is recycled straight after reading; the drawable is kept for every later
        // draw.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Horizontal strips are drawn first and vertical strips second, so where they meet the
        // vertical one is painted on top.
        drawHorizontalDividers(c, parent);
        drawVerticalDividers(c, parent);
    }

    /**
     * The -1 only reaches isLastRow and isLastColumn for other layout managers, and both then
     * return false without using it.
     */
    private int getSpanCount(RecyclerView parent) {
        // 列数
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager)
                    .getSpanCount();
        }
        return spanCount;
    }

    public void drawHorizontalDividers(Canvas c, RecyclerView parent) {

        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // The strip spans the child's width plus side margins, and its right end extends by
            // half the divider width to cover the corner under the vertical strip.
            final int left = child.getLeft() - params.leftMargin;
            final int right = child.getRight() + params.rightMargin
                    + divider.getIntrinsicWidth() / 2;
            // Starts just below the child's bottom margin and is half the divider height thick,
            // matching the bottom offset from getItemOffsets.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top
                    + divider.getIntrinsicHeight() / 2;
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    public void drawVerticalDividers(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            // Starts just past the child's right margin and is half the divider width wide,
            // matching the right offset.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth() / 2;

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    //判断时候是最后一列
    private boolean isLastColumn(RecyclerView parent, int pos, int spanCount,
                                 int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {

            // For a grid, every spanCount-th position ends a column: with 3 spans, positions 2, 5
            // and 8. Spans wider than one cell are not taken into account.
            if ((pos + 1) % spanCount == 0) {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager)
                    .getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {

                if ((pos + 1) % spanCount == 0) {
                    return true;
                }
            } else {
                // Finds where the last line starts. For example, 10 items in 3 spans gives 9, so only
                // position 9 qualifies, and 9 items give 6.
                childCount = childCount - (childCount % spanCount == 0 ? spanCount : childCount % spanCount);

                if (pos >= childCount) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isLastRow(RecyclerView parent, int pos, int spanCount,
                              int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // Removes the last row's items from the count to find where that row starts. For
            // example, 8 items in 4 spans give 4, so positions 4 to 7 qualify; 7 items give 7 - 3
            // = 4, so positions 4 to 6 do.
            childCount = childCount - (childCount % spanCount == 0 ? spanCount : childCount % spanCount);

            if (pos >= childCount) {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager)
                    .getOrientation();

            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                childCount = childCount - (childCount % spanCount == 0 ? spanCount : childCount % spanCount);

                if (pos >= childCount) {
                    return true;
                }
            } else {
                // In a horizontal staggered grid each span is a row, so every spanCount-th
                // position ends a line.
                if ((pos + 1) % spanCount == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition,
                               RecyclerView parent) {
        // 设置offset

        int spanCount = getSpanCount(parent);
        //判断总数是否可以整除
        int childCount = parent.getAdapter().getItemCount();

        // The last-row check comes first, so an item in both the last row and the last column gets
        // a right offset and no bottom offset.
        if (isLastRow(parent, itemPosition, spanCount, childCount)) {// 如果是最后一行，则不需要绘制底部

            outRect.set(0, 0, divider.getIntrinsicWidth() / 2, 0);
        } else if (isLastColumn(parent, itemPosition, spanCount, childCount)) {// 如果是最后一列，则不需要绘制右边

            outRect.set(0, 0, 0, divider.getIntrinsicHeight() / 2);
        } else {
            outRect.set(
                    0,
                    0,
                    divider.getIntrinsicWidth() / 2,
                    divider.getIntrinsicHeight() / 2
            );
        }

    }
}

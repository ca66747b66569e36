/*
 * A vertically flipping notice strip built on ViewFlipper. It reads interval, animation duration,
 * text size, colour and alignment from XML attributes, then shows each entry of the notices list
 * as one TextView child. Notices come in either as a whole list through setNoticesAndStart, or one
 * at a time through addNoticeWhenLaidOut. The second path registers a layout listener and goes
 * through addNoticeText, which needs the view's width. Every change rebuilds all children through
 * refreshViews, and flipping runs only when there is more than one notice.
 */
package com.dratalin.user.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dratalin.user.app.R;
import com.dratalin.user.app.chat.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 垂直滚动公告控件
 */
public class MarqueeView extends ViewFlipper {
    private static final int ALIGN_LEFT = 0;
    private static final int ALIGN_CENTER = 1;
    private static final int ALIGN_RIGHT = 2;

    /**
     * Set only when the attribute is present, so the durations in the anim resources are kept
     * unless XML overrides them.
     */
    private boolean hasAnimDuration = false;

    private List<String> notices;

    private int flipInterval = 2000;
    private int animDuration = 500;

    /**
     * Held in sp; addNoticeText also uses it as a rough width of one character in dp.
     */
    private int textSize = 14;
    private int textColor = Color.WHITE;
    private int gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;

    private Context context;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs, 0);
    }

    private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        if (notices == null) {
            notices = new ArrayList<>();
        }
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.MarqueeViewStyle, defStyleAttr, 0);
        flipInterval = ta.getInteger(R.styleable.MarqueeViewStyle_mvInterval, flipInterval);
        hasAnimDuration = ta.hasValue(R.styleable.MarqueeViewStyle_mvAnimDuration);
        animDuration = ta.getInteger(R.styleable.MarqueeViewStyle_mvAnimDuration, animDuration);
        if (ta.hasValue(R.styleable.MarqueeViewStyle_mvTextSize)) {
            // getDimension returns pixels, so the value is turned back into sp before it is stored
            // and later passed to setTextSize.
            textSize = (int) ta.getDimension(R.styleable.MarqueeViewStyle_mvTextSize, textSize);
            textSize = DensityUtil.px2sp(this.context, textSize);
        }
        textColor = ta.getColor(R.styleable.MarqueeViewStyle_mvTextColor, textColor);
        // An unknown value matches no case and leaves the default left, vertically centred
        // alignment.
        int gravityType = ta.getInt(R.styleable.MarqueeViewStyle_mvGravity, ALIGN_LEFT);
        switch (gravityType) {
            case ALIGN_LEFT:
                gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                break;
            case ALIGN_CENTER:
                gravity = Gravity.CENTER;
                break;
            case ALIGN_RIGHT:
                gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                break;
        }
        ta.recycle();

        setFlipInterval(flipInterval);
        Animation animIn = AnimationUtils.loadAnimation(this.context, R.anim.anim_marquee_in);
        if (hasAnimDuration) {
            animIn.setDuration(animDuration);
        }
        setInAnimation(animIn);
        Animation animOut = AnimationUtils.loadAnimation(this.context, R.anim.anim_marquee_out);
        if (hasAnimDuration) {
            animOut.setDuration(animDuration);
        }
        setOutAnimation(animOut);
    }

    /**
     * Null or empty notices are ignored. Each call registers a new listener, so the notice is
     * handled on a later global layout pass rather than now.
     */
    public void addNoticeWhenLaidOut(String notice) {
        if (!TextUtils.isEmpty(notice)) {
            ViewTreeObserver viewTreeObserver = this.getViewTreeObserver();
            viewTreeObserver.addOnGlobalLayoutListener(new MarqueeLayoutListener(this, notice));
        }
    }

    /**
     * Keeps the caller's list itself as the backing list, so later additions change that list.
     */
    public void setNoticesAndStart(List<String> notices) {
        setNotices(notices);
        refreshViews();
    }

    /**
     * Splits the notice into chunks that fit one line. Example: a 300 dp width at text size 14
     * gives 21 characters a line, and a 50-character notice becomes chunks [0,21), [21,42) and
     * [42,50).
     */
    final void addNoticeText(String notice, int marqueeViewWidth) {
        int textLength = notice.length();
        marqueeViewWidth = DensityUtil.px2dp(context, marqueeViewWidth);
        // At least one character a piece, even on a view narrower than the text size.
        int widthNumber = Math.max(1, marqueeViewWidth / textSize);
        // A width of zero means the view has not been laid out. This throws instead of splitting
        // against a fake width.
        if (marqueeViewWidth == 0) {
            throw new RuntimeException("Please set MarqueeView width !");
        }
        if (textLength <= widthNumber) {
            notices.add(notice);
        } else {
            // Ceiling division: one more chunk when characters are left over.
            int noticeNumber = textLength / widthNumber + (textLength % widthNumber != 0 ? 1 : 0);
            for (int index = 0; index < noticeNumber; index++) {
                int start = index * widthNumber;
                int end = (index + 1) * widthNumber >= textLength ? textLength : (index + 1) * widthNumber;
                String text = notice.substring(start, end);
                notices.add(text);
            }
        }
        // Rebuilds every child view, not only the new chunks.
        refreshViews();
    }

    /**
     * Returns false when there is nothing to show, and leaves any existing children untouched.
     */
    public boolean refreshViews() {
        if (notices == null || notices.size() == 0) {
            return false;
        }
        // Children are recreated from scratch, so each index tag matches the current list order.
        removeAllViews();
        for (int index = 0; index < notices.size(); index++) {
            TextView textView = createNoticeView(notices.get(index), index);
            textView.setOnClickListener(new MarqueeClickListener(this, index, textView));
            addView(textView);
        }
        if (notices.size() > 1) {
            startFlipping();
        }
        return true;
    }

    private TextView createNoticeView(String notice, int index) {
        TextView textView = new TextView(context);
        textView.setGravity(gravity);
        textView.setText(notice);
        textView.setTextColor(textColor);
        textView.setTextSize(textSize);
        // The index tag is what getPosition reads back from the view currently shown.
        textView.setTag(index);
        return textView;
    }

    public int getPosition() {
        return (int) getCurrentView().getTag();
    }

    public List<String> getNotices() {
        return notices;
    }

    public void setNotices(List<String> notices) {
        this.notices = notices;
    }

    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }

}

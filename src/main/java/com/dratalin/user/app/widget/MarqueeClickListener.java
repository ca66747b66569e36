/*
 * Click listener for one marquee item. It captures the item's index and TextView when created and
 * passes both to the MarqueeView's onItemClickListener.
 */
package com.dratalin.user.app.widget;

import android.view.View;
import android.widget.TextView;

class MarqueeClickListener implements View.OnClickListener{
    final int index;
    final TextView textView;
    final MarqueeView marquee;

    MarqueeClickListener(final MarqueeView marquee, final int index, final TextView textView) {
        this.marquee = marquee;
        this.index = index;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so it may be set after the items exist.
        if(marquee.onItemClickListener != null) {
            marquee.onItemClickListener.onItemClick(index, textView);
        }

    }
}

/*
 * Runnable that turns a raw news list into at most five title strings and passes them to the home
 * view's showMarquee.
 */
package com.dratalin.user.app.account;

import com.dratalin.user.app.bean.MarqueeViewNewsBean;

import java.util.ArrayList;
import java.util.List;

class MarqueeTitlesTask implements Runnable {
    final MarqueeCallback callback;
    final List list;

    MarqueeTitlesTask(MarqueeCallback parent, List list){
        callback = parent;
        this.list = list;
    }
    @Override
    public void run() {
        List<String> titles = new ArrayList<>();
        // Caps the count at five: a 10-item list yields 5 titles, a 3-item list yields 3, and an
        // empty list yields an empty titles list.
        int size = list.size() > 5 ? 5 : list.size();

        for (int i = 0; i < size;  i++) {
            // The list is raw, so each element is cast, and an element of another type would throw
            // ClassCastException.
            MarqueeViewNewsBean bean = (MarqueeViewNewsBean)list.get(i);
            titles.add(bean.getTitle());
        }
        callback.presenter.view.showMarquee(titles);
    }
}

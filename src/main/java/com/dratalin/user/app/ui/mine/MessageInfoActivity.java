/*
 * Shows one message or news item passed in the starting Intent. A Message under the "message"
 * extra takes precedence. Otherwise a MarqueeViewNewsBean under "news" is shown, with its HTML
 * content rendered through Html.fromHtml. In every case the content view is then set up for web
 * links.
 */
package com.dratalin.user.app.ui.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dratalin.user.app.ActivityCollector;
import com.dratalin.user.app.R;
import com.dratalin.user.app.bean.MarqueeViewNewsBean;
import com.dratalin.user.app.bean.Message;
import com.dratalin.user.app.chat.MoneyFormatter;
import com.dratalin.user.app.ui.base.ToolbarActivity;

public class MessageInfoActivity extends ToolbarActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_time)
    TextView mTvTime;

    @BindView(R.id.tv_content)
    TextView mTvContent;

    @Override
    public boolean isBackButtonVisible() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_info;
    }

    @Override
    protected void initViews() {
        toolbarTitle.setText("消息内容");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ActivityCollector.onActivityCreated(this);
        loadMessageContent();
    }

    private void loadMessageContent() {
        Message message = (Message) getIntent().getSerializableExtra("message");
        MarqueeViewNewsBean newsBean = (MarqueeViewNewsBean) getIntent().getSerializableExtra("news");
        // When neither extra is present, all three views keep their layout text.
        if (message != null) {
            mTvTitle.setText(message.getTitle());
            // Message times go through MoneyFormatter.formatTime, while news items supply a time
            // string that is shown as is.
            mTvTime.setText(MoneyFormatter.formatTime(message.getCreateTime()));
            mTvContent.setText(message.getContent());
        } else if (newsBean != null) {
            mTvTitle.setText(newsBean.getTitle());
            mTvTime.setText(newsBean.getCreateTimeString());
            // The null image getter and tag handler arguments give Html.fromHtml no custom image
            // loading or tag handling.
            mTvContent.setText(Html.fromHtml(newsBean.getWapcontent(), null, null));
        }
        // These link settings are applied whichever branch ran, so the content view handles web
        // links the same way for messages and news.
        mTvContent.setAutoLinkMask(Linkify.WEB_URLS);
        mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }
}

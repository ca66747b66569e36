/*
 * Invite-rules screen: a toolbar activity with a back button whose layout has an invite button and
 * two text lines. onCreate binds the views before initSpannableText, so tv_1 and tv_2 exist when
 * the coloured text is set. A tap on the button opens a share dialog with the app icon, a fixed
 * title and message, and RetrofitClient.shareIndexUrl.
 */
package com.dratalin.user.app.ui.mine.invite;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dratalin.user.app.ActivityCollector;
import com.dratalin.user.app.R;
import com.dratalin.user.app.rest.RetrofitClient;
import com.dratalin.user.app.share.ShareHelper;
import com.dratalin.user.app.ui.base.ToolbarActivity;

/**
 * 邀请规则
 */

public class ActionRulesActivity extends ToolbarActivity {


    @BindView(R.id.btn_invite_friend)
    Button btn_invite_friend;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;


    @Override
    public boolean isBackButtonVisible() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_action_rules;
    }

    @Override
    protected void initViews() {
        toolbarTitle.setText("邀请规则");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.onActivityCreated(this);
        ButterKnife.bind(this);
        initSpannableText();
    }

    /**
     * Each string gets three spans that do not overlap: the normal colour before a marked part,
     * the highlight colour on it, and the normal colour after it. The offsets come from indexOf on
     * the same literal, so removing a marker character makes indexOf return -1 and setSpan throw.
     * In the first string 【 is at 2 and 】 at 7, so the spans are [0,2), [2,8) and [8,22).
     */
    private void initSpannableText(){
        SpannableString spannableString1 = new SpannableString("点击【立即邀请】按钮分享至朋友圈或微信好友。");
        spannableString1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.invite_friend_text_nomal)), 0,
                "点击【立即邀请】按钮分享至朋友圈或微信好友。".indexOf("【"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.invite_friend_text)),
                "点击【立即邀请】按钮分享至朋友圈或微信好友。".indexOf("【"), "点击【立即邀请】按钮分享至朋友圈或微信好友。".indexOf("】") + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.invite_friend_text_nomal)),
                "点击【立即邀请】按钮分享至朋友圈或微信好友。".indexOf("】") + 1, "点击【立即邀请】按钮分享至朋友圈或微信好友。".length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Here the highlight is the first "红包". 红 is at index 29 and 包 at 30, so the highlight
        // span is [29,31) and the normal spans are [0,29) and [31,length).
        SpannableString spannableString2 = new SpannableString("好友通过您的邀请链接注册并成功出借示例增或示例财，您即获得红包，多邀多得，上不封顶！");
        spannableString2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.invite_friend_text_nomal)), 0,
                "好友通过您的邀请链接注册并成功出借示例增或示例财，您即获得红包，多邀多得，上不封顶！".indexOf("红"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.invite_friend_text)),
                "好友通过您的邀请链接注册并成功出借示例增或示例财，您即获得红包，多邀多得，上不封顶！".indexOf("红"), "好友通过您的邀请链接注册并成功出借示例增或示例财，您即获得红包，多邀多得，上不封顶！".indexOf("包") + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.invite_friend_text_nomal)),
                "好友通过您的邀请链接注册并成功出借示例增或示例财，您即获得红包，多邀多得，上不封顶！".indexOf("包") + 1, "好友通过您的邀请链接注册并成功出借示例增或示例财，您即获得红包，多邀多得，上不封顶！".length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_1.setText(spannableString1);
        tv_2.setText(spannableString2);
    }

    @OnClick(R.id.btn_invite_friend)
    public void inviteFriend() {
        shareInvite();
    }

    /**
     * 分享到app平台。
     */
    private void shareInvite() {
        // A new ShareHelper is built on each tap. It is bound to this activity and shows its
        // dialog right away.
        ShareHelper mShare = new ShareHelper(ActionRulesActivity.this);
        mShare.share(R.mipmap.icon, "示例金融财富管理平台",
                "【示例金融】 - 好友邀你来拿红包，直抵本金！注册领红包。",
                RetrofitClient.shareIndexUrl)
                .showShareDialog();
    }
}

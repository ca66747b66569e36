/*
 * Collects feedback text and submits it through the shared API client. onCreate binds the views
 * with ButterKnife and gives the submit button a FeedbackButtonListener. submitFeedback checks the
 * trimmed text, puts the button into its loading state and sends the content.
 * FeedbackRequestCallback handles the reply, and the request is registered through
 * addSubscription.
 */
package com.dratalin.user.app.ui.mine.more;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dratalin.user.app.ActivityCollector;
import com.dratalin.user.app.R;
import com.dratalin.user.app.chat.ToastUtils;
import com.dratalin.user.app.ui.base.ToolbarActivity;
import com.dratalin.user.app.widget.MyClickButton;

import java.util.HashMap;
import java.util.Map;

/**
 * 意见反馈: 提交后由FeedbackRequestCallback提示并关闭页面
 */
public class FeedbackActivity extends ToolbarActivity {

    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.submit_btn)
    MyClickButton submit_btn;

    @Override
    public boolean isBackButtonVisible() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_feedback;
    }

    @Override
    protected void initViews() {
        toolbarTitle.setText("意见反馈");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.onActivityCreated(this);
        // submit_btn stays null until this bind runs, so the listener setup on the next line must
        // come after it.
        ButterKnife.bind(this);
        submit_btn.setOnMyClickListener(new FeedbackButtonListener(this));
    }

    final void submitFeedback() {
        String content = et_content.getText().toString().trim();
        // The text is trimmed first, so input made only of spaces counts as empty and nothing is
        // sent.
        if ("".equals(content)) {
            ToastUtils.showToast(this, "请输入您的意见或建议");
        } else {
            // Loading starts only on the send path. Empty input leaves the button as it was.
            submit_btn.startLoading();
            Map<String, String> map = new HashMap<>();
            map.put("content", content);
            addSubscription(apiClient.saveOrUpdateFeedback(map, new FeedbackRequestCallback(this)));
        }
    }
}

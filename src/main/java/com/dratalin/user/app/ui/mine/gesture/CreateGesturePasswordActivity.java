/*
 * Runs a two-pass lock-pattern setup as a small state machine over Stage values. The pattern
 * listener installed in onCreate receives the drawn patterns. Every screen change goes through
 * updateStage, which copies the chosen stage's texts and enable flags onto the header, both
 * buttons and the pattern view. onClick moves between stages from the bottom buttons. In
 * ChoiceConfirmed, onClick saves chosenPattern through the application's GestureHelper.
 */
package com.dratalin.user.app.ui.mine.gesture;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dratalin.user.app.ActivityCollector;
import com.dratalin.user.app.HXXCApplication;
import com.dratalin.user.app.R;
import com.dratalin.user.app.chat.ToastUtils;
import com.dratalin.user.app.ui.base.ToolbarActivity;
import com.dratalin.user.app.widget.lockpatternview.LockPatternView;
import com.dratalin.user.app.widget.lockpatternview.LockPatternView.Cell;

import java.util.List;

/**
 * 设置手势密码: 先绘制至少4个点的图案(继续), 再绘制一次确认(确认), 一致后保存到GestureHelper
 */
public class CreateGesturePasswordActivity extends ToolbarActivity implements View.OnClickListener {

    /**
     * Each constant fixes the header, both button labels, whether the right button is enabled and
     * whether the grid accepts input. rightEnabled and patternEnabled are opposite in every
     * constant, so once a valid drawing is taken the grid stays locked until a button is pressed.
     */
    enum Stage {
        Introduction("请绘制手势密码", "取消", "继续", false, true),
        ChoiceTooShort("至少连接4个点，请重新绘制", "重绘", "继续", false, true),
        FirstChoiceValid("图案已记录", "重绘", "继续", true, false),
        NeedToConfirm("请再次绘制手势密码", "取消", "确认", false, true),
        ConfirmWrong("与上次绘制不一致，请重新绘制", "取消", "确认", false, true),
        ChoiceConfirmed("手势密码已确认", "取消", "确认", true, false);

        final String header;
        final String leftText;
        final String rightText;
        final boolean rightEnabled;
        final boolean patternEnabled;

        Stage(String header, String leftText, String rightText, boolean rightEnabled, boolean patternEnabled) {
            this.header = header;
            this.leftText = leftText;
            this.rightText = rightText;
            this.rightEnabled = rightEnabled;
            this.patternEnabled = patternEnabled;
        }
    }

    LockPatternView lockPatternView;
    TextView headerText;
    Button leftButton;
    /**
     * 底部的按钮, 不是标题栏的rightButton
     */
    Button rightButton;
    /**
     * onClick branches on this field, so it should change only through updateStage, which keeps
     * the views in step with it.
     */
    Stage stage;
    /**
     * Pattern that onClick saves when the stage is ChoiceConfirmed.
     */
    List<Cell> chosenPattern;
    /**
     * A single shared instance lets updateStage cancel, with removeCallbacks, a clear that an
     * earlier stage posted.
     */
    Runnable clearPatternTask = new ClearPatternRunnable(this);

    @Override
    public boolean isBackButtonVisible() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gesturepassword_create;
    }

    @Override
    protected void initViews() {
        toolbarTitle.setText("设置手势密码");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.onActivityCreated(this);
        headerText = (TextView) findViewById(R.id.gesturepwd_create_text);
        lockPatternView = (LockPatternView) findViewById(R.id.gesturepwd_create_lockview);
        leftButton = (Button) findViewById(R.id.left_btn);
        rightButton = (Button) findViewById(R.id.right_btn);
        lockPatternView.setOnPatternListener(new CreateGesturePatternListener(this));
        lockPatternView.setTactileFeedbackEnabled(true);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        // Starts at Introduction, which clears the grid and disables the right button.
        updateStage(Stage.Introduction);
    }

    void updateStage(Stage stage) {
        this.stage = stage;
        // The two error stages show a red header and keep the wrong pattern visible for 2000 ms
        // before clearPatternTask runs.
        boolean wrong = stage == Stage.ChoiceTooShort || stage == Stage.ConfirmWrong;
        headerText.setText(stage.header);
        headerText.setTextColor(wrong ? Color.RED : getResources().getColor(R.color.text_dark));
        leftButton.setText(stage.leftText);
        leftButton.setEnabled(true);
        leftButton.setTextColor(getResources().getColor(R.color.text_dark));
        rightButton.setText(stage.rightText);
        rightButton.setEnabled(stage.rightEnabled);
        rightButton.setTextColor(stage.rightEnabled ? getResources().getColor(R.color.colorPrimary) : Color.GRAY);
        lockPatternView.setEnabled(stage.patternEnabled);
        // A pending clear is cancelled first, so a stale delayed clear from an earlier error
        // cannot wipe a pattern drawn in the new stage.
        lockPatternView.removeCallbacks(clearPatternTask);
        if (wrong) {
            lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
            lockPatternView.postDelayed(clearPatternTask, 2000);
        } else if (stage == Stage.Introduction || stage == Stage.NeedToConfirm) {
            lockPatternView.clearPattern();
        }
    }

    @Override
    public void onClick(View v) {
        // In ChoiceTooShort or FirstChoiceValid the left button means redraw and returns to
        // Introduction. In every other stage it closes the screen.
        if (v == leftButton) {
            if (stage == Stage.ChoiceTooShort || stage == Stage.FirstChoiceValid) {
                updateStage(Stage.Introduction);
            } else {
                finish();
            }
        } else if (stage == Stage.FirstChoiceValid) {
            updateStage(Stage.NeedToConfirm);
        } else if (stage == Stage.ChoiceConfirmed) {
            HXXCApplication.getInstance().getGestureHelper().saveGesturePassword(this, chosenPattern);
            ToastUtils.show(this, "手势密码设置成功");
            finish();
        }
    }
}

/*
 * Checks each completed unlock pattern against the stored gesture password. On a miss, it updates
 * the attempt counter, tip text and handler tasks that the activity owns. The listener schedules
 * clearPatternTask and retryTask on the activity's handler but does not define them.
 */
package com.dratalin.user.app.ui.mine.gesture;

import android.app.Activity;
import android.graphics.Color;

import com.dratalin.user.app.HXXCApplication;
import com.dratalin.user.app.widget.lockpatternview.LockPatternView;
import com.dratalin.user.app.widget.lockpatternview.LockPatternView.Cell;

import java.util.List;

/**
 * 图案与保存的手势密码一致时以RESULT_OK关闭; 不一致时提示剩余次数, 用完后暂停绘制(retryTask)
 */
class UnlockPatternListener implements LockPatternView.OnPatternListener {
    final UnlockGesturePasswordActivity activity;

    UnlockPatternListener(UnlockGesturePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPatternStart() {
        // Starting a new drawing cancels any pending delayed clear, so that clear cannot erase the
        // pattern in progress.
        activity.handler.removeCallbacks(activity.clearPatternTask);
    }

    @Override
    public void onPatternCleared() {
        activity.handler.removeCallbacks(activity.clearPatternTask);
    }

    @Override
    public void onPatternCellAdded(List<Cell> pattern) {
    }

    @Override
    public void onPatternDetected(List<Cell> pattern) {
        if (pattern == null) {
            return;
        }
        if (HXXCApplication.getInstance().getGestureHelper().checkGesturePassword(activity, pattern)) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            return;
        }
        activity.lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
        // The miss is counted before left is computed. If MAX_ATTEMPTS were 5, the third miss
        // would leave 2, and the fifth would give 0 and take the else branch.
        activity.attemptCount++;
        int left = UnlockGesturePasswordActivity.MAX_ATTEMPTS - activity.attemptCount;
        if (left > 0) {
            activity.tipText.setText("密码错误，还可以再输入" + left + "次");
            activity.tipText.setTextColor(Color.parseColor("#ff5252"));
            activity.tipText.startAnimation(activity.shakeAnimation);
            // The wrong pattern stays shown for 1000 ms before clearPatternTask runs.
            activity.handler.postDelayed(activity.clearPatternTask, 1000);
        } else {
            activity.showToast("错误次数过多，请稍后再试");
            // No delayed clear is posted on this path. retryTask runs on the handler's next turn
            // instead.
            activity.handler.post(activity.retryTask);
        }
    }
}

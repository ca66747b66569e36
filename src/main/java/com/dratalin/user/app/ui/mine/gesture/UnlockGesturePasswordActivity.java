/*
 * Screen where the user draws a gesture to unlock; lock view events go to an UnlockPatternListener
 * that is given this activity. The activity holds the attempt counter, the retry timer and two
 * runnables. clearPatternTask wipes the pattern, and retryTask starts a lockout that disables the
 * view until RetryCountDownTimer enables it again and sets attemptCount to zero. The forget button
 * opens a dialog that shows the masked user id next to a password field.
 */
package com.dratalin.user.app.ui.mine.gesture;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dratalin.user.app.HXXCApplication;
import com.dratalin.user.app.R;
import com.dratalin.user.app.chat.MaskUtils;
import com.dratalin.user.app.chat.SharedPrefs;
import com.dratalin.user.app.ui.base.ToolbarActivity;
import com.dratalin.user.app.widget.lockpatternview.LockPatternView;

public class UnlockGesturePasswordActivity extends ToolbarActivity implements View.OnClickListener {
    public static final int STEP_VERIFY = 1;
    public static final int STEP_RESET = 2;
    public static final int STEP_FORGOT = 4;

    public static final int MAX_ATTEMPTS = 11;

    /**
     * RetryCountDownTimer resets this to 0 when a lockout ends.
     */
    int attemptCount = 0;
    LockPatternView lockPatternView;
    /**
     * UnlockRetryRunnable sets this; it stays null until the first lockout.
     */
    CountDownTimer retryTimer = null;
    Handler handler = new Handler();
    TextView tipText;
    Animation shakeAnimation;
    AlertDialog forgetDialog;
    private RelativeLayout rootLayout;
    private Toast toast;
    /**
     * These runnables are built once per activity, so the same instance can be found and removed
     * again by reference.
     */
    Runnable clearPatternTask = new UnlockClearPatternRunnable(this);
    /**
     * Lock pattern view callbacks
     */
    protected LockPatternView.OnPatternListener patternListener = new UnlockPatternListener(this);
    Runnable retryTask = new UnlockRetryRunnable(this);

    // Package-private so the separate pattern listener can show messages
    void showToast(CharSequence s) {
        // A single Toast is reused, so a new message replaces the text on show instead of queuing
        // another toast; the gravity is set only when the toast is first created.
        if (toast == null) {
            toast = Toast.makeText(this, s, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            toast.setText(s);
        }
        toast.show();
    }

    @Override
    public boolean isBackButtonVisible() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gesturepassword_unlock;
    }

    @Override
    protected void initViews() {
        toolbarTitle.setText("手势密码");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The caller receives result code 2 unless a later setResult changes it, including when
        // the user backs out.
        setResult(2);
        Button forgotBtn = (Button) findViewById(R.id.gesturepwd_unlock_forget);
        forgotBtn.setOnClickListener(this);
        lockPatternView = (LockPatternView) findViewById(R.id.gesturepwd_unlock_lockview);
        // The listener was built in a field initializer and is attached here once the view has
        // been found.
        lockPatternView.setOnPatternListener(patternListener);
        lockPatternView.setTactileFeedbackEnabled(true);
        tipText = (TextView) findViewById(R.id.gesturepwd_unlock_text);
        // The animation is loaded once here so later uses share one instance.
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_x);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!HXXCApplication.getInstance().getGestureHelper().isEnabled()) {
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops timer ticks from updating views after the activity is gone, and the
        // dialog is dismissed so its window is not left attached.
        if (retryTimer != null) {
            retryTimer.cancel();
        }
        if (forgetDialog != null) {
            forgetDialog.dismiss();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.gesturepwd_unlock_forget:
                View v_dialog = View.inflate(this, R.layout.dialog, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                TextView cancle = (TextView) v_dialog.findViewById(R.id.cancle);
                TextView confirm = (TextView) v_dialog.findViewById(R.id.confirm);
                TextView tv_phone = (TextView) v_dialog.findViewById(R.id.tv_phone);
                final EditText et_pwd = (EditText) v_dialog.findViewById(R.id.et_pwd);
                // The user id appears in the dialog only in masked form.
                tv_phone.setText(MaskUtils.mask(SharedPrefs.getInstance().getUserId()));
                cancle.setOnClickListener(new GesturePasswordDismissListener(this));
                confirm.setOnClickListener(new GesturePasswordCheckListener(this, et_pwd));
                builder.setView(v_dialog);
                // The dialog is kept so onDestroy can dismiss it if it is still open.
                forgetDialog = builder.show();
                break;
            default:
                break;

        }
    }

}

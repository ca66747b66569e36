/*
 * A button view that requests a verification code and then shows a sixty-second countdown. A click
 * goes through SendCodeClickListener. sendRequest prepares the stored params with RequestHelper
 * and picks one of three RestApiService calls by netType, and each call has its own callback class
 * that receives this view. startCountdown posts a start message and launches a CountdownThread,
 * which sends one tick a second to the handler and a final message at the end. cancelCountdown
 * stops the thread through the shared cancelled flag and an interrupt.
 */
package com.dratalin.user.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dratalin.user.app.R;
import com.dratalin.user.app.chat.Logger;
import com.dratalin.user.app.chat.RequestHelper;
import com.dratalin.user.app.rest.RestApiService;

import java.util.Map;

public class SendCodeView extends FrameLayout {

    /**
     * These are mutable statics passed to setNetType. Any value other than SMS or VOICE falls
     * through to the mobile code request.
     */
    public static int NET_TYPE_DEFAULT = 0;
    public static int NET_TYPE_SMS = 1;
    public static int NET_TYPE_VOICE = 2;

    TextView getCodeButton;
    Context context;
    ProgressBar progressBar;
    private boolean cancelled = false;
    private int netType = NET_TYPE_DEFAULT;
    /**
     * The handler receives what 1 on start, what 2 on each tick with the label text in obj, and
     * what 0 when the countdown ends.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new SendCodeCountdownHandler(this);
    private CountdownThread countdownThread;
    /**
     * Set by setup; a value of 1 resets the button text to the get-code label.
     */
    int codeState = 0;
    String phoneNumber;
    CodeParamsProvider paramsProvider;
    CodeListener listener;
    public Map<String, String> params;

    private RestApiService apiClient;

    public interface CodeParamsProvider {
        String getCodeParam();
    }

    public interface CodeListener {
        void onSuccess(String phoneNum);

        void onFailure(String error);

        boolean isSending();
    }

    public SendCodeView(Context context) {
        super(context);
        init(context, null);
    }

    public SendCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SendCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        apiClient = RestApiService.getInstance();
        inflate(context, R.layout.view_code, this);
        getCodeButton = (TextView) findViewById(R.id.tv_getcode);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        getCodeButton.setOnClickListener(new SendCodeClickListener(this));
    }

    public void setNetType(int netType) {
        this.netType = netType;
    }

    protected void sendRequest() {
        // params goes through RequestHelper again on every send, as it does in setup and
        // setParams, and the result replaces the field.
        params = RequestHelper.buildRequestParams(params);
        if (netType == NET_TYPE_SMS) {
            requestSms(params);
        } else if (netType == NET_TYPE_VOICE) {
            requestVoice(params);
        } else {
            requestDefault(params);
        }
    }

    private void requestSms(Map<String, String> map) {
        apiClient.getPaySms(map, new PaySmsCallback(this));
    }

    private void requestVoice(Map<String, String> map) {
        apiClient.getMailVcode(map, new MailVcodeCallback(this));
    }

    private void requestDefault(Map<String, String> map) {
        apiClient.getMobileVcode(map, new MobileVcodeCallback(this));
    }

    /**
     * Call this before any send, because sendRequest reads the params field that this method
     * prepares.
     */
    public void setup(CodeParamsProvider paramsProvider, int codeState, Map<String, String> params, CodeListener listener) {
        this.codeState = codeState;
        this.paramsProvider = paramsProvider;
        this.params = RequestHelper.buildRequestParams(params);
        this.listener = listener;
        if (this.codeState == 1) {
            this.getCodeButton.setText("获取验证码");
        }
    }

    public void setParams(Map<String, String> params) {
        this.params = RequestHelper.buildRequestParams(params);
    }

    /**
     * The start message is queued before the thread exists, so the handler processes it ahead of
     * the first tick.
     */
    final void startCountdown() {
        Message msgDelay = new Message();
        msgDelay.what = 1;
        handler.sendMessage(msgDelay);
        countdownThread = new CountdownThread();
        countdownThread.start();
    }

    /**
     * paramsProvider is dropped and cancelled is set; the countdown loop checks cancelled before
     * each tick, and the thread is interrupted out of its sleep. Nothing in this class
     * sets cancelled back to false, so a countdown started afterwards returns on its first check.
     */
    public void cancelCountdown() {
        paramsProvider = null;
        cancelled = true;
        try {
            if (countdownThread != null) {
                countdownThread.interrupt();
                countdownThread = null;
            }
        } catch (Exception e) {
            Logger.e("Thread.interrupt()--" + e.getMessage());
        }
    }

    // Posts the remaining seconds once a second for 60 seconds, then signals the end.
    private class CountdownThread extends Thread {

        @Override
        public void run() {
            // Worked run: the first pass turns 60 into 59 and posts 59, so the ticks show 59 down
            // to 0, sixty messages one second apart, before the end message.
            int delay = 60;
            while (delay > 0) {
                if (cancelled) {
                    return;
                }
                delay--;

                Message msgDelay = new Message();
                msgDelay.what = 2;
                msgDelay.obj = "剩余" + delay + "秒";
                handler.sendMessage(msgDelay);

                try {
                    sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            Message msg = new Message();
            msg.what = 0;
            handler.sendMessage(msg);
        }
    }

}

/*
 * Handler for OrderInfoActivity messages. What code 10 hides the progress bar, shows the status
 * label, and opens the PDF at activity.filePath if that file exists. Code 1 and every other code
 * are ignored.
 */
package com.dratalin.user.app.ui.mine;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.io.File;

class OrderInfoHandler extends Handler {
    final OrderInfoActivity activity;

    OrderInfoHandler(OrderInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 1) {
            if (msg.what == 10) {
                activity.progressbar.setVisibility(View.GONE);
                activity.status_zhaiquan.setVisibility(View.VISIBLE);

                activity.contractFile = new File(activity.filePath);
                if (activity.contractFile.exists()) {
                    activity.openPdf(activity.contractFile);
                }
            }
        }
    }
}

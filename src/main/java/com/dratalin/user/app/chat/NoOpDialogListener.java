/*
 * Dialog click listener whose onClick ignores every button click.
 */
package com.dratalin.user.app.chat;

import android.content.DialogInterface;

final class NoOpDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // no op
    }
}

package com.dratalin.user.app.ui.mine;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dratalin.user.app.R;
import com.dratalin.user.app.bean.Message;
import com.dratalin.user.app.chat.MoneyFormatter;
import com.dratalin.user.app.chat.SharedPrefs;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MessageActivityTest extends RecordsTestCase {

    /** Register, card bound and one per paid order. */
    private static final int MESSAGES = 2 + PAID_ORDERS;

    /** A first page of 10 with the loading row, the rest at the list's end, then paging stops. */
    @Test
    public void messagesListedAndMoreLoadedAtTheEnd() {
        investorWithElevenOrders();
        MessageActivity activity = start(MessageActivity.class, new Intent());
        assertPagedToTheEnd(activity.recyclerview, MESSAGES);
    }

    /** A row opens the message's page with its title, time and content. */
    @Test
    public void rowOpensMessage() {
        investorWithElevenOrders();
        MessageActivity activity = start(MessageActivity.class, new Intent());
        settle(() -> activity.recyclerview.findViewHolderForAdapterPosition(0) != null);
        View row = activity.recyclerview.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("投资成功", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());

        row.performClick();
        Intent intent = started(activity, MessageInfoActivity.class);
        Message message = (Message) intent.getSerializableExtra("message");
        MessageInfoActivity info = start(MessageInfoActivity.class, intent);
        assertEquals("投资成功", info.mTvTitle.getText().toString());
        assertEquals(MoneyFormatter.formatTime(message.getCreateTime()), info.mTvTime.getText().toString());
        assertEquals(message.getContent(), info.mTvContent.getText().toString());
    }

    /** A long press offers to delete; deleting removes the message on the server and from the list. */
    @Test
    public void longPressDeletesMessageOnServerAndFromList() {
        investor(0);
        String uid = "" + SharedPrefs.getInstance().getUserBean().getUid();
        MessageActivity activity = start(MessageActivity.class, new Intent());
        settle(() -> activity.recyclerview.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, activity.adapter.getItemCount());

        // the long press is consumed: lifting the finger does not also open the message
        assertTrue(activity.recyclerview.findViewHolderForAdapterPosition(0).itemView.performLongClick());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        settle(() -> post("message/getMessageListByUid.do", "uid", uid).getAsJsonArray().size() == 0);
        assertFalse(dialog.isShowing());
        assertEquals(0, activity.adapter.getItemCount());
    }
}

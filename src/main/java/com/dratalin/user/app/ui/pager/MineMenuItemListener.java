/*
 * Maps a tap on the mine page menu to its screen. The adapter position picks one of nine
 * activities in a switch, and the intent is then started from the pager's context. Positions 0 to
 * 8 are tied to screens only by this switch, so reordering the menu items means reordering the
 * cases.
 */
package com.dratalin.user.app.ui.pager;

import android.content.Intent;
import android.view.View;

import com.dratalin.user.app.ui.adapter.MineAdapter;
import com.dratalin.user.app.ui.mine.AccountSafeActivity;
import com.dratalin.user.app.ui.mine.FinancialActivity;
import com.dratalin.user.app.ui.mine.MessageActivity;
import com.dratalin.user.app.ui.mine.MyBankCardActivity;
import com.dratalin.user.app.ui.mine.RedPackageActivity;
import com.dratalin.user.app.ui.mine.TransactionRecordActivity;
import com.dratalin.user.app.ui.mine.UserOrderListActivity;
import com.dratalin.user.app.ui.mine.invite.InviteFriendActivity;
import com.dratalin.user.app.ui.mine.more.MoreActivity;

class MineMenuItemListener implements MineAdapter.MineItemClickListener {

    final MinePager pager;
    MineMenuItemListener(MinePager pager) {
        this.pager = pager;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The intent is created with no target; each case sets its class.
        Intent intent = new Intent();
        // For example, position 3 sets MyBankCardActivity and position 8 sets MoreActivity.
        switch (position) {
            case 0: // 我的订单
                intent.setClass(pager.context, UserOrderListActivity.class);
                break;
            case 1: // 交易记录
                intent.setClass(pager.context, TransactionRecordActivity.class);
                break;
            case 2: // 理财师
                intent.setClass(pager.context, FinancialActivity.class);
                break;
            case 3: // 我的银行卡
                intent.setClass(pager.context, MyBankCardActivity.class);
                break;
            case 4: // 我的红包
                intent.setClass(pager.context, RedPackageActivity.class);
                break;
            case 5: // 邀请好友
                intent.setClass(pager.context, InviteFriendActivity.class);
                break;
            case 6: // 账户安全
                intent.setClass(pager.context, AccountSafeActivity.class);
                break;
            case 7: // 我的消息
                intent.setClass(pager.context, MessageActivity.class);
                break;
            case 8: // 更多
                intent.setClass(pager.context, MoreActivity.class);
                break;
        }
        // For a position outside 0 to 8 no case sets a class, and startActivity still receives the
        // intent with no component.
        pager.context.startActivity(intent);
    }
}

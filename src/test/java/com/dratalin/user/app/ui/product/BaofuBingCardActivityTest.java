/*
 * Tests of the real-name check (AuthenticationActivity) and the card binding form
 * (BaofuBingCardActivity). The first test walks from the bank card screen through the check and
 * the form to a bound card. It checks the masked name, the user stored in SharedPrefs, and the
 * bank card screen that stays open. It also reopens the form to see the stored card locked in. The
 * second test submits the screens with one field missing at a time and reads each toast. It also
 * checks that a refused ID and an unrequested code leave rnastatus and bindcardstatus at 0.
 */
package com.dratalin.user.app.ui.product;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dratalin.user.app.R;
import com.dratalin.user.app.bean.UserInfo;
import com.dratalin.user.app.chat.SharedPrefs;
import com.dratalin.user.app.ui.mine.MyBankCardActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class BaofuBingCardActivityTest extends ProductTestCase {

    /** From my bank card, an unverified user passes the real-name check, binds a card and sees it. */
    @Test
    public void verifiesNameBindsCardAndShowsIt() {
        // A user that is neither verified nor bound, so adding a card must lead through the
        // real-name check first.
        String mobile = newUser(false, false);
        login(mobile, PASSWORD);
        MyBankCardActivity cards = start(MyBankCardActivity.class, new Intent());
        click(cards.findViewById(R.id.add_bank_card_text));
        AuthenticationActivity auth = next(cards, AuthenticationActivity.class);
        auth.name_edit.setText("韩梅梅");
        // idCard builds an ID with a valid check digit from this mobile, so the server accepts it.
        auth.identity_card_edit.setText(idCard(mobile));
        click(auth.submit_btn);
        // The submit goes to the server, and the check screen finishes only after a positive
        // reply.
        waitFor(auth::isFinishing);
        assertEquals(1, SharedPrefs.getInstance().getUserBean().getUserInfo().getRnastatus());

        BaofuBingCardActivity form = next(auth, BaofuBingCardActivity.class);
        // The three-character name shows with its first character replaced by "*".
        assertEquals("*梅梅", form.name_text.getText().toString());
        bindCard(form, mobile);
        assertEquals("绑定成功", toast());
        // The card screen was not restarted, so its views must have updated while it stayed open.
        // Only the last four digits of the number bound by bindCard show, "4567".
        assertEquals(View.VISIBLE, cards.findViewById(R.id.bank_info_layout).getVisibility());
        assertEquals("**** **** **** 4567", ((TextView) cards.findViewById(R.id.card_no_text)).getText().toString());

        UserInfo info = SharedPrefs.getInstance().getUserBean().getUserInfo();
        assertEquals("中国建设银行", info.getBank());
        assertEquals(Integer.valueOf(1), info.getBindcardstatus());
        // With the card bound, a new form shows the masked number in a disabled field and the
        // stored province.
        BaofuBingCardActivity again = start(BaofuBingCardActivity.class, new Intent());
        assertEquals("**** **** **** 4567", again.bank_card_edit.getText().toString());
        assertFalse(again.bank_card_edit.isEnabled());
        assertEquals("北京", again.bank_address_text.getText().toString());
    }

    /** Missing fields are named before any call; a wrong ID is refused by the server and nothing is stored. */
    @Test
    public void checksFields() {
        // with no stored user the form still checks its own fields
        click(start(BaofuBingCardActivity.class, new Intent()).submit_btn);
        assertEquals("请选择银行", toast());

        String mobile = newUser(false, false);
        login(mobile, PASSWORD);
        AuthenticationActivity auth = start(AuthenticationActivity.class, new Intent().putExtra("from", 6));
        click(auth.submit_btn);
        assertEquals("请输入真实姓名", toast());
        auth.name_edit.setText("韩梅梅");
        click(auth.submit_btn);
        assertEquals("请输入身份证号", toast());
        // The server refuses this ID. The refusal shows once the submit button is enabled again,
        // which marks the end of the request.
        auth.identity_card_edit.setText("110105199001010011");
        click(auth.submit_btn);
        waitFor(() -> auth.submit_btn.isEnabled());
        assertEquals("身份证号校验错误", toast());
        assertFalse(auth.isFinishing());
        assertEquals(0, SharedPrefs.getInstance().getUserBean().getUserInfo().getRnastatus());

        BaofuBingCardActivity form = start(BaofuBingCardActivity.class, new Intent());
        click(form.submit_btn);
        assertEquals("请选择银行", toast());
        form.bank_text.setText("中国银行");
        form.bank_card_edit.setText("6217000010001234567");
        form.branch_edit.setText("朝阳支行");
        // Province and city are set as fields, skipping the address dialog.
        form.province = "北京";
        form.city = "北京";
        form.mobile_edit.setText(mobile);
        // A code is typed but none was requested on this form, so submit is refused with "请获取验证码",
        // the button stays enabled, and the card stays unbound.
        form.code_edit.setText("123456");
        click(form.submit_btn);
        assertEquals("请获取验证码", toast());
        assertTrue(form.submit_btn.isEnabled());
        assertEquals(Integer.valueOf(0), SharedPrefs.getInstance().getUserBean().getUserInfo().getBindcardstatus());
    }
}

/*
 * Robolectric tests of the bank card screen for users created on the spot, checking which layout
 * it shows and which screen the add-card button leads to. A user made through buy already has a
 * card, which is shown masked. A newly registered user has none and is sent to verification first.
 * Only after a real-name record is posted does the button lead to card binding.
 */
package com.dratalin.user.app.ui.mine;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dratalin.user.app.R;
import com.dratalin.user.app.chat.MaskUtils;
import com.dratalin.user.app.ui.product.AuthenticationActivity;
import com.dratalin.user.app.ui.product.BaofuBingCardActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class MyBankCardActivityTest extends FreshUserTestCase {

    private static MyBankCardActivity open(String mobile) {
        login(mobile, PASSWORD);
        return Robolectric.buildActivity(MyBankCardActivity.class).setup().get();
    }

    /**
     * Returns the started screen's class name, with its from extra appended after a space when
     * present, e.g. the verification screen's name followed by " 5".
     */
    private static String addCard(MyBankCardActivity activity) {
        activity.add_bank_card_text.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next.getComponent().getClassName() + (next.hasExtra("from") ? " " + next.getIntExtra("from", 0) : "");
    }

    @Test
    public void withoutAStoredUserTheScreenOpensAndAddingACardWaits() {
        MyBankCardActivity activity = Robolectric.buildActivity(MyBankCardActivity.class).setup().get();
        activity.add_bank_card_text.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With no logged-in user stored, the click starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void boundCardIsShownMasked() {
        String mobile = newMobile();
        buy(register(mobile, null));
        MyBankCardActivity activity = open(mobile);
        assertEquals(View.VISIBLE, activity.bank_info_layout.getVisibility());
        assertEquals(View.GONE, activity.no_data_layout.getVisibility());
        // buy binds card 62220202 followed by the mobile, so the expected masked form is derived
        // the same way here.
        assertEquals(MaskUtils.maskBankCard("62220202" + mobile), activity.card_no_text.getText().toString());
    }

    @Test
    public void withoutCardTheUserVerifiesFirstThenBinds() {
        String mobile = newMobile();
        JsonObject user = register(mobile, null);
        MyBankCardActivity unverified = open(mobile);
        assertEquals(View.VISIBLE, unverified.no_data_layout.getVisibility());
        assertEquals(View.GONE, unverified.bank_info_layout.getVisibility());
        assertEquals(AuthenticationActivity.class.getName() + " 5", addCard(unverified));

        // a resident ID number of this test's own (born 1990-01-01), with its check digit
        String id = "11010519900101" + mobile.substring(8);
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        post("authentication/nameAndId.do", "uid", user.get("uid").getAsString(), "realname", "李四",
                "identitycard", id + "10X98765432".charAt(sum % 11));
        // A fresh login and a new screen are used; this result carries no from extra.
        assertEquals(BaofuBingCardActivity.class.getName(), addCard(open(mobile)));
    }
}

/*
 * A compound card view: each constructor inflates the card layout into this LinearLayout and keeps
 * references to its icon, bank name, holder name and card number views. The setters then write
 * straight into those cached children.
 */
package com.dratalin.user.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratalin.user.app.R;

public class BankCardView extends LinearLayout {


    private View rootView;

    private ImageView bankIcon;

    private TextView bankName;

    private TextView userName;

    private TextView cardNo;

    private LinearLayout cardLayout;

    public BankCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public BankCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BankCardView(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context){
        // Passing this as the root attaches the layout's children to this view, so the
        // findViewById calls below search that inflated tree. Each constructor runs this, so the
        // fields are set before any setter can be called.
        rootView = inflate(context, R.layout.view_bankcard, this);
        cardLayout = (LinearLayout) findViewById(R.id.view);
        bankIcon = (ImageView) findViewById(R.id.bank_icon_img);
        bankName = (TextView) findViewById(R.id.bank_name_text);
        userName = (TextView) findViewById(R.id.user_name_text);
        cardNo = (TextView) findViewById(R.id.card_no_text);
    }

    public void setBankIcon(int resId){
        bankIcon.setImageResource(resId);
    }

    public void setBankName(String bankNameStr){
        bankName.setText(bankNameStr);
    }

    public void setUserName(String userNameStr){
        userName.setText(userNameStr);
    }

    public void setCardNo(String cardNoStr){
        cardNo.setText(cardNoStr);
    }

    /**
     * This overloads View.setBackground with an int, so it does not override it; it paints the
     * inner layout found by R.id.view, not this view itself.
     */
    public void setBackground(int resId){
        cardLayout.setBackgroundResource(resId);
    }
}

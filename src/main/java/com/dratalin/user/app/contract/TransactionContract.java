package com.dratalin.user.app.contract;

import com.dratalin.user.app.RefreshListener;
import com.dratalin.user.app.bean.TransactionFlowing;

import java.util.List;

public interface TransactionContract {
    public interface TransactionPresenter{}
    public interface TransactionView extends RefreshListener{
        /**
         * moreData is true when the page came from getCurrentPage, false for page 1.
         */
        public void showTransactions(List<TransactionFlowing> transactions, boolean moreData);
        public int getCurrentPage();
        public void showEmpty();
    }
}

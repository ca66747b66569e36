/*
 * Event carrying the bank and bankCard strings, both set together by its one constructor.
 */
package com.dratalin.user.app.Event;

public class BankCardEvent {
    public String bank;
    public String bankCard;
    public BankCardEvent(String bank, String bankCard) {
        this.bank = bank;
        this.bankCard = bankCard;
    }
}

/*
 * View interface for showing and hiding loading and for showing an error.
 */
package com.dratalin.user.app.contract.user;

public interface StatusView {
    public void showLoading();
    public void hideLoading();
    public void showError();
}

/*
 * Contract for a toggle screen whose view shows loading and switches an enabled state.
 */
package com.dratalin.user.app.contract;

import com.dratalin.user.app.RefreshListener;

public interface ToggleContract {
    public interface TogglePresenter{}
    public interface ToggleView extends RefreshListener{
        public void showLoading();
        public void setEnabledState(boolean enabled);
    }
}

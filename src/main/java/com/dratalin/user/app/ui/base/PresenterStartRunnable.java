package com.dratalin.user.app.ui.base;

class PresenterStartRunnable implements Runnable {
    final BaseActivity activity;

    PresenterStartRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // No presenter set before the delay ran means start is skipped.
        if (activity.presenter != null) {
            activity.presenter.start();
        }
    }
}

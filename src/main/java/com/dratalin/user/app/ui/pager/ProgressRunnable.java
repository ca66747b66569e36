package com.dratalin.user.app.ui.pager;

class ProgressRunnable implements Runnable {
    final HomePager pager;
    final double progress;

    ProgressRunnable(HomePager pager, double progress) {
        this.pager = pager;
        this.progress = progress;
    }

    @Override
    public void run() {
        // The double progress value is narrowed to int for the arc view.
        pager.arc_progress.setProgress((int) progress);
    }
}

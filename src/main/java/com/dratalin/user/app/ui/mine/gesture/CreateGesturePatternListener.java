/*
 * Drives gesture creation from lock view events: each finished pattern is checked against the
 * activity's current stage, which then moves on through updateStage. A first pattern of at least
 * four cells is copied into chosenPattern, and a later drawing is compared with it to confirm or
 * reject. Starting or clearing a drawing cancels the pending clearPatternTask so a delayed clear
 * cannot wipe a pattern being drawn.
 */
package com.dratalin.user.app.ui.mine.gesture;

import android.graphics.Color;

import com.dratalin.user.app.R;
import com.dratalin.user.app.ui.mine.gesture.CreateGesturePasswordActivity.Stage;
import com.dratalin.user.app.widget.lockpatternview.LockPatternView.Cell;
import com.dratalin.user.app.widget.lockpatternview.LockPatternView.OnPatternListener;

import java.util.ArrayList;
import java.util.List;

class CreateGesturePatternListener implements OnPatternListener {
    final CreateGesturePasswordActivity activity;

    CreateGesturePatternListener(CreateGesturePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPatternStart() {
        // Cancel the pending clear first, then gray out both buttons and show the recording header
        // while the user draws.
        activity.lockPatternView.removeCallbacks(activity.clearPatternTask);
        updateButtonsForRecording();
    }

    @Override
    public void onPatternCleared() {
        activity.lockPatternView.removeCallbacks(activity.clearPatternTask);
    }

    @Override
    public void onPatternCellAdded(List<Cell> pattern) {

    }

    @Override
    public void onPatternDetected(List<Cell> pattern) {
        // A null pattern is ignored and leaves the stage unchanged.
        if (pattern != null) {
            if (activity.stage == Stage.NeedToConfirm ||
                    activity.stage == Stage.ConfirmWrong) {
                if (activity.chosenPattern == null)
                    throw new IllegalStateException("null chosen pattern in stage 'need to confirm");
                // List equality compares cells in order, so the same cells drawn in another order
                // lead to ConfirmWrong.
                if (activity.chosenPattern.equals(pattern)) {
                    activity.updateStage(Stage.ChoiceConfirmed);
                } else {
                    activity.updateStage(Stage.ConfirmWrong);
                }
            } else if (activity.stage == Stage.Introduction ||
                    activity.stage == Stage.ChoiceTooShort) {
                // a pattern needs at least 4 cells
                if (pattern.size() < 4) {
                    activity.updateStage(Stage.ChoiceTooShort);
                } else {
                    // The list is copied so later changes to the list passed in do not alter the
                    // stored choice.
                    activity.chosenPattern = new ArrayList<Cell>(pattern);
                    activity.updateStage(Stage.FirstChoiceValid);
                }
            } else {
                // Any stage not handled above ends in this exception instead of being ignored.
                throw new IllegalStateException("Unexpected stage " + activity.stage +
                        " when entering the pattern.");
            }
        }
    }

    private void updateButtonsForRecording() {
        activity.headerText.setText(R.string.lockpattern_recording_inprogress);
        activity.rightButton.setEnabled(false);
        activity.leftButton.setEnabled(false);
        activity.leftButton.setTextColor(Color.GRAY);
        activity.rightButton.setTextColor(Color.GRAY);
    }
}

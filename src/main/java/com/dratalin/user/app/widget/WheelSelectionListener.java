/*
 * Copies each index the wheel reports into the dialog's selectedIndex; the item text is ignored.
 */
package com.dratalin.user.app.widget;

class WheelSelectionListener extends WheelView.OnWheelViewListener {
    final WheelPickerDialog dialog;

    WheelSelectionListener(final WheelPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSelected(int selectedIndex, String item) {
        dialog.selectedIndex = selectedIndex;
    }

}

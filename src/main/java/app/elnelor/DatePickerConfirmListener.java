/*
 * Writes the date chosen in the date dialog back to the opening listener's date view, then closes
 * the dialog. The three pickers are read as plain integers and joined as year / month / day with
 * no zero padding, so year 1402, month 3, day 7 shows as "1402 / 3 / 7".
 */
package app.elnelor;

import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;

public final class DatePickerConfirmListener implements View.OnClickListener {
    public final DatePickerOpenListener parentDialogView;
    public final NumberPicker yearPicker;
    public final NumberPicker monthPicker;
    public final NumberPicker dayPicker;
    public final Dialog dialog;

    public DatePickerConfirmListener(DatePickerOpenListener parentDialogView, NumberPicker yearPicker, NumberPicker monthPicker, NumberPicker dayPicker, Dialog dialog) {
        this.parentDialogView = parentDialogView;
        this.yearPicker = yearPicker;
        this.monthPicker = monthPicker;
        this.dayPicker = dayPicker;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        parentDialogView.dateView.setText(String.valueOf(yearPicker.getValue()) + " / " + String.valueOf(monthPicker.getValue()) + " / " + String.valueOf(dayPicker.getValue()));
        dialog.dismiss();
    }
}

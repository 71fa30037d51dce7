/*
 * Opens a dialog with three number pickers for year, month and day, and hands them to
 * DatePickerConfirmListener, which writes the result into dateView. Each click builds a new dialog
 * whose pickers start from their bounds and do not read dateView's current text. The day picker's
 * upper bound follows the month picker through a value-change listener. The confirm listener reads
 * this object's dateView, so the two classes share that view.
 */
package app.elnelor;

import android.app.Dialog;
import android.graphics.Point;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.elberio.elnelor.AC_New_Users;
import com.elberio.elnelor.R;

public final class DatePickerOpenListener implements View.OnClickListener {
    public final AC_New_Users activity;
    public final TextView dateView;

    public DatePickerOpenListener(AC_New_Users activity, TextView dateView) {
        this.activity = activity;
        this.dateView = dateView;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = new Dialog(this.activity);
        dialog.setContentView(R.layout.activity_ac_date);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.custom_dialog_rounded_bg);
        int state = AC_New_Users.DEFAULT_VALUE;
        this.activity.getClass();
        Point point = new Point();
        // The dialog width is 90 percent of the display width; for example, 1080 px gives 972 px.
        // A height of -2 is WRAP_CONTENT, so the height fits the content.
        this.activity.getWindowManager().getDefaultDisplay().getSize(point);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout((int) (((double) point.x) * 0.9d), -2);
        }
        Button button = (Button) dialog.findViewById(R.id.confirm_button);
        NumberPicker yearPicker = (NumberPicker) dialog.findViewById(R.id.year_picker);
        yearPicker.setMinValue(1300);
        yearPicker.setMaxValue(1450);
        NumberPicker monthPicker = (NumberPicker) dialog.findViewById(R.id.month_picker);
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        NumberPicker dayPicker = (NumberPicker) dialog.findViewById(R.id.day_picker);
        dayPicker.setMinValue(1);
        // Months 1 to 6 allow days 1 to 31, and the day range narrows to 30 for months 7 to 12.
        dayPicker.setMaxValue(31);
        // NumberPicker clamps its current value when the maximum shrinks, so a day of 31 becomes
        // 30 on switching to month 7. The starting maximum of 31 matches the starting month of 1.
        monthPicker.setOnValueChangedListener((picker, oldMonth, newMonth) -> dayPicker.setMaxValue(newMonth <= 6 ? 31 : 30));
        button.setOnClickListener(new DatePickerConfirmListener(this, yearPicker, monthPicker, dayPicker, dialog));
        dialog.show();
    }
}

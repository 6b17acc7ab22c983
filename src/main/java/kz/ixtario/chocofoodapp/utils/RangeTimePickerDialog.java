/*
 * Clamps the picker to the minimum set by setMin. Any earlier hour and minute is pushed back to
 * the minimum instead of being passed on.
 */
package kz.ixtario.chocofoodapp.utils;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TimePicker;

/**
 * A time picker that can't go below a minimum time: a time set earlier than the minimum moves back
 * up to it.
 */
public class RangeTimePickerDialog extends TimePickerDialog {
    /**
     * -1 means no minimum, since every real hour is at least 0.
     */
    private int minHour = -1;
    private int minMinute = -1;

    public RangeTimePickerDialog(Context context, int themeResId, OnTimeSetListener listener, int hourOfDay,
                                 int minute, boolean is24HourView) {
        super(context, themeResId, listener, hourOfDay, minute, is24HourView);
    }

    public void setMin(int hour, int minute) {
        minHour = hour;
        minMinute = minute;
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        // With a minimum of 9:30, both 9:15 and 8:45 jump to 9:30, while 10:05 passes through.
        if (hourOfDay < minHour || (hourOfDay == minHour && minute < minMinute)) {
            view.setHour(minHour);
            view.setMinute(minMinute);
            return;
        }
        super.onTimeChanged(view, hourOfDay, minute);
    }
}

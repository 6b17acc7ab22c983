package kz.ixtario.chocofoodapp.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/*
 *
 * This custom widget extends standard android TimePicker, allowing
 * end users to spin minutes in 10 increment instead of having to spin
 * each minute increment as well, reducing total spin times.
 *
 */
public class CustomTimePicker extends TimePicker {

    private static final int TIME_PICKER_INTERVAL = 10;
    private NumberPicker mMinuteSpinner = null;
    private NumberPicker mHourSpinner = null;
    private int hour, minute;

    /**
     * The internal hour and minute spinners are looked up by reflection; if a lookup fails, the
     * field stays null and the spinners keep their standard values.
     */
    public CustomTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);

        try {
            Class<?> forName = Class.forName("com.android.internal.R$id");
            Field hourField = forName.getField("hour");
            mHourSpinner = (NumberPicker) findViewById(hourField.getInt(null));

            Field minuteField = forName.getField("minute");

            mMinuteSpinner = (NumberPicker) findViewById(minuteField.getInt(null));

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Integer getCurrentMinute() {
        // The minute spinner holds a slot index, not minutes: slot 3 gives 30. Without the spinners
        // found it keeps plain minutes.
        return mHourSpinner != null && mMinuteSpinner != null ? super.getCurrentMinute() * TIME_PICKER_INTERVAL : super.getCurrentMinute();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on attach, so setMinTimeSpinner must be called before the view is attached to take
        // effect.
        if (mHourSpinner != null && mMinuteSpinner != null) {
            updateHours();
            updateMinutes();
        }
    }

    private void updateHours() {
        List<String> displayedValues = new ArrayList<>();
        // With a minimum of hour 8, the spinner values 8..23 get the 16 labels "8".."23"; the
        // label count must equal max - min + 1.
        if (hour != 0) {
            mHourSpinner.setMinValue(hour);
        } else {
            mHourSpinner.setMinValue(0);
        }
        mHourSpinner.setMaxValue(23);
        if (hour == 0) {
            for (int i = 0; i <= 23; i++) {
                displayedValues.add("" + i);
            }
        } else {
            for (int i = hour; i <= 23; i++) {
                displayedValues.add("" + i);
            }
        }

        mHourSpinner.setDisplayedValues(displayedValues.toArray(new String[0]));
    }

    private void updateMinutes() {
        List<String> displayedValues = new ArrayList<>();
        mMinuteSpinner.setMinValue(0);
        // 60 / 10 - 1 = 5, giving slots 0..5 labelled "00","10",...,"50".
        mMinuteSpinner.setMaxValue((60 / TIME_PICKER_INTERVAL) - 1);
        for (int i = 0; i < 60; i += TIME_PICKER_INTERVAL) {
            displayedValues.add(String.format("%02d", i));
        }

        mMinuteSpinner.setDisplayedValues(displayedValues.toArray(new String[0]));
    }

    /**
     * Only stores the values; minute is not applied to any spinner.
     */
    public void setMinTimeSpinner(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }
}

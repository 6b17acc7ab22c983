/*
 * Shows a time picker seeded from a date given to newInstance and, when a time is set, hands back
 * a Date with the chosen hour and minute on that date's day. The date moves through the fragment
 * arguments into mSelectedDate in onCreate, and onCreateDialog splits it into fields kept for
 * onTimeSet. A listener must be set through setOnDataTimeListener before a time is picked.
 */
package kz.ixtario.chocofoodapp.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.TimePickerDialog;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.interfaces.OnDateTimeListener;
import kz.ixtario.chocofoodapp.utils.RangeTimePickerDialog;

public class TimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {

    private static final String ARG_DATE = "arg_date";
    private int mHour;
    private int mMinute;
    private Date mSelectedDate;
    private int mYear;
    private int mDay;
    private int mMonth;

    private OnDateTimeListener mOnDataTimeListener;

    public void setOnDataTimeListener(OnDateTimeListener onDataTimeListener) {
        mOnDataTimeListener = onDataTimeListener;
    }

    public static TimePickerFragment newInstance(Date date) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_DATE, date);
        TimePickerFragment fragment = new TimePickerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        // Without the date argument mSelectedDate stays null, and onCreateDialog passes it to
        // Calendar.setTime unchecked, so newInstance is the expected way to create this fragment.
        if (args != null && args.containsKey(ARG_DATE)) {
            mSelectedDate = (Date) args.getSerializable(ARG_DATE);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int code = Build.VERSION.SDK_INT;
        // Use the selected date as the default values for the picker
        Calendar c = Calendar.getInstance();
        c.setTime(mSelectedDate);
        mHour = c.get(Calendar.HOUR_OF_DAY);
        mMinute = c.get(Calendar.MINUTE);
        mYear = c.get(Calendar.YEAR);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        mMonth = c.get(Calendar.MONTH);
        RangeTimePickerDialog dialog = new RangeTimePickerDialog(
                getActivity(), R.style.MyDatePickerStyle, this, mHour, mMinute, DateFormat.is24HourFormat(getActivity()));

        // Only the day of month is compared with the current one, e.g. both on the 5th; on a match
        // the preselected hour and minute are passed to setMin.
        if (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) == c.get(Calendar.DAY_OF_MONTH))
            dialog.setMin(mHour, mMinute);

        return dialog;
    }

    /**
     * Builds the result from the year, month and day stored in onCreateDialog, so the seconds and
     * milliseconds of the original date are dropped: picking 18:45 gives 18:45:00.000. The month
     * stays zero-based throughout, matching both Calendar.MONTH and the GregorianCalendar
     * constructor.
     */
    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

        // The chosen hour and minute are applied to the selected day as picked.
        GregorianCalendar calendar = new GregorianCalendar(mYear, mMonth, mDay, hourOfDay, minute);
        Date currentTime = calendar.getTime();

        mOnDataTimeListener.onSendBackTime(currentTime);
    }
}

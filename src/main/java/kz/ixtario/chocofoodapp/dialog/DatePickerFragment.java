/*
 * Lets the user pick a date from now up to six days ahead and reports it to an OnDateTimeListener.
 * An optional Date passed to newInstance seeds the picker's initial day as well as the hour and
 * minute; with no date, the current moment does. onDateSet combines the chosen day with that
 * stored hour and minute and passes the result to the listener, which must be set through
 * setOnDataTimeListener before a date is picked. It extends the platform
 * android.app.DialogFragment rather than BaseDialog.
 */
package kz.ixtario.chocofoodapp.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Build;
import android.os.Bundle;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.interfaces.OnDateTimeListener;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    private static final String ARG_DATE = "arg_date";
    private OnDateTimeListener mOnDataTimeListener;
    /**
     * Hour and minute never appear in the picker; they are kept from the initial time so the
     * returned Date keeps that time of day.
     */
    private int mHour = 0;
    private int mMinute = 0;
    private int mYear = 0;
    private int mDay = 0;
    private int mMonth = 0;
    private Date mDate;

    public void setOnDataTimeListener(OnDateTimeListener mOnDataTimeListener) {
        this.mOnDataTimeListener = mOnDataTimeListener;
    }

    public static DatePickerFragment newInstance(Date date) {
        Bundle mBundle = new Bundle();
        mBundle.putSerializable(ARG_DATE, date);
        DatePickerFragment mFragment = new DatePickerFragment();
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle mBundle = getArguments();
        // A key holding null counts the same as a missing one, leaving mDate null so the current
        // time is used.
        if (mBundle != null && mBundle.containsKey(ARG_DATE) &&
                mBundle.getSerializable(ARG_DATE) != null) {
            mDate = (Date)mBundle.getSerializable(ARG_DATE);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        int mSDKVersion = Build.VERSION.SDK_INT;
        Calendar calendar = Calendar.getInstance();

        if(mDate == null) {
            mYear = calendar.get(Calendar.YEAR);
            mDay = calendar.get(Calendar.DAY_OF_MONTH);
            // Calendar.MONTH is zero-based, which is what DatePickerDialog takes and what
            // onDateSet gives back.
            mMonth = calendar.get(Calendar.MONTH);
            mHour = calendar.get(Calendar.HOUR_OF_DAY);
            mMinute = calendar.get(Calendar.MINUTE);
        }else{
            calendar.setTime(mDate);
            mYear = calendar.get(Calendar.YEAR);
            mDay = calendar.get(Calendar.DAY_OF_MONTH);
            mMonth = calendar.get(Calendar.MONTH);
            mHour = calendar.get(Calendar.HOUR_OF_DAY);
            mMinute = calendar.get(Calendar.MINUTE);
        }

        DatePickerDialog mDatePickerDialog = new DatePickerDialog(getActivity(),
                R.style.MyDatePickerStyle, this, mYear, mMonth, mDay);

        /* Set minimum allowed date like  current date */
        mDatePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000L);
        /* Set maximum allowed date */
        mDatePickerDialog.getDatePicker().setMaxDate(getSevenDaysAfterCurrentDate());

        return mDatePickerDialog;

    }

    /* Calculate the date that is 6 days away from the current date
    *  to set maximum allowed date
    * */
    private long getSevenDaysAfterCurrentDate() {
        Calendar cal = GregorianCalendar.getInstance();
        cal.setTime(new Date());
        // Day d of the year becomes day d + 6 at the same clock time, and add rolls over month and
        // year ends.
        cal.add(Calendar.DAY_OF_YEAR, 6);
        Date toDate = cal.getTime();
        return toDate.getTime();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The picked day gets the stored hour and minute in the default time zone, with seconds
        // zero; for example, a stored 14:30 yields 14:30 on the chosen day.
        Date currentDate = new GregorianCalendar(year, month, dayOfMonth, mHour, mMinute).getTime();
        mOnDataTimeListener.onSendBackDate(currentDate);
    }
}

/*
 * Two callbacks handing back a chosen Date, one for a date and one for a time.
 */
package kz.ixtario.chocofoodapp.interfaces;

import java.util.Date;

public interface OnDateTimeListener {

    void onSendBackDate(Date date);

    void onSendBackTime(Date date);
}

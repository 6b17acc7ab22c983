/*
 * Callback delivering a dialog's integer result code and a Bundle of data.
 */
package kz.ixtario.chocofoodapp.interfaces;

import android.os.Bundle;

public interface IOnFinishDialog {

    void onFinishDialog(int resultcode, Bundle data);
}

/*
 * Creates and immediately shows a progress dialog styled with the app's MyTheme and a transparent
 * window background. The dialog is returned so the caller can dismiss it later.
 */
package kz.ixtario.chocofoodapp.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;

import kz.ixtario.chocofoodapp.R;

public class DialogUtils {
    public static ProgressDialog showProgressDialog(Context context) {
        final ProgressDialog mTransparentProgressDialog = new ProgressDialog(context, R.style.MyTheme);
        mTransparentProgressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Large);
        // The framework ColorDrawable is fully qualified because the app's utils class in this
        // package has the same simple name.
        mTransparentProgressDialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        mTransparentProgressDialog.show();

        return mTransparentProgressDialog;
    }
}

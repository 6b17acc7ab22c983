package kz.ixtario.chocofoodapp.base;

import android.os.Bundle;

/**
 * Result codes for onFragmentResult; values 0 to 6 must stay distinct.
 */
public class FragmentResult {

    public static final int BACK_PRESSED = 0;
    public static final int RETURN_RESULT = 1;
    public static final int RETURN_CITY = 2;
    public static final int RETURN_FILTERS = 3;
    public static final int RETURN_ADDRESS =4;
    public static final int RETURN_PARTNER_SERVICE = 5;
    public static final int RETURN_REVIEW = 6;

    public interface OnFragmentResult {

        /**
         * Invoked when a fragment started for result returns its result
         * @param resultCode
         * @param data
         * @param resultTag identifies which launch the result belongs to
         *                  when multiple fragments are launched for result
         */

        void onFragmentResult(int resultCode, Bundle data, String resultTag);
    }
}

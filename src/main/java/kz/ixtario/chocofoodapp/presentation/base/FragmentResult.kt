/*
 * Defines integer result codes and a callback interface that receives a code together with a
 * Bundle of arguments and a tag.
 */
package kz.ixtario.chocofoodapp.presentation.base

import android.os.Bundle

object FragmentResult {
    val BACK_PRESSED = 0
    val RETURN_RESULT = 1
    val RETURN_CITY = 2
    val RETURN_FILTERS = 3
    val RETURN_ADDRESS = 4
    val RETURN_PARTNER_SERVICE = 5
    val RETURN_REVIEW = 6

    interface OnFragmentResult {

        fun onFragmentResult(result: Int, args: Bundle, tag: String)
    }
}

/*
 * SnackbarAction built from the retry string resource and the given action.
 */
package kz.ixtario.chocofoodapp.core.extensions

import kz.ixtario.chocofoodapp.R

class RetryAction(
    action: () -> Unit
) : SnackbarAction(R.string.retry, action)

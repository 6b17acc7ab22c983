/*
 * Runs actions on the main thread by posting them to its looper. The call returns before the
 * action runs, even when called from the main thread.
 */
package com.yandex.pay.core.utils

import android.os.Handler
import android.os.Looper

internal class MainThreadRunner : Runner {

    private val mainThreadHandler = Handler(Looper.getMainLooper())

    override fun invoke(action: () -> Unit) {
        mainThreadHandler.post(action::invoke)
    }
}

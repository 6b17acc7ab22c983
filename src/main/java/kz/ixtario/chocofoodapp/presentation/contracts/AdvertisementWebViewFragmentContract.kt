/*
 * Pairs a presenter that adds nothing to BasePresenter with a view whose only method takes a
 * nullable SslErrorHandler. WebView hands out that android.webkit object to proceed or cancel
 * after a certificate error.
 */
package kz.ixtario.chocofoodapp.presentation.contracts

import android.webkit.SslErrorHandler
import kz.ixtario.chocofoodapp.presentation.base.BasePresenter
import kz.ixtario.chocofoodapp.presentation.base.BaseView

interface AdvertisementWebViewFragmentContract {

    interface View : BaseView {

        fun displayUntrustedSSLDialog(handler: SslErrorHandler?)
    }

    interface Presenter : BasePresenter<View>
}

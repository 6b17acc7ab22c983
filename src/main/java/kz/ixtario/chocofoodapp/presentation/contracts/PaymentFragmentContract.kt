package kz.ixtario.chocofoodapp.presentation.contracts

import kz.ixtario.chocofoodapp.presentation.base.BasePresenter
import kz.ixtario.chocofoodapp.presentation.base.BaseView

/**
 * @param initializeWebView - инициализация WebView
 * @param initiateLoadPage - загрузка страницы в WebView
 * @param processResult - процессинг результата на основании последнего сегмента
 */
interface PaymentFragmentContract {

    /**
     * processResult acts on the last URL segment, passed as slug, and ends in either the success
     * or the fail result.
     */
    interface View : BaseView {

        fun initializeWebView()

        fun initiateLoadPage()

        fun initiateReturnSuccessResult()

        fun initiateReturnFailResult()

        fun processResult(slug: String)
    }

    interface Presenter : BasePresenter<View> {

        fun initiateRequestUserProfile()
    }
}

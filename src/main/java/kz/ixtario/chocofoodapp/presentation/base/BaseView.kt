package kz.ixtario.chocofoodapp.presentation.base

/**
 * Contract for screens driven by a presenter; progress show and dismiss calls are expected to come
 * in pairs.
 */
interface BaseView {

    fun initializeViews()

    fun initializeArguments()

    fun displayProgress()

    fun dismissProgress()

    fun initializeListeners()

    fun displayMessage(message: String)

}

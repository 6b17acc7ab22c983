/*
 * Presenter contract, generic over the view type it attaches, which may be null.
 */
package kz.ixtario.chocofoodapp.presentation.base

interface BasePresenter<in T> {

    fun initializeParams()

    fun attach(view: T?)

    fun disposeRequests()

    fun initializeData()

    fun initializeToken()

    fun onStop()

}

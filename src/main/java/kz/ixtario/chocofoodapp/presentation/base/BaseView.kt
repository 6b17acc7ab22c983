/*
 * Contract for MVP views; context() defaults to the application context from AppController, not an
 * activity context.
 */
package kz.ixtario.chocofoodapp.presentation.base

import android.content.Context
import kz.ixtario.chocofoodapp.AppController

interface BaseView {

    fun initializeViews()

    fun initializeArguments()

    fun displayProgress()

    fun dismissProgress()

    fun initializeListeners()

    fun displayMessage(message: String)

    fun context(): Context = AppController.instance.applicationContext

}

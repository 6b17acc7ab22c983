/*
 * A Dagger @Singleton component built from ApplicationModule that hands out the SMS broadcast
 * receiver and the SMS retriever helper. Singleton-scoped objects are shared only within one
 * component instance.
 */
package kz.ixtario.chocofoodapp.di.components

import dagger.Component

import javax.inject.Singleton

import kz.ixtario.chocofoodapp.di.modules.ApplicationModule
import kz.ixtario.chocofoodapp.presentation.helpers.sms.SMSBroadcastReceiver
import kz.ixtario.chocofoodapp.presentation.helpers.sms.SMSRetrieverHelper

@Singleton
@Component(modules = [ApplicationModule::class])
interface ApplicationComponent {

    fun initializeSMSBroadcastReceiver() : SMSBroadcastReceiver

    fun initializeSMSRetrieverHelper() : SMSRetrieverHelper
}

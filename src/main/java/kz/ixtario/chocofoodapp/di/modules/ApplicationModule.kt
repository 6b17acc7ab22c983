/*
 * Dagger module that is constructed with the Application. It offers the Application, its
 * application context and the two SMS helpers to the component that includes it.
 * DisableInstallInCheck lets Hilt's checker accept a module that has no InstallIn.
 */
package kz.ixtario.chocofoodapp.di.modules

import android.app.Application
import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck

import kz.ixtario.chocofoodapp.domain.usecases.functions.sms.SMSConverterUseCase
import kz.ixtario.chocofoodapp.presentation.helpers.sms.SMSBroadcastReceiver
import kz.ixtario.chocofoodapp.presentation.helpers.sms.SMSRetrieverHelper

/**
 * Module of the MVP screens' ApplicationComponent (not part of the Hilt graph): the application,
 * its context and the SMS code helpers.
 */
@Module
@DisableInstallInCheck
class ApplicationModule(private val application: Application) {

    @Provides
    fun providesApplication(): Application = application

    /**
     * Always returns the application context, never an activity, so objects holding it do not keep
     * a screen alive.
     */
    @Provides
    fun providesContext(application: Application): Context = application.applicationContext

    /**
     * Unscoped, so a new receiver is built at each request, sharing only the converter use case.
     */
    @Provides
    fun providesSMSBroadcastReceiver(smsConverterUseCase: SMSConverterUseCase): SMSBroadcastReceiver =
        SMSBroadcastReceiver(smsConverterUseCase)

    @Provides
    fun providesSMSRetrieverHelper(context: Context): SMSRetrieverHelper = SMSRetrieverHelper(context)
}

/*
 * Hilt module that supplies objects built from the application context or from other injected
 * parts. Functions marked Singleton run once per application. As a result, CentrifugoManager and
 * the NetworkStateManager that receives it share one instance, and the ReviewManager given to
 * InAppReview is the one made here. NotificationHelper and the two SMS helpers have no scope and
 * are built anew at every injection.
 */
package kz.ixtario.chocofoodapp.di

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.gson.Gson

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import kz.ixtario.chocofoodapp.core.CentrifugoManager
import kz.ixtario.chocofoodapp.core.NetworkStateManager
import kz.ixtario.chocofoodapp.domain.usecases.api.centrifugo.GetCentrifugeUserUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.usecases.api.order.CheckInAppReviewAvailabilityUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.order.PostInAppReviewSubmissionUseCase
import kz.ixtario.chocofoodapp.domain.usecases.functions.sms.SMSConverterUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.ErrorEventsHelper
import kz.ixtario.chocofoodapp.presentation.helpers.notification.NotificationHelper
import kz.ixtario.chocofoodapp.presentation.helpers.sms.SMSBroadcastReceiver
import kz.ixtario.chocofoodapp.presentation.helpers.sms.SMSRetrieverHelper
import kz.ixtario.chocofoodapp.presentation.utils.inappreview.InAppReview
import kz.ixtario.chocofoodapp.presentation.utils.inappreview.InAppReviewHelper

/**
 * Application-wide objects that are not built by constructor injection: preferences, the
 * realtime connection and its network watcher, Play services clients and the SMS helpers.
 */
@Module
@InstallIn(SingletonComponent::class)
object ApplicationModule {

    /**
     * Default preferences of the application context. This is the same store
     * SharedPreferencesHelper.saveAddress writes into, so both paths see the same values.
     */
    @Provides
    @Singleton
    fun provideSharedPreference(@ApplicationContext context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Singleton, so every consumer shares one manager and its state. It reads stored data through
     * the preference use case and the user through the suspend user use case, and reports errors
     * through ErrorEventsHelper.
     */
    @Provides
    @Singleton
    fun provideCentrifugoManager(
        @ApplicationContext context: Context,
        getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase,
        getCentrifugeUserUseCaseSuspend: GetCentrifugeUserUseCaseSuspend,
        gson: Gson,
        errorEventsHelper: ErrorEventsHelper
    ): CentrifugoManager = CentrifugoManager(
        context, getSharedPreferenceDataUseCase, getCentrifugeUserUseCaseSuspend, gson, errorEventsHelper
    )

    /**
     * Receives the singleton CentrifugoManager rather than a fresh one, so anything it does with
     * the manager affects the same instance other classes hold.
     */
    @Provides
    @Singleton
    fun provideNetworkStateManager(
        @ApplicationContext context: Context,
        centrifugoManager: CentrifugoManager
    ): NetworkStateManager = NetworkStateManager(context, centrifugoManager)

    /**
     * Play services location client bound to the application context, so it is not tied to the
     * lifetime of any activity.
     */
    @Provides
    @Singleton
    fun provideFusedLocationProviderClient(@ApplicationContext context: Context): FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    /**
     * One Play in-app review manager for the app, which provideInAppReview below also receives.
     */
    @Provides
    @Singleton
    fun provideReviewManager(@ApplicationContext context: Context): ReviewManager =
        ReviewManagerFactory.create(context)

    /**
     * Binds the InAppReviewHelper interface to InAppReview, so callers depend only on the
     * interface. The availability check and submission use cases come from elsewhere in the graph.
     */
    @Provides
    @Singleton
    fun provideInAppReview(
        reviewManager: ReviewManager,
        checkInAppReviewAvailabilityUseCase: CheckInAppReviewAvailabilityUseCase,
        postInAppReviewSubmissionUseCase: PostInAppReviewSubmissionUseCase
    ): InAppReviewHelper = InAppReview(
        reviewManager, checkInAppReviewAvailabilityUseCase, postInAppReviewSubmissionUseCase
    )

    /**
     * Unscoped, so each injection gets a new NotificationHelper. All of them write through the
     * same preference use case.
     */
    @Provides
    fun provideNotificationHelper(
        @ApplicationContext context: Context,
        saveSharedPreferenceUseCase: SaveSharedPreferenceUseCase
    ): NotificationHelper = NotificationHelper(context, saveSharedPreferenceUseCase)

    /**
     * A new receiver is built at each injection, and separate instances share only the converter
     * use case.
     */
    @Provides
    fun providesSMSBroadcastReceiver(smsConverterUseCase: SMSConverterUseCase): SMSBroadcastReceiver =
        SMSBroadcastReceiver(smsConverterUseCase)

    /**
     * Built from the application context, so a helper held by a screen does not keep that screen's
     * context.
     */
    @Provides
    fun providesSMSRetrieverHelper(@ApplicationContext context: Context): SMSRetrieverHelper =
        SMSRetrieverHelper(context)
}

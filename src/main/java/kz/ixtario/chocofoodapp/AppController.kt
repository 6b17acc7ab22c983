/*
 * Application class that publishes itself to a static field and holds the app-wide services that
 * Java and Kotlin screens reach through the companion. On onCreate it initialises Firebase and
 * then lets Hilt inject the fields. Only after that does it start analytics, register the FCM
 * receiver and start network monitoring. Locale, device id and version are re-read on every access
 * rather than cached, and the error texts follow the saved locale.
 */
package kz.ixtario.chocofoodapp

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.google.android.gms.analytics.Tracker
import com.google.firebase.FirebaseApp
import com.google.gson.Gson

import dagger.hilt.android.HiltAndroidApp

import javax.inject.Inject

import kz.ixtario.chocofoodapp.core.CentrifugoManager
import kz.ixtario.chocofoodapp.core.NetworkStateManager
import kz.ixtario.chocofoodapp.core.network.fromJsonOrNull
import kz.ixtario.chocofoodapp.core.util.ErrorsHelper
import kz.ixtario.chocofoodapp.core.util.KkErrorStrings
import kz.ixtario.chocofoodapp.core.util.RuErrorStrings
import kz.ixtario.chocofoodapp.domain.models.AppLocale
import kz.ixtario.chocofoodapp.domain.usecases.api.base.GetRemoteConfigsUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.usecases.api.order.GetChocoAccessTokenUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.ErrorEventsHelper
import kz.ixtario.chocofoodapp.presentation.receivers.FcmBroadcastReceiver
import kz.ixtario.chocofoodapp.presentation.utils.analitycs.IxtaRioAmplitude
import kz.ixtario.chocofoodapp.presentation.utils.extensions.getCurrentVersion
import kz.ixtario.chocofoodapp.presentation.utils.extensions.getDeviceId
import kz.ixtario.chocofoodapp.service.MyServiceHelper

/**
 * The application: holds the one instance the app reaches statically, the chosen locale and the
 * error texts in that locale, and on start registers the FCM token receiver and watches the network
 * for the realtime connection.
 */
@HiltAndroidApp(Application::class)
class AppController : Hilt_AppController() {

    /**
     * Hilt fills these in super.onCreate. Reading any of them earlier throws
     * UninitializedPropertyAccessException, and that includes currentLocale and errors.
     */
    @Inject
    lateinit var fcmBroadcastReceiver: FcmBroadcastReceiver

    @Inject
    lateinit var saveSharedPreferencesDataUseCase: SaveSharedPreferenceUseCase

    @Inject
    lateinit var getSharedPreferenceUseCase: GetSharedPreferenceDataUseCase

    @Inject
    lateinit var getRemoteConfigsUseCaseSuspend: GetRemoteConfigsUseCaseSuspend

    @Inject
    lateinit var getChocoAccessTokenUseCaseSuspend: GetChocoAccessTokenUseCaseSuspend

    @Inject
    lateinit var centrifugoManager: CentrifugoManager

    @Inject
    lateinit var networkStateManager: NetworkStateManager

    @Inject
    lateinit var eventsHelper: ErrorEventsHelper

    @Inject
    lateinit var gson: Gson

    /**
     * Variant of the running experiment ("v1" control, "v2" test); null until one is known.
     */
    var remoteConfigValue: String? = null

    /**
     * The locale the user chose, saved as AppLocale JSON under "key_app_locale"; null when none.
     */
    @get:JvmName("currentLocaleValue")
    val currentLocale: AppLocale?
        get() = getCurrentLocale()

    /**
     * Returns null when nothing is saved or the saved value is not a String; otherwise the JSON is
     * parsed into AppLocale with the injected gson.
     */
    fun getCurrentLocale(): AppLocale? {
        val saved = getSharedPreferenceUseCase.initiateGetSavedData("key_app_locale") as? String ?: return null
        return gson.fromJsonOrNull(saved, AppLocale::class.java)
    }

    /**
     * The getter is renamed because its default JVM name, getDeviceID, would clash with the
     * function of the same signature below. The other renamed getters in this class exist for the
     * same reason.
     */
    @get:JvmName("deviceIDValue")
    val deviceID: String
        get() = getDeviceID()

    fun getDeviceID(): String = getDeviceId(this)

    @get:JvmName("versionApplicationValue")
    val versionApplication: String
        get() = getVersionApplication()

    fun getVersionApplication(): String = getCurrentVersion(this)

    /**
     * The tracker is created on first use and then the same instance is returned each time.
     */
    private val tracker by lazy { Tracker() }

    /** The analytics tracker that screen views and campaigns are reported to. */
    fun getDefaultTracker(): Tracker = tracker

    /** The Volley queue the oldest version's commands send their requests through. */
    private val requestQueue: RequestQueue by lazy { Volley.newRequestQueue(this) }

    /**
     * Built lazily with this application as its context, so the first call must come after the
     * object exists.
     */
    private val commandHelper by lazy { MyServiceHelper(this) }

    /** The helper through which the oldest version's screens run their commands. */
    fun getServiceHelper(): MyServiceHelper = commandHelper

    /** Queues [request] under [tag] (the default tag when empty), so that it can be cancelled with the tag. */
    fun <T> addToRequestQueue(request: Request<T>, tag: String) {
        // An empty tag is replaced by the default, so "" becomes "AppController".
        request.tag = tag.ifEmpty { REQUEST_TAG }
        requestQueue.add(request)
    }

    /** Queues [request] under the tag it has, or the default tag. */
    fun <T> addToRequestQueue(request: Request<T>) {
        // A tag that is already set is kept, so such requests are not cancelled by cancelling the
        // default tag.
        if (request.tag == null) request.tag = REQUEST_TAG
        requestQueue.add(request)
    }

    /** Cancels the queued and running requests of [tag]. */
    fun cancelPendingRequests(tag: Any) {
        // cancelPendingRequests(REQUEST_TAG) cancels every request queued with an empty tag or
        // with no tag.
        requestQueue.cancelAll(tag)
    }

    @get:JvmName("defaultTrackerValue")
    val defaultTracker: Tracker
        get() = getDefaultTracker()

    /** The Amplitude logger under the name the MVP presenters use. */
    val amplitudeClient: IxtaRioAmplitude
        get() = AnalyticsEventsHelper.ixtaRioAmplitude

    override fun onCreate() {
        // Set first, so the companion's getters work for everything that runs after it, including
        // code reached from super.onCreate.
        application = this
        // As the manifest's FirebaseInitProvider does (it returns that app if it ran): Robolectric starts no providers.
        FirebaseApp.initializeApp(this)
        // Injection happens in this call, so every use of an injected field in onCreate comes
        // after it.
        super.onCreate()
        AnalyticsEventsHelper.init(this)
        // Only intents sent through LocalBroadcastManager with exactly this action reach the
        // receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            fcmBroadcastReceiver, IntentFilter("kz.ixtario.chocofoodapp.presentation.service.action_fcm")
        )
        networkStateManager.startMonitoring()
    }

    companion object {
        private const val REQUEST_TAG = "AppController"

        /**
         * Assigned only in onCreate, so instance, getInstance, errors and the network checks throw
         * UninitializedPropertyAccessException if they are used before that.
         */
        private lateinit var application: AppController

        @get:JvmName("instanceValue")
        val instance: AppController
            get() = application

        @JvmStatic
        fun getInstance(): AppController = application

        /**
         * Error texts in the current locale: Russian for "ru", Kazakh for any other.
         */
        @JvmStatic
        val errors: ErrorsHelper
            get() = if (application.currentLocale?.locale == "ru") RuErrorStrings() else KkErrorStrings()

        @JvmStatic
        fun isNetworkAvailable(): Boolean {
            // Capabilities are null when there is no active network, and the == true turns that
            // case into false. The INTERNET capability is what the network declares; it does not
            // mean the connection was verified.
            val capabilities = connectivityManager().let { it.getNetworkCapabilities(it.activeNetwork) }
            return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        }

        @JvmStatic
        fun isConnectedMobile(): Boolean {
            // True for any active network that has a cellular transport, even when it has other
            // transports as well.
            val capabilities = connectivityManager().let { it.getNetworkCapabilities(it.activeNetwork) }
            return capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
        }

        /**
         * Uses the application context, so the result does not depend on any activity's lifetime.
         */
        private fun connectivityManager() =
            application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }
}

/*
 * Runs the splash screen: once the view exists it picks and applies the app language, tags the
 * user for push messaging and analytics, plays the logo animations, starts the view model's
 * loading work and sets up Firebase Remote Config. onViewCreated calls these steps in a fixed
 * order. The view model's go-to-main event is the only trigger for leaving the screen. When that
 * event is true, the fragment waits 1000 ms, then opens FoodActivity and finishes the host
 * activity.
 */
package kz.ixtario.chocofoodapp.presentation.loading

import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import androidx.fragment.app.viewModels
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import com.onesignal.OneSignal
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.core.extensions.delayOnLifecycle
import kz.ixtario.chocofoodapp.core.extensions.observeEvent
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.databinding.FragmentLoadingBinding
import kz.ixtario.chocofoodapp.domain.models.AppLocale
import kz.ixtario.chocofoodapp.presentation.activities.FoodActivity
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper

@AndroidEntryPoint(BaseFragment::class)
class LoadingFragment : Hilt_LoadingFragment(R.layout.fragment_loading) {
    /**
     * Turns AppLocale to and from the JSON string that the view model keeps in shared preferences.
     */
    @Inject
    lateinit var gson: Gson

    private val viewModel: LoadingFragmentViewModel by viewModels()
    private val binding by viewBindingWithBinder(FragmentLoadingBinding::bind)
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(
            view,
            savedInstanceState,
        )
        initializeAmplitude()
        setDefaultLocale()
        setUsername()
        animateViews()
        subscribeToObservers()
        viewModel.updateCities()
        viewModel.requestProfile()
        viewModel.initiateOneTimeLogout()
        configureRemoteConfig()
        sendFirebaseAuthTokenToAmplitude()
    }

    private fun setDefaultLocale() {
        val savedLocaleFromSharedPrefs = viewModel.getSavedLocaleFromSharedPrefs()
        // With nothing saved and a system language of "ru", this gives AppLocale("ru","ru","ru").
        // Any other language, such as "en", gives the kz/kk/kz locale.
        val appLocale =
            if (savedLocaleFromSharedPrefs == null || savedLocaleFromSharedPrefs.isBlank()) {
                if (Resources.getSystem().configuration.locales[0].language == "ru") {
                    AppLocale("ru", "ru", "ru")
                } else {
                    AppLocale(
                        "kz",
                        "kk",
                        "kz",
                    )
                }.also {
                    // Saving before applying means the next launch takes the else branch and keeps
                    // this choice, even if the system language changes.
                    viewModel.saveLocaleToSharedPrefs(gson.toJson(it))
                    setLocale(it.locale)
                }
            } else {
                // A saved locale always wins over the system language.
                gson.fromJson(
                    savedLocaleFromSharedPrefs,
                    AppLocale::class.java,
                ).also {
                    setLocale(it.locale)
                }
            }
        // The alias, not the locale field, is what OneSignal and Amplitude receive, both as the
        // language and as a tag or property.
        OneSignal.User.setLanguage(appLocale.alias)
        OneSignal.User.addTag("language", appLocale.alias)
        AnalyticsEventsHelper.ixtaRioAmplitude.apply {
            setUserProperty("language" to appLocale.alias)
        }
    }

    private fun setUsername() {
        val username = viewModel.getUserName()
        // No username tag is sent when the view model has no name.
        username?.let {
            OneSignal.User.addTag("username", it)
        }
    }

    /**
     * Changes both the JVM default locale and this fragment's resources configuration, including
     * the layout direction.
     */
    private fun setLocale(localeString: String) {
        val newLocale = Locale(localeString)
        Locale.setDefault(newLocale)
        val resources = resources
        val configuration = resources.configuration
        configuration?.setLocale(newLocale)
        configuration?.setLayoutDirection(newLocale)
        // Writes the changed configuration back so that later resource lookups resolve strings for
        // the new locale.
        resources.updateConfiguration(
            resources.configuration,
            resources.displayMetrics,
        )
    }

    private fun subscribeToObservers() {
        // Bound to viewLifecycleOwner, so events stop arriving once the fragment's view is
        // destroyed.
        viewModel.goToMainScreenState.observeEvent(viewLifecycleOwner) { goToMain ->
            handleGoToMainScreen(goToMain)
        }
    }

    fun handleGoToMainScreen(goToMain: Boolean) {
        // A false event does nothing, and the splash screen stays up.
        if (goToMain) {
            initiateDelayedTransition()
        }
    }

    /**
     * Only whether the installation token is non-empty is sent to Amplitude, as "true" or "false",
     * and never the token itself. Passing false asks Firebase for the cached token without forcing
     * a refresh.
     */
    private fun sendFirebaseAuthTokenToAmplitude() {
        FirebaseInstallations.getInstance()
            .getToken(false).addOnCompleteListener { task ->
                if (task.isSuccessful && task.result != null) {
                    val token = task.result!!.token
                    AnalyticsEventsHelper.ixtaRioAmplitude.apply {
                        setUserProperty(
                            "firebase_auth_token" to token.isNotEmpty().toString(),
                        )
                    }
                }
            }
    }

    private fun configureRemoteConfig() {
        val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig
        val configSettings =
            remoteConfigSettings {
                // A 3600-second interval means that fetches within an hour of the last one are
                // served from the cache.
                minimumFetchIntervalInSeconds = 3600
            }
        // The settings and defaults calls are asynchronous and not awaited before the fetch below
        // starts.
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.firebase_remote_config_default)
        logFirebaseToken()
        fetchValuesFromRemoteConfig(remoteConfig)
    }

    private fun logFirebaseToken() {
        FirebaseInstallations.getInstance().getToken(false)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // The token itself is a credential and is kept out of the log
                    Log.d("Installations", "Installation auth token received: " + (task.result?.token != null))
                } else {
                    Log.e("Installations", "Unable to get Installation auth token")
                }
            }
    }

    /**
     * Despite its name, this only asks the view model to set the client city user property.
     */
    private fun initializeAmplitude() {
        viewModel.setUserPropertyClientCity()
    }

    override fun initializeFragmentTag(): String {
        // The fully qualified class name serves as the fragment tag.
        return LoadingFragment::class.java.name
    }

    override fun initializeExperimentToolbar(title: String) {
        // Hides the host's centered toolbar whatever title is passed.
        mainActivity.binding.centeredtoolbarActivityBase.visibility = View.GONE
    }

    /**
     * Each of the four splash images slides in from a different side. The animations load from
     * context, so the fragment must be attached.
     */
    private fun animateViews() {
        binding.splashWhiteChocoImage.startAnimation(
            AnimationUtils.loadAnimation(
                context,
                R.anim.slide_from_left,
            ),
        )
        binding.splashWhiteFoodImage.startAnimation(
            AnimationUtils.loadAnimation(
                context,
                R.anim.slide_from_right,
            ),
        )
        binding.splashFoodImage.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_from_top))
        binding.splashChocoImage.startAnimation(
            AnimationUtils.loadAnimation(
                context,
                R.anim.slide_from_bottom,
            ),
        )
    }

    private fun proceedToMainScreen() {
        Intent(activity, FoodActivity::class.java).also {
            mainActivity.startActivity(it)
            // Finishing the host removes the splash activity from the back stack, so Back does not
            // return here.
            mainActivity.finish()
        }
    }

    private fun initiateDelayedTransition() {
        // If the view is already gone, no transition is scheduled.
        view?.delayOnLifecycle(1000) { proceedToMainScreen() }
    }

    private fun fetchValuesFromRemoteConfig(remoteConfig: FirebaseRemoteConfig) {
        // The fetch result is ignored. Activated values only affect later reads of Remote Config.
        remoteConfig.fetchAndActivate().addOnCompleteListener { }
    }
}

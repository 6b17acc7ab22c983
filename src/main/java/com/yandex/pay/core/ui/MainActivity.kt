/*
 * Hosts the payment flow in a bottom sheet and hands its lifecycle events to a MainViewModel. A
 * scoped ClassicComponent is built from the core component, and the view model factory draws its
 * store, router, metrica gateway and a main-thread scheduler from the two components. On a fresh
 * launch the view model restores from the launch intent and is then kicked off; after recreation
 * it restores from the saved bundle only. The base context is wrapped to apply the configured
 * locale before any resources load.
 */
package com.yandex.pay.core.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.pay.core.R
import com.yandex.pay.core.YandexPayLib
import com.yandex.pay.core.YandexPayLocale
import com.yandex.pay.core.databinding.YandexpayMainActivityBinding
import com.yandex.pay.core.di.CoreComponent
import com.yandex.pay.core.di.CoreComponentHolder
import com.yandex.pay.core.di.classic.ClassicComponent
import com.yandex.pay.core.di.infra.ClassicComponentHost
import com.yandex.pay.core.di.infra.scopedComponent
import com.yandex.pay.core.extensions.lazyUnsafe
import com.yandex.pay.core.navigation.FragmentNavigator
import com.yandex.pay.core.utils.LanguageCode
import com.yandex.pay.core.viewmodels.MainViewModel
import android.os.Handler
import java.util.Locale

internal class MainActivity : AppCompatActivity(), ClassicComponentHost {

    /**
     * Resolved lazily on first use; both the component builder and the view model factory read it.
     */
    private val coreComponent: CoreComponent by lazyUnsafe(CoreComponentHolder::get)

    override val component: ClassicComponent by scopedComponent {
        ClassicComponent.build(coreComponent, application)
    }

    private lateinit var binding: YandexpayMainActivityBinding
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>
    /**
     * Bound to the container view; handed to the view model on every onResumeFragments.
     */
    private val navigator = FragmentNavigator(this, R.id.yandexpay_container)
    /**
     * The factory runs only when no MainViewModel exists yet for this activity, so a recreated
     * activity keeps the same instance; scheduled actions run on the main thread after the delay.
     */
    private val viewModel: MainViewModel by viewModels {
        MainViewModel.Factory(
            application = application,
            store  = component.store,
            router = component.router,
            schedule = { delay, action ->
                Handler(mainLooper).postDelayed(action, delay)
            },
            metricaGateway = coreComponent.metrica,
        )
    }

    /**
     * The override has to happen here, before onCreate, because inflation reads resources from
     * this base context.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase.createOverrideConfigurationContext())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = YandexpayMainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        bottomSheetBehavior = binding.yandexpayWindowWithHandle.attachBottomSheetBehaviour()
        // Tapping the area around the sheet closes the flow.
        binding.yandexpayCoordinator.setOnClickListener { viewModel.close() }

        setupViewModel(savedInstanceState)
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        viewModel.onResumeFragments(navigator)
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    /**
     * super is not called, so the view model alone decides what back does.
     */
    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Runs after super so the view model writes into the same bundle the system keeps.
        viewModel.save(outState)
    }

    private fun setupViewModel(savedInstanceState: Bundle?) {
        // kickOff runs only on a fresh launch, after restoring from the intent, so recreation does
        // not start the flow again.
        if (savedInstanceState != null) {
            viewModel.restore(savedInstanceState)
        } else {
            viewModel.restore(intent)
            viewModel.kickOff()
        }
    }

    @SuppressLint("NewApi")
    @Suppress("DEPRECATION")
    private fun Context.createOverrideConfigurationContext(): Context {
        return when (YandexPayLib.getInstance().componentsHolder.config.locale) {
            YandexPayLocale.SYSTEM -> {
                // SYSTEM leaves the context untouched and the device locale applies.
                this
            }
            YandexPayLocale.RU -> createConfigWithLocale(LanguageCode.RU)
            YandexPayLocale.EN -> createConfigWithLocale(LanguageCode.EN)
        }
    }

    private fun Context.createConfigWithLocale(languageCode: LanguageCode): Context {
        val locale = Locale(languageCode.code)
        // This changes the process-wide default locale, which also affects formatting outside this
        // activity.
        Locale.setDefault(locale)

        // The existing configuration object is changed in place, then a new context is built from
        // it.
        val config = resources.configuration
        config.setLocale(locale)

        return createConfigurationContext(config)
    }

    private fun <T: ViewGroup> T.attachBottomSheetBehaviour(): BottomSheetBehavior<T> {
        return BottomSheetBehavior.from(this).apply {
            // The sheet opens fully expanded instead of peeking.
            state = BottomSheetBehavior.STATE_EXPANDED

            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Only the hidden state closes the flow; other states such as collapsed are
                    // ignored.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        viewModel.close()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            // The intent carries no extras; callers add what restore(intent) reads.
            return Intent(context, MainActivity::class.java)
        }
    }
}

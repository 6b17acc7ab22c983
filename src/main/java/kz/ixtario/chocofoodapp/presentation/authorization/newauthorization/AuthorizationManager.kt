/*
 * Shows an authorization dialog and forwards its outcome to an AuthorizationListener. A separate
 * Huawei dialog is chosen when the device's manufacturer or brand mentions Huawei. Both branches
 * register listeners on the same two result keys, so callers see one interface whichever dialog
 * appears.
 */
package kz.ixtario.chocofoodapp.presentation.authorization.newauthorization

import android.os.Build
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kz.ixtario.chocofoodapp.presentation.authorization.huaweiAuthorization.HuaweiAuthorizationFragment

@Singleton
class AuthorizationManager @Inject constructor() {

    /**
     * Listeners are bound to lifecycleOwner, so a result waits until that owner is started and is
     * dropped once it is destroyed. Registering again under the same key replaces the listener set
     * before, so a repeat call redirects results to the newest listener.
     */
    fun presentAuthorization(
        fragmentManager: FragmentManager,
        lifecycleOwner: LifecycleOwner,
        listener: AuthorizationListener
    ) {
        if (isHuaweiDevice.not()) {
            val fragment = NewAuthorizationFragment()
            fragment.show(fragmentManager, NewAuthorizationFragment::class.simpleName)

            fragmentManager.setFragmentResultListener(
                AUTHORIZATION_FINISHED,
                lifecycleOwner
            ) { _, _ ->
                listener.authorizationCompleted()
            }

            fragmentManager.setFragmentResultListener(
                AUTHORIZATION_CLOSED,
                lifecycleOwner
            ) { _, _ ->
                listener.authorizationClosed()
            }
        } else {
            val fragment = HuaweiAuthorizationFragment()
            fragment.show(fragmentManager, HuaweiAuthorizationFragment::class.simpleName)

            fragmentManager.setFragmentResultListener(
                AUTHORIZATION_FINISHED,
                lifecycleOwner
            ) { _, _ ->
                listener.authorizationCompleted()
            }

            fragmentManager.setFragmentResultListener(
                AUTHORIZATION_CLOSED,
                lifecycleOwner
            ) { _, _ ->
                listener.authorizationClosed()
            }
        }
    }

    /**
     * Recomputed on every access. The match is a case-insensitive substring test, so a
     * manufacturer of "HUAWEI" or any brand containing "huawei" selects the Huawei fragment.
     */
    private val isHuaweiDevice: Boolean get() {
            val manufacturer = Build.MANUFACTURER
            val brand = Build.BRAND

            return manufacturer.lowercase(Locale.getDefault()).contains("huawei") ||
                brand.lowercase(Locale.getDefault()).contains("huawei")
        }

    companion object {
        /**
         * Request keys shared with the dialogs. The result bundle is ignored, so only which key
         * fires matters.
         */
        private const val AUTHORIZATION_FINISHED = "AUTHORIZATION_FINISHED"
        private const val AUTHORIZATION_CLOSED = "AUTHORIZATION_CLOSED"
    }
}

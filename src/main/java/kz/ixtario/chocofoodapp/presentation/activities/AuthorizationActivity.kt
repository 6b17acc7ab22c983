/*
 * Hosts the authorization screens, starting with AuthorizationPhoneFragment. It forwards keyboard
 * show and hide events to the current fragment when that fragment implements
 * KeyboardVisibilityInterface. onCreate reads the optional AUTHORIZATION_CODE extra, registers the
 * keyboard listener and calls hideBottom. Content resizing is attached when the base class asks
 * for the first fragment.
 */
package kz.ixtario.chocofoodapp.presentation.activities

import android.os.Bundle
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.KeyboardVisibilityInterface
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.presentation.authorization.phone.AuthorizationPhoneFragment
import kz.ixtario.chocofoodapp.presentation.base.BaseActivity
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.utils.animations.AnimatedContentResizer
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

@AndroidEntryPoint(BaseActivity::class)
class AuthorizationActivity : Hilt_AuthorizationActivity() {
    var authorizationResultCode: Int? = null
    @Inject lateinit var getSharedPreferencesDataUseCase: GetSharedPreferenceDataUseCase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 when the key is missing from a non-null extras bundle. So the
        // field is null only when the intent carries no extras at all.
        authorizationResultCode = intent?.extras?.getInt("AUTHORIZATION_CODE")
        initializeListener()
        hideBottom()
    }

    override fun initializeFragment(): BaseFragment {
        // Each call to initializeFragment attaches a new AnimatedContentResizer to this activity.
        initializeResizeAnimatorListener()
        return AuthorizationPhoneFragment()
    }

    private fun initializeResizeAnimatorListener() {
        AnimatedContentResizer().listen(this)
    }

    private fun initializeListener() {
        KeyboardVisibilityEvent.setEventListener(this, object : KeyboardVisibilityEventListener {
            override fun onVisibilityChanged(isOpen: Boolean) {
                // The fragment is looked up on every change, so the event reaches whichever screen
                // is shown at that moment. Fragments without the interface get nothing.
                val fragment: Fragment? = getCurrentFragment()
                if(fragment is KeyboardVisibilityInterface) {
                    if (isOpen) fragment.keyboardAppear()
                    if (!isOpen) fragment.keyboardDisappear()
                }
            }
        })
    }

    override fun onSelectedMenuId(): Int = -1

    override fun initializeMenuLayout(): Int  = R.menu.menu_empty

    override fun isEnabledDrawer(): Boolean = false

    override fun isFinishWithAnimation(): Boolean = false

}

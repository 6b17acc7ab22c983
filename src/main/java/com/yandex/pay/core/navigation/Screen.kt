/*
 * Lists the screens the router can show. Each screen pairs a lambda that builds its fragment with
 * a flag for whether the transition is animated. The lambda defers fragment creation until
 * something invokes it, so a screen can travel inside a command before any fragment exists.
 */
package com.yandex.pay.core.navigation

import android.net.Uri
import androidx.fragment.app.Fragment
import com.yandex.pay.core.ui.fragments.AuthorizationFragment
import com.yandex.pay.core.ui.fragments.BindCardFragment
import com.yandex.pay.core.ui.fragments.CardsListFragment
import com.yandex.pay.core.ui.fragments.Confirm3DSFragment
import com.yandex.pay.core.ui.fragments.PaymentFragment

internal sealed interface Screen : BaseScreen {
    /**
     * Captures startOptions, so each call to fragmentCreator builds a fresh AuthorizationFragment
     * from the same options.
     */
    class Authorization(private val startOptions: AuthorizationFragment.StartOptions) : Screen {
        override val fragmentCreator: () -> Fragment = { AuthorizationFragment.newInstance(startOptions) }
        override val animated = false
    }

    class Confirm3DS(private val uri: Uri) : Screen {
        /**
         * The uri is fixed at construction, and this screen always passes false as the second
         * argument.
         */
        override val fragmentCreator: () -> Fragment = { Confirm3DSFragment.newInstance(uri, false) }
        override val animated = true
    }

    object GetCards : Screen {
        override val fragmentCreator: () -> Fragment = PaymentFragment.Companion::newInstance
        override val animated = false
    }

    object SelectCard : Screen {
        override val fragmentCreator: () -> Fragment = CardsListFragment.Companion::newInstance
        override val animated = true
    }

    object NewCardNumberBinding : Screen {
        override val fragmentCreator: () -> Fragment = BindCardFragment.Companion::newInstance
        override val animated = true
    }
}

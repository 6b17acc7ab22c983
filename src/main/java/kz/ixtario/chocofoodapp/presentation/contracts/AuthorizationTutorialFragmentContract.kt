/*
 * Defines a tutorial screen contract. The view sets up an animation adapter and a pager indicator
 * and moves to phone authorization. The presenter records whether the tutorial was viewed as a
 * Boolean.
 */
package kz.ixtario.chocofoodapp.presentation.contracts

import kz.ixtario.chocofoodapp.presentation.base.BasePresenter
import kz.ixtario.chocofoodapp.presentation.base.BaseView

interface AuthorizationTutorialFragmentContract {

    interface View : BaseView {

        fun initializeDependencies()

        fun initializePresenter()

        fun initiateTransitionAuthorizationPhone()

        fun initializeLottieAnimationAdapter()

        fun initializeViewPagerIndicator()
    }

    interface Presenter : BasePresenter<View> {

        /**
         * The Boolean parameter allows the flag to be set to either value, not only marked as
         * true.
         */
        fun initiateAuthorizationTutorialViewed(state: Boolean)
    }
}

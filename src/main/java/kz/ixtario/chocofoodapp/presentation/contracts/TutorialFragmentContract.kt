/*
 * Declares the tutorial screen's contract: the presenter marks a tutorial as viewed by its Int id,
 * and the view sets up its toolbar and starts and stops an animation.
 */
package kz.ixtario.chocofoodapp.presentation.contracts

import kz.ixtario.chocofoodapp.presentation.base.BasePresenter
import kz.ixtario.chocofoodapp.presentation.base.BaseView

interface TutorialFragmentContract {

    interface Presenter : BasePresenter<View> {
        fun initiateRequestTutorialViewed(tutorialId: Int)
    }

    interface View : BaseView {
        fun initializeDependencies()
        fun initializeToolbar()
        fun initiateAnimation()
        fun initiateStopAnimation()
    }

}

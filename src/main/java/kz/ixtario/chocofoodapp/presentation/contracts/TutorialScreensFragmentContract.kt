/*
 * Defines the tutorial screen contract: the view sets up the page, pager and adapter, styles pages
 * by index and animates colors; the presenter adds nothing to BasePresenter.
 */
package kz.ixtario.chocofoodapp.presentation.contracts

import kz.ixtario.chocofoodapp.presentation.base.BasePresenter
import kz.ixtario.chocofoodapp.presentation.base.BaseView

interface TutorialScreensFragmentContract {
    interface View : BaseView {
        fun initializeTutorialPage()
        fun initializeViewPager()
        fun initializeTutorialScreensAdapter()

        /**
         * Each of these takes the index of the page being styled.
         */
        fun initializeIndicator(position: Int)
        fun initializeBackground(position: Int)
        fun initializeStatusBarColor(position: Int)
        fun initializeCloseIcon(position: Int)
        fun initializeAppearance(position: Int)

        fun initializeButton(position: Int)

        fun animateColorBackground(view: android.view.View, fromColor: Int, toColor: Int)
        fun setStatusBarColor(color: Int)
    }
    interface Presenter : BasePresenter<View>
}

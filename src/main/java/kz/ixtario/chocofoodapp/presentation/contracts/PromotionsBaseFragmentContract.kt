/*
 * Pairs a view that sets up its fragment adapter and tab layout with a presenter that adds nothing
 * beyond BasePresenter.
 */
package kz.ixtario.chocofoodapp.presentation.contracts

import kz.ixtario.chocofoodapp.presentation.base.BasePresenter
import kz.ixtario.chocofoodapp.presentation.base.BaseView

interface PromotionsBaseFragmentContract {
    interface View : BaseView {
        fun initializeFragmentAdapter()
        fun initializeTabLayout()
    }

    interface Presenter : BasePresenter<View>
}

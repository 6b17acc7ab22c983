/*
 * Declares the coupons screen contract. The View sets up its list and adapter, switches between
 * the coupon list and an information message, shows coupon details and runs reveal and hide
 * animations. The Presenter requests coupons and stores a visited flag.
 */
package kz.ixtario.chocofoodapp.presentation.contracts

import kz.ixtario.chocofoodapp.domain.models.Coupon
import kz.ixtario.chocofoodapp.presentation.base.BasePresenter
import kz.ixtario.chocofoodapp.presentation.base.BaseView

interface CouponsFragmentContract {

    interface View : BaseView {

        fun initializeAdapter()

        fun initializeLayoutManager()

        fun initializeInformationMessage(message: String)

        fun initiateUpdateAdapter()

        fun initiateCheckCouponsIsEmpty()

        fun initiateCheckAutorization()

        fun displayCoupons()

        fun dismissCoupons()

        fun displayInformationMessage()

        fun dismissInformationMessage()

        fun displayCouponDetailDialog(item: Coupon.CouponData)

        fun processCoupons(coupons: List<Coupon.CouponData>)

        fun initializeVisitedState()

        fun initiateAnimationReveal(view: android.view.View)

        fun initiateAnimationHide(view: android.view.View)

        fun initiateClearCoupons()

        fun initiateClearCouponsView()
    }

    interface Presenter : BasePresenter<View> {

        fun initiateRequestCoupons()

        fun initiateSaveVisitedState(state: Boolean)

        /**
         * Unlike the View method of the same name, which returns nothing, this one returns the
         * authorization state as a Boolean.
         */
        fun initiateCheckAutorization(): Boolean
    }
}

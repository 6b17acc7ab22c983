/*
 * Defines the bonus history screen contract, with the presenter bound to this View through
 * BasePresenter. The view receives an ArrayList of BalanceUserHistoryItem and splits it into all,
 * incomed and spended sets. It shows an Int bonus amount and switches type by a String. Its
 * button-state methods take nullable Buttons.
 */
package kz.ixtario.chocofoodapp.presentation.contracts

import android.widget.Button
import java.util.ArrayList
import kz.ixtario.chocofoodapp.domain.models.BalanceUserHistoryItem
import kz.ixtario.chocofoodapp.presentation.base.BasePresenter
import kz.ixtario.chocofoodapp.presentation.base.BaseView

interface BonusFragmentContract {

    interface View : BaseView {

        fun initializeDependencies()

        fun initializeLayoutManger()

        /**
         * Unlike initiateUpdateAdapter, this receives the list directly.
         */
        fun initializeAdapter(bonuses: ArrayList<BalanceUserHistoryItem>)

        fun initiateUpdateAdapter()

        fun processBonuses(bonuses: ArrayList<BalanceUserHistoryItem>)

        fun initializeAllBonuses(bonuses: ArrayList<BalanceUserHistoryItem>)

        fun initializeIncomedBonuses(bonuses: ArrayList<BalanceUserHistoryItem>)

        fun initializeSpendedBonuses(bonuses: ArrayList<BalanceUserHistoryItem>)

        /**
         * The bonus amount is a plain Int.
         */
        fun initializeBonusAmount(bonusAmount: Int)

        /**
         * This method, unselectedState and selectedState all accept a null Button, so
         * implementations must handle the case where no button is present.
         */
        fun initializeButtonState(button: Button?)

        fun initiateChangeType(type: String)

        fun unselectedState(button: Button?)

        fun selectedState(button: Button?)

    }

    interface Presenter : BasePresenter<View> {

        fun initiateRequestBonuses()

        fun initiateExtractUserBonusAmount()
    }
}

/*
 * Observer callback that passes each Result holding a BaseResponse of bank cards, unchanged, to
 * the fragment's processUserBankCards.
 */
package kz.ixtario.chocofoodapp.presentation.cart.paymentlist

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.BaseResponse
import kz.ixtario.chocofoodapp.domain.models.BankCard

internal class PaymentChooserFragmentSubscribeToObserversClosure(private val fragment: PaymentChooserFragment) :
    (Result<BaseResponse<List<BankCard>>>) -> Unit {
    override fun invoke(p1: Result<BaseResponse<List<BankCard>>>) {
        fragment.processUserBankCards(p1)
    }
}

/*
 * Passes each emitted result, which carries a response with a list of bank cards, straight to the
 * fragment's handleAvailableCards without inspecting or altering it.
 */
package kz.ixtario.chocofoodapp.presentation.fragments

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.BaseResponse
import kz.ixtario.chocofoodapp.domain.models.BankCard

internal class BankCardsFragmentSubscribeToObserversClosure(
    private val fragment: BankCardsFragment,
) : (Result<BaseResponse<List<BankCard>>>) -> Unit {
    override fun invoke(result: Result<BaseResponse<List<BankCard>>>) {
        fragment.handleAvailableCards(result)
    }
}

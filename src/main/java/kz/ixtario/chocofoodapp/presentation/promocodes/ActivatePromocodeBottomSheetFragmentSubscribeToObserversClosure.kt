/*
 * Adapts the fragment's activation handler to a one-argument function, so an observer can pass
 * each activation result straight to the fragment.
 */
package kz.ixtario.chocofoodapp.presentation.promocodes

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.BaseResponse
import kz.ixtario.chocofoodapp.domain.models.promocodes.PromocodeV2

internal class ActivatePromocodeBottomSheetFragmentSubscribeToObserversClosure(val fragment: ActivatePromocodeBottomSheetFragment) :
    Function1<Result<BaseResponse<PromocodeV2>>, Unit> {
    override fun invoke(result: Result<BaseResponse<PromocodeV2>>) {
        // The result is forwarded unchanged, whatever its outcome.
        fragment.onSuccessPromocodeActivation(result)
    }
}

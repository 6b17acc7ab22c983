package kz.ixtario.chocofoodapp.presentation.receipt

import androidx.fragment.app.Fragment

/** Лямбда `ownerProducer` по умолчанию в `viewModels`: возвращает сам фрагмент. */
class OrderReceiptFragmentSpecialInlinedViewModelsDefaultClosure(
    private val owner: Fragment,
) : () -> Fragment {

    /**
     * Returns the same fragment on every call, so the view model lives in that fragment's own
     * store.
     */
    override fun invoke(): Fragment = owner
}

package kz.ixtario.chocofoodapp.presentation.search

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

/**
 * OwnerFragmentProducer - это конкретная реализация лямбда-выражения для возврата владельца в контексте фрагмента.
 * Она принимает параметр thisViewModels типа Fragment и возвращает этот фрагмент в качестве владельца ViewModel.
 */
class OwnerFragmentProducer(
    private val thisViewModels: Fragment
) : Function0<Fragment> {
    /**
     * Always returns the same fragment it was built with, so the fragment itself owns and scopes
     * the ViewModel.
     */
    override fun invoke(): Fragment {
        return thisViewModels
    }
}

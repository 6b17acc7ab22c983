package kz.ixtario.chocofoodapp.presentation.cart

import kz.ixtario.chocofoodapp.databinding.FragmentCartBinding

/**
 * Function reference to FragmentCartBinding.bind, taking an already inflated View and returning
 * its binding; arity 1 matches the single View argument.
 */
internal object CartFragmentBindingClosure2 : kotlin.jvm.internal.FunctionReferenceImpl(
    1,
    FragmentCartBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lkz/ixtario/chocofoodapp/databinding/FragmentCartBinding;",
    0
), kotlin.jvm.functions.Function1<android.view.View, FragmentCartBinding> {
    override fun invoke(p1: android.view.View): FragmentCartBinding {
        return FragmentCartBinding.bind(p1)
    }
}

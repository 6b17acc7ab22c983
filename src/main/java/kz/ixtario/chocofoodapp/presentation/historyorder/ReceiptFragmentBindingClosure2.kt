package kz.ixtario.chocofoodapp.presentation.historyorder

import android.view.View
import kotlin.jvm.internal.FunctionReferenceImpl
import kz.ixtario.chocofoodapp.databinding.FragmentReceiptBinding

/**
 * Function reference to FragmentReceiptBinding.bind, so a view binding delegate can build the
 * binding from the fragment's root view.
 */
internal object ReceiptFragmentBindingClosure2 : FunctionReferenceImpl(
    1, FragmentReceiptBinding::class.java, "bind",
    "bind(Landroid/view/View;)Lkz/ixtario/chocofoodapp/databinding/FragmentReceiptBinding;", 0
), Function1<View, FragmentReceiptBinding> {
    override fun invoke(viewId: View) = FragmentReceiptBinding.bind(viewId)
}

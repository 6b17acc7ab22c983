package kz.ixtario.chocofoodapp.presentation.search

import android.view.View
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import kz.ixtario.chocofoodapp.databinding.FragmentSearchBinding

/**
 * Ссылка на функцию FragmentSearchBinding.bind.
 *
 * Функция invoke принимает параметр типа android.view.View и с помощью FragmentSearchBinding.bind(view)
 * возвращает экземпляр FragmentSearchBinding, связанный с этим представлением (view).
 */
internal object BindFragmentSearch: FunctionReferenceImpl(
    1,
    FragmentSearchBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lkz/ixtario/chocofoodapp/databinding/FragmentSearchBinding;",
    0
), Function1<View, Any?> {
    /**
     * Always makes a new binding from the given view; the view has to be the root of the search
     * fragment layout, or the generated bind fails looking up its child views.
     */
    override fun invoke(view: View): FragmentSearchBinding {
        return FragmentSearchBinding.bind(view)
    }
}

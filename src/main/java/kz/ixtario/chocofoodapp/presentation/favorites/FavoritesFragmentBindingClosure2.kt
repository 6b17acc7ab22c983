/*
 * Supplies a singleton one-argument function that turns an inflated root View into a
 * FragmentFavoritesBinding through the binding class's static bind method.
 */
package kz.ixtario.chocofoodapp.presentation.favorites

import android.view.View
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import kz.ixtario.chocofoodapp.databinding.FragmentFavoritesBinding

internal object FavoritesFragmentBindingClosure2 : FunctionReferenceImpl(
    1,
    FragmentFavoritesBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lkz/ixtario/chocofoodapp/databinding/FragmentFavoritesBinding;",
    0
),
    Function1<View, Any?> {
    /**
     * The declared Any? result of Function1 is narrowed here to the concrete binding type.
     */
    override fun invoke(view: View): FragmentFavoritesBinding {
        return FragmentFavoritesBinding.bind(view)
    }
}

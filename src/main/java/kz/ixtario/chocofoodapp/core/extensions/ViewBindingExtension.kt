/*
 * Binding delegates: for activities, the binding is inflated lazily on first access without
 * synchronisation, so it should be read from one thread. For fragments, a
 * FragmentAutoClearedValueBinding is built from a View-to-binding function.
 */
package kz.ixtario.chocofoodapp.core.extensions

import android.view.LayoutInflater
import android.view.View
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

inline fun <T : ViewBinding> ComponentActivity.viewBinding(
    crossinline bindingInflater: (LayoutInflater) -> T
) = lazy(LazyThreadSafetyMode.NONE) {
    bindingInflater.invoke(layoutInflater)
}

fun <T : ViewBinding> Fragment.viewBindingWithBinder(binder: (View) -> T) =
    FragmentAutoClearedValueBinding(binder)

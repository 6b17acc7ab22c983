/*
 * A property delegate that caches one binding per fragment view. The first read binds
 * requireView() and registers the delegate on the view's lifecycle. That lifecycle's destroy event
 * clears the cache and unregisters the delegate, so the first read after a new view is created
 * binds again.
 */
package kz.ixtario.chocofoodapp.core.extensions

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds the fragment's view on first read and drops the binding when the view is destroyed, so
 * the next view gets a fresh one. Read it only while the fragment has a view.
 */
class FragmentAutoClearedValueBinding<T : ViewBinding>(
    private val binder: (View) -> T
) : ReadOnlyProperty<Fragment, T>, DefaultLifecycleObserver {

    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }
        // requireView throws IllegalStateException when the fragment has no view, e.g. before
        // onCreateView.
        val view = thisRef.requireView()
        // Read from onDestroyView, after the view's lifecycle has ended: bound but not kept.
        if (thisRef.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) return binder.invoke(view)
        thisRef.viewLifecycleOwner.lifecycle.addObserver(this)
        return binder.invoke(view).also { binding = it }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        binding = null
        owner.lifecycle.removeObserver(this)
    }
}

/*
 * Finds the classic component for a fragment by searching its ancestors for a classic component
 * host and reading that host's component.
 */
package com.yandex.pay.core.di.infra

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.yandex.pay.core.di.classic.ClassicComponent

internal object ComponentFinder {
    fun findClassicComponent(fragment: Fragment): ClassicComponent {
        return find<ClassicComponentHost>(fragment = fragment).component
    }

    private inline fun <reified T : Any> find(fragment: Fragment): T {
        return find(T::class.java, fragment = fragment)
    }

    // Walks up the parent fragments first, then falls back to the host activity.
    private fun <T : Any> find(clazz: Class<T>, fragment: Fragment): T {
        var f: Fragment? = fragment
        while (f != null) {
            // The parent is taken before the check, so the starting fragment itself is never
            // tested as a host.
            f = f.parentFragment
            if (f != null && f.instanceOf(clazz)) {
                return f as T
            }
        }
        val activity: FragmentActivity? = fragment.activity
        // A null activity also fails, since isInstance returns false for null; require then throws
        // IllegalArgumentException naming the fragment class.
        require(activity.instanceOf(clazz)) {
            String.format(
                "No ${clazz.simpleName} was found for %s",
                fragment.javaClass.canonicalName
            )
        }

        return activity as T
    }

    private fun Any?.instanceOf(clazz: Class<*>): Boolean {
        return clazz.isInstance(this)
    }
}

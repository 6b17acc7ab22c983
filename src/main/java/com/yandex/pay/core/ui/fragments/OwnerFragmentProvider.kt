/*
 * Returns the fragment it was built with on every call, so it serves as a fixed owner producer.
 */
package com.yandex.pay.core.ui.fragments

import androidx.fragment.app.Fragment

internal class OwnerFragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}

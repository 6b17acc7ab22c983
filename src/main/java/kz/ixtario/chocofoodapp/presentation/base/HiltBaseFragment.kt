package kz.ixtario.chocofoodapp.presentation.base

import androidx.annotation.LayoutRes

/**
 * Base of fragments that Hilt injects; the toolbar and shared-preference access come from
 * BaseFragment.
 */
abstract class HiltBaseFragment(@LayoutRes layoutId: Int) : BaseFragment(layoutId)

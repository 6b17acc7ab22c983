package kz.ixtario.chocofoodapp.presentation.base

import androidx.annotation.LayoutRes

/**
 * Base of fragments that set up the activity toolbar themselves in initializeExperimentToolbar.
 */
abstract class BaseExperimentManagerToolbarFragment(@LayoutRes layoutId: Int) : BaseFragment(layoutId)

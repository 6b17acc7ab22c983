package kz.ixtario.chocofoodapp.presentation.base

/**
 * Base of the hub activity that Hilt injects; the tabs, fragment stack and presenter come from
 * BaseActivity.
 */
abstract class HiltBaseActivity : BaseActivity()

package kz.ixtario.chocofoodapp.presentation.base

/**
 * Base of activities that only host one fragment, which initializeFragment returns.
 */
abstract class BaseFragmentActivity : BaseActivity()

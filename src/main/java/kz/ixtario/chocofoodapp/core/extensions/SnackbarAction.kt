/*
 * Bundles an integer title with a no-argument callback; the class is open, so it can be
 * subclassed.
 */
package kz.ixtario.chocofoodapp.core.extensions

open class SnackbarAction(val title: Int, val action: (() -> Unit))

/*
 * Declares a single no-argument callback, onWebViewRendered, for implementers to handle.
 */
package kz.ixtario.chocofoodapp.presentation.interfaces

interface IWebViewRendered {
    fun onWebViewRendered()
}

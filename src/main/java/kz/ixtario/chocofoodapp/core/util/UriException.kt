/*
 * Exception carrying the localized invalid-URI text, built once at construction.
 */
package kz.ixtario.chocofoodapp.core.util

import android.net.Uri
import kz.ixtario.chocofoodapp.AppController

class UriException(private val uri: Uri): ChocoRootException() {
    override val message = AppController.errors.getUriError(uri)
}

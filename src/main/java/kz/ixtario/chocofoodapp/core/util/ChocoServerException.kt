/*
 * Uses the server-error text, read once at construction, as its message.
 */
package kz.ixtario.chocofoodapp.core.util

import kz.ixtario.chocofoodapp.AppController

class ChocoServerException : ChocoRootException() {
    override val message: String = AppController.errors.serverError
}

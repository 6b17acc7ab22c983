/*
 * Carries the server's block-user response, with the server-error text as its message.
 */
package kz.ixtario.chocofoodapp.core.util

import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.domain.models.BlockUserResponse

class BlockedUserException(val response: BlockUserResponse) : ChocoRootException() {
    override val message: String = AppController.errors.serverError
}

/*
 * Wraps the result object that carries the access token.
 */
package kz.ixtario.chocofoodapp.domain.models.centrifuge

data class CentrifugeUser(val result: CentrifugeUserResult)

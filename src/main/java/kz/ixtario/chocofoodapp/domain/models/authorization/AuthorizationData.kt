/*
 * Groups a phone number with a hash and a creation timestamp.
 */
package kz.ixtario.chocofoodapp.domain.models.authorization

data class AuthorizationData(
    val phoneNumber: String,
    val hash: String,
    val createAt: Long
)

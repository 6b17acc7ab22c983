package kz.ixtario.chocofoodapp.domain.models

/**
 * A 3-D Secure page: the HTML the bank returned and the URL it was served from.
 */
data class SecureRequestItem(
    var html: String = "",
    var accessUrl: String = ""
)

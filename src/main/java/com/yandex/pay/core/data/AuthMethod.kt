/*
 * Converts authentication methods both ways between this public enum and the xplat AuthMethods,
 * one constant for one.
 */
package com.yandex.pay.core.data

import com.yandex.xplat.yandex.pay.AuthMethods

enum class AuthMethod {
    PanOnly,
    CloudToken;

    companion object {
        fun from(xplat: AuthMethods): AuthMethod = when (xplat) {
            AuthMethods.PAN_ONLY -> PanOnly
            AuthMethods.CLOUD_TOKEN -> CloudToken
        }
    }

    /**
     * Both when expressions are exhaustive, so a new constant on either side will not compile
     * until it is mapped.
     */
    internal val xplat: AuthMethods
        get() = when (this) {
            PanOnly -> AuthMethods.PAN_ONLY
            CloudToken -> AuthMethods.CLOUD_TOKEN
        }
}

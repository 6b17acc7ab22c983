/*
 * Lists the two Google Pay environments that every GooglePayRequest must carry.
 */
package com.renbero.msdk.core.domain.interactors.pay.googlePay

enum class GooglePayEnvironment {
    TEST, PROD;
}

/*
 * Marks payment options builder types so that nested DSL lambdas cannot implicitly reach outer
 * receivers.
 */
package com.renbero.msdk.ui.base

@DslMarker
annotation class PaymentOptionsDsl

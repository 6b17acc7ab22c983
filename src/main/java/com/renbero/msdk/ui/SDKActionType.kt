/*
 * Given to the root navigation as the options' actionType, which is Sale by default.
 */
package com.renbero.msdk.ui

/**
 * Operation the payment form performs.
 */
enum class SDKActionType {
    Sale,
    Auth,
    Tokenize,
    Verify,
}

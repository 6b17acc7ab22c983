/*
 * Looks up gateway-sent text by key through PaymentActivity's shared string manager. It returns
 * the key itself when the lookup throws or gives nothing, so a screen still renders.
 */
package com.renbero.msdk.ui.utils.extensions.core

import com.renbero.msdk.ui.PaymentActivity

/**
 * The text the gateway sent for this key; the key itself when it sent none.
 */
fun getStringOverride(key: String): String =
    runCatching { PaymentActivity.stringResourceManager.getStringByKey(key) }.getOrNull() ?: key

/**
 * The extension compiles to the same JVM signature as getStringOverride(String), so it needs its
 * own name.
 */
@JvmName("getStringOverrideOf")
fun String.getStringOverride(): String = getStringOverride(this)

/*
 * Declares the composition locals that PaymentActivity fills in before it shows the form. None of
 * them has a usable default: reading one outside a provider throws, with a message naming the
 * missing value. So a screen composed outside PaymentActivity's CompositionLocalProvider must
 * provide these values itself.
 */
package com.renbero.msdk.ui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import com.renbero.msdk.core.MSDKCoreSession
import com.renbero.msdk.ui.presentation.main.MainViewModel
import com.renbero.msdk.ui.presentation.main.PaymentMethodsViewModel

/**
 * Values PaymentActivity provides to every screen of the form.
 */
val localMainViewModel: ProvidableCompositionLocal<MainViewModel> =
    compositionLocalOf { error("MainViewModel not provided") }
val localPaymentMethodsViewModel: ProvidableCompositionLocal<PaymentMethodsViewModel> =
    compositionLocalOf { error("PaymentMethodsViewModel not provided") }
val localPaymentOptions: ProvidableCompositionLocal<SDKPaymentOptions> =
    compositionLocalOf { error("SDKPaymentOptions not provided") }
val localMsdkSession: ProvidableCompositionLocal<MSDKCoreSession> =
    compositionLocalOf { error("MSDKCoreSession not provided") }

// Callers name them both ways.
val LocalMainViewModel @JvmName("getLocalMainViewModelAlias") get() = localMainViewModel
/**
 * Each alias returns the same object as its lowercase twin. The JvmName keeps the two getters from
 * having the same name on the JVM.
 */
val LocalPaymentMethodsViewModel @JvmName("getLocalPaymentMethodsViewModelAlias") get() = localPaymentMethodsViewModel
val LocalPaymentOptions @JvmName("getLocalPaymentOptionsAlias") get() = localPaymentOptions

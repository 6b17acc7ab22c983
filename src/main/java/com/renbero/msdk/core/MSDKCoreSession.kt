/*
 * Builds the interactors and resource managers of one SDK session from a single CommonInjector
 * bound to API V2, and exposes the session repository's stored payment state. Interactors are
 * created once, in field order, when the session is constructed. Resource managers and the
 * repository are fetched from the injector on every call. cancel stops the init, card-remove, pay
 * and restore interactors, then clears the repository.
 */
package com.renbero.msdk.core

import com.renbero.msdk.core.base.Cancellable
import com.renbero.msdk.core.di.CommonInjector
import com.renbero.msdk.core.domain.entities.PaymentInfo
import com.renbero.msdk.core.domain.entities.init.PaymentMethod
import com.renbero.msdk.core.domain.entities.init.SavedAccount
import com.renbero.msdk.core.domain.entities.payment.Payment
import com.renbero.msdk.core.domain.interactors.analytics.error.ErrorEventInteractor
import com.renbero.msdk.core.domain.interactors.card.remove.CardRemoveInteractor
import com.renbero.msdk.core.domain.interactors.init.InitInteractor
import com.renbero.msdk.core.domain.interactors.pay.PayInteractor
import com.renbero.msdk.core.domain.interactors.payment.restore.PaymentRestoreInteractor
import com.renbero.msdk.core.manager.resource.logo.SecureLogoResourceManager
import com.renbero.msdk.core.manager.resource.strings.StringResourceManager

class MSDKCoreSession 
/**
 * The internal constructor means only code in this module can open a session.
 */
internal constructor(config: MSDKCoreSessionConfig) : Cancellable {
    companion object {
        /**
         * Shared by all sessions and carries the library version from BuildKonfig.
         */
        val metadata = MSDKCoreMetadata(BuildKonfig.version)
    }

    // Internal State
    internal val _di = CommonInjector(config, ApiVersion.V2)

    // Interactors
    internal val _initInteractor = _di.initInteractor()
    val initInteractor: InitInteractor
        get() = _initInteractor

    internal val _cardRemoveInteractor = _di.cardRemoveInteractor()
    val cardRemoveInteractor: CardRemoveInteractor
        get() = _cardRemoveInteractor

    internal val _payInteractor = _di.payInteractor()
    val payInteractor: PayInteractor
        get() = _payInteractor

    // Created and cancelled with the session but kept internal, with no public getter.
    internal val _paymentRestoreInteractor = _di.paymentRestoreInteractor()

    // Resource Managers
    fun getStringResourceManager(): StringResourceManager =
        _di.stringResourceManager()
    fun getSecureLogoResourceManager(): SecureLogoResourceManager =
        _di.secureLogoResourceManager()

    internal val _errorEventInteractor = _di.errorEventInteractor()
    val errorEventInteractor: ErrorEventInteractor
        get() = _errorEventInteractor

    // Each call reads the repository again, so the result follows its current contents, including
    // after cancel clears it.
    fun getPaymentMethods(): List<PaymentMethod> =
        _di.sessionRepository().paymentMethods

    fun getSavedAccounts(): List<SavedAccount> =
        _di.sessionRepository().savedAccounts

    fun getPaymentInfo(): PaymentInfo? =
        _di.sessionRepository().paymentInfo

    fun getCurrentPayment(): Payment? =
        _di.sessionRepository().payment

    override fun cancel() {
        _initInteractor.cancel()
        _cardRemoveInteractor.cancel()
        _payInteractor.cancel()
        _paymentRestoreInteractor.cancel()
        // Runs after the four interactor cancels; any getter called afterwards reads the cleared
        // repository.
        _di.sessionRepository().clear()
    }
}

/*
 * Keeps the state of one payment session in memory: the session id, payment and recurrent info,
 * translations, logos, payment methods, saved accounts, extra customer fields and the current
 * payment. Each value sits in its own AtomicReference, so a single read or write is atomic. No
 * lock spans several fields, so a reader may see some fields from before a concurrent update or
 * clear and some from after it. The properties read and write the references through the imported
 * value accessor, and clear resets every one.
 */
package com.renbero.msdk.core.data.source.memory.session

import co.touchlab.stately.concurrency.value
import com.renbero.msdk.core.domain.entities.PaymentInfo
import com.renbero.msdk.core.domain.entities.RecurrentInfo
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.entities.init.PaymentMethod
import com.renbero.msdk.core.domain.entities.init.SavedAccount
import com.renbero.msdk.core.domain.entities.payment.Payment

import java.util.concurrent.atomic.AtomicReference

internal class InMemorySessionStorageImpl : SessionStorage {

    private val _sid = AtomicReference<String?>(null)
    private val _paymentInfo = AtomicReference<PaymentInfo?>(null)
    private val _recurrentInfo = AtomicReference<RecurrentInfo?>(null)
    /**
     * Collections start empty rather than null, so readers get an empty map or list both before
     * anything is stored and after clear.
     */
    private val _translations = AtomicReference<Map<String, Any>>(emptyMap())
    private val _secureLogos = AtomicReference<Map<String, String>>(emptyMap())
    private val _paymentMethods = AtomicReference<List<PaymentMethod>>(emptyList())
    private val _savedAccounts = AtomicReference<List<SavedAccount>>(emptyList())
    private val _payment = AtomicReference<Payment?>(null)

    private val _additionalFields = AtomicReference<List<CustomerFieldValue>>(emptyList())

    override var sid: String?
        get() = _sid.value
        set(value) {
            _sid.value = value
        }

    override var paymentInfo: PaymentInfo?
        get() = _paymentInfo.value
        set(value) {
            _paymentInfo.value = value
        }

    override var recurrentInfo: RecurrentInfo?
        get() = _recurrentInfo.value
        set(value) {
            _recurrentInfo.value = value
        }

    override var translations: Map<String, Any>
        get() = _translations.value
        set(value) {
            _translations.value = value
        }

    override var secureLogos: Map<String, String>
        get() = _secureLogos.value
        set(value) {
            _secureLogos.value = value
        }

    override var paymentMethods: List<PaymentMethod>
        get() = _paymentMethods.value
        set(value) {
            _paymentMethods.value = value
        }

    override var savedAccounts: List<SavedAccount>
        get() = _savedAccounts.value
        set(value) {
            _savedAccounts.value = value
        }

    override var additionalFields: List<CustomerFieldValue>
        get() = _additionalFields.value
        set(value) {
            _additionalFields.value = value
        }


    override var payment: Payment?
        get() = _payment.value
        set(value) {
            _payment.value = value
        }


    /**
     * Nullable fields go back to null and collections to empty values, which matches the initial
     * state. Each reset is a separate atomic write, not one transaction.
     */
    override fun clear() {
        _sid.value = null
        _paymentInfo.value = null
        _recurrentInfo.value = null
        _translations.value = emptyMap()
        _secureLogos.value = emptyMap()
        _paymentMethods.value = emptyList()
        _savedAccounts.value = emptyList()
        _additionalFields.value = emptyList()
        _payment.value = null
    }
}

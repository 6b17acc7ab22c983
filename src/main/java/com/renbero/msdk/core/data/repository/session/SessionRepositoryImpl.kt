/*
 * Holds no state of its own: every property getter and setter reads or writes the matching
 * SessionStorage field, and clear() calls the storage's clear. Any two users sharing one
 * SessionStorage therefore see each other's writes at once, and what a reset keeps or drops is
 * decided by the storage alone.
 */
package com.renbero.msdk.core.data.repository.session

import com.renbero.msdk.core.data.source.memory.session.SessionStorage
import com.renbero.msdk.core.domain.entities.PaymentInfo
import com.renbero.msdk.core.domain.entities.RecurrentInfo
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.entities.init.PaymentMethod
import com.renbero.msdk.core.domain.entities.init.SavedAccount
import com.renbero.msdk.core.domain.entities.payment.Payment

internal class SessionRepositoryImpl(private val sessionStorage: SessionStorage) :
    SessionRepository {

    /**
     * Read from storage on each access instead of cached, so a value changed directly in
     * SessionStorage shows up here at once.
     */
    override var sid: String?
        get() = sessionStorage.sid
        set(value) {
            sessionStorage.sid = value
        }

    override var paymentInfo: PaymentInfo?
        get() = sessionStorage.paymentInfo
        set(value) {
            sessionStorage.paymentInfo = value
        }

    override var recurrentInfo: RecurrentInfo?
        get() = sessionStorage.recurrentInfo
        set(value) {
            sessionStorage.recurrentInfo = value
        }

    /**
     * Values are typed Any, so readers must cast what they take out.
     */
    override var translations: Map<String, Any>
        get() = sessionStorage.translations
        set(value) {
            sessionStorage.translations = value
        }

    override var secureLogos: Map<String, String>
        get() = sessionStorage.secureLogos
        set(value) {
            sessionStorage.secureLogos = value
        }

    override var paymentMethods: List<PaymentMethod>
        get() = sessionStorage.paymentMethods
        set(value) {
            sessionStorage.paymentMethods = value
        }

    override var savedAccounts: List<SavedAccount>
        get() = sessionStorage.savedAccounts
        set(value) {
            sessionStorage.savedAccounts = value
        }

    override var additionalFields: List<CustomerFieldValue>
        get() = sessionStorage.additionalFields
        set(value) {
            sessionStorage.additionalFields = value
        }

    /**
     * Nullable like sid, so readers must handle a session that has no payment yet.
     */
    override var payment: Payment?
        get() = sessionStorage.payment
        set(value) {
            sessionStorage.payment = value
        }

    override fun clear() {
        sessionStorage.clear()
    }
}

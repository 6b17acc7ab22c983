/*
 * Converts a network payment response into the domain Payment. Each nested network object
 * (account, 3-D Secure data, clarification and complete fields, consent data, redirect info) is
 * rebuilt as its domain counterpart, and plain fields are copied as they are. Missing nested
 * objects and lists stay null, while a missing account id or sum becomes 0. After the Payment is
 * built, it is serialized with the injected Json and the text is stored on its json property, so
 * that step must stay last for the text to include every mapped field.
 */
package com.renbero.msdk.core.mappers.payment

import com.renbero.msdk.core.data.source.network.entities.payment.ApiPayment
import com.renbero.msdk.core.domain.entities.clarification.ClarificationField
import com.renbero.msdk.core.domain.entities.completefield.CompleteField
import com.renbero.msdk.core.domain.entities.customer.account.Account
import com.renbero.msdk.core.domain.entities.payment.Payment
import com.renbero.msdk.core.domain.entities.payment.PaymentStatus
import com.renbero.msdk.core.domain.entities.status.ConsentData
import com.renbero.msdk.core.domain.entities.status.RedirectInfo
import com.renbero.msdk.core.domain.entities.threeDSecure.Acs
import com.renbero.msdk.core.domain.entities.threeDSecure.Threeds2
import com.renbero.msdk.core.domain.entities.threeDSecure.Threeds2Iframe
import com.renbero.msdk.core.domain.entities.threeDSecure.Threeds2Redirect
import com.renbero.msdk.core.mappers.Mapper
import com.renbero.msdk.core.mappers.validator.ValidatorMapper
import kotlinx.serialization.json.Json

class PaymentMapper(
    private val jsonSerializer: Json,
) : Mapper<ApiPayment, Payment> {
    /**
     * Created once per mapper and reused for every clarification field that names a validator;
     * fields without a validator name get a null validator.
     */
    private val _validatorMapper: ValidatorMapper = ValidatorMapper()

    override fun transform(from: ApiPayment): Payment {
        // The status string is kept raw as serverStatusName and is also parsed through
        // PaymentStatus.from, which is called only when the string is non-null.
        return Payment(
            id = from.id,
            serverStatusName = from.status,
            status = from.status?.let { PaymentStatus.from(it) },
            purchase = from.purchase,
            date = from.date,
            method = from.method,
            methodName = from.methodName,
            description = from.description,
            account = from.account?.let {
                // An account with a null id gets id 0 rather than being dropped, so a present
                // network account always produces an Account.
                Account(
                    id = it.id ?: 0L,
                    number = it.number,
                    type = it.type,
                    cardHolder = it.cardHolder,
                    expiryMonth = it.expiryMonth,
                    expiryYear = it.expiryYear,
                )
            },
            sum = from.sum ?: 0L,
            acs = from.acs?.let {
                Acs(
                    paReq = it.paReq,
                    acsUrl = it.acsUrl,
                    md = it.md,
                    termUrl = it.termUrl,
                )
            },
            threeds2 = from.threeds2?.let { threedS2 ->
                Threeds2(
                    iframe = threedS2.iframe?.url?.let {
                        // The iframe entry is built only when both the iframe and its url are
                        // present, and missing params become empty; for example, an iframe with a
                        // url but null params yields that url with empty params.
                        Threeds2Iframe(
                            url = threedS2.iframe.url,
                            params = threedS2.iframe.params.orEmpty(),
                        )
                    },
                    redirect = threedS2.redirect?.url?.let {
                        // Like the iframe, redirect needs a url; its returnUrl comes from the
                        // payment's top-level acsReturnUrl rather than from the redirect object,
                        // and is null when that is absent.
                        Threeds2Redirect(
                            url = threedS2.redirect.url,
                            params = threedS2.redirect.params.orEmpty(),
                            returnUrl = from.acsReturnUrl?.returnUrl,
                        )
                    },
                )
            },
            type = from.type,
            token = from.token,
            clarificationFields = from.clarificationFields?.map {
                ClarificationField(
                    name = it.name,
                    validatorName = it.validator,
                    validator = it.validator?.let { validator -> _validatorMapper.transform(validator) },
                    defaultLabel = it.defaultLabel,
                    defaultHint = it.defaultHint,
                    defaultPlaceholder = it.defaultPlaceholder,
                    defaultErrorMessage = it.defaultErrorMessage,
                )
            },
            completeFields = from.completeFields?.map {
                CompleteField(
                    name = it.name,
                    defaultLabel = it.defaultLabel,
                    value = it.value,
                )
            },
            currency = from.currency,
            cascadingWithRedirect = from.cascadingWithRedirect,
            projectName = from.projectName,
            recurringId = from.recurringId,
            redirectInfo = from.redirectInfo,
            consentData = from.consentData?.map {
                ConsentData(
                    name = it.name,
                    message = it.message,
                    list = it.list,
                )
            },
            redirectInfoObject = from.redirectInfoObject?.let {
                RedirectInfo(
                    url = it.url,
                    method = it.method
                )
            },
            paymentMassage = from.paymentMassage,
        ).apply {
            // Runs inside apply, after all constructor values are set, so the encoded text
            // captures the finished payment.
            this.json = jsonSerializer.encodeToString(Payment.serializer(), this)
        }
    }
}

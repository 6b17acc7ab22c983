/*
 * Lists the error categories an ExternalError can report, with unknown available when no specific
 * kind applies.
 */
package com.yandex.xplat.yandex.pay

enum class ExternalErrorKind {
    unknown,
    authorization,
    network,
    fail_3ds,
    expired_card,
    invalid_processing_request,
    limit_exceeded,
    not_enough_funds,
    payment_authorization_reject,
    payment_cancelled,
    payment_gateway_technical_error,
    payment_timeout,
    promocode_already_used,
    restricted_card,
    transaction_not_permitted,
    user_cancelled,
    too_many_cards
}

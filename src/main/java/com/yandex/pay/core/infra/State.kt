/*
 * Marker interface with no members, for types that represent state.
 */
package com.yandex.pay.core.infra

internal interface State

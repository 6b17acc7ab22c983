/*
 * Gives reducers a short, non-null view of the user cards slice.
 */
@file:JvmName("UserCardsReducerKt")

package com.yandex.pay.core.reducers

import com.yandex.pay.core.state.AppState
import com.yandex.pay.core.state.UserCardsState

/**
 * Throws through value!! when userCards holds null.
 */
internal val AppState.cards: UserCardsState
    get() = userCards.value!!

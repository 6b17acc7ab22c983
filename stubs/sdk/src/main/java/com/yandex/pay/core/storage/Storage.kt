// Stand-in for the Yandex Pay SDK's storage (the SDK is not served): the OAuth token in shared preferences and the current card.
package com.yandex.pay.core.storage

import android.content.SharedPreferences
import com.yandex.pay.core.data.CardID
import com.yandex.pay.core.data.OAuthToken
import com.yandex.pay.core.data.UserCard

interface Storage<T> {
    fun load(): T?
    fun save(value: T?)
}

internal fun Storage<OAuthToken>.isAuthorized(): Boolean = load()?.isEmpty() == false
internal fun Storage<OAuthToken>.isNotAuthorized(): Boolean = !isAuthorized()

internal class SharedPreferencesAuthTokenStorage(private val prefs: SharedPreferences) : Storage<OAuthToken> {
    override fun load(): OAuthToken? = prefs.getString(KEY, null)?.let { OAuthToken(it) }
    override fun save(value: OAuthToken?) = prefs.edit().putString(KEY, value?.value).apply()

    private companion object {
        const val KEY = "oauth_token"
    }
}

/** Keeps the card last chosen; a new card list keeps it when it is still there, else takes the first card. */
internal class CurrentCardChanger {
    private var current: CardID? = null

    fun change(cards: List<UserCard>): CardID? =
        (cards.firstOrNull { it.id == current } ?: cards.firstOrNull())?.id.also { current = it }

    fun changeTo(card: UserCard?) {
        current = card?.id
    }
}

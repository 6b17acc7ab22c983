/*
 * Card field carrying the CVN as raw text, unchecked here.
 */
package com.yandex.xplat.yandex.pay

open class CardCvnField(val value: String): CardField()

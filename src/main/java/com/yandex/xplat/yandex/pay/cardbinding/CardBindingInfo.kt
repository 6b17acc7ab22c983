/*
 * Holds the card identifier that a finished card binding produces.
 */
package com.yandex.xplat.yandex.pay.cardbinding

class CardBindingInfo(val cardId: String) {

}

/*
 * Holds the base64 encrypted card data and its algorithm name.
 */
package com.yandex.xplat.yandex.pay.cardbinding

class CardDataCipherResult(val dataEncryptedBase64: String, val hashAlgorithm: String) {

}

/*
 * Lists the two selectable environments, each carrying a base URL that is visible only inside its
 * module.
 */
package com.yandex.pay.core

public enum class YandexPayEnvironment(internal val baseUrl: String) {

    /**
     * Production environment.
     */
    PROD("https://pay.yandex.ru/"),

    /**
     * Sandbox (pre-production) environment.
     */
    SANDBOX("https://sandbox.pay.yandex.ru/")
}

/*
 * Abstracts reading the current night-mode UI flags behind one integer property.
 */
package com.yandex.pay.core.data.resources

internal interface ResourceProvider {
    val uiMode: Int
}

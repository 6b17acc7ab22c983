/*
 * Splits failures into fatal ones holding an Error and recoverable ones holding text.
 */
package com.yandex.pay.core.data

internal sealed interface ErrorType {
    class Fatal(val error: Error) : ErrorType
    class Recoverable(val error: String) : ErrorType
}

/*
 * Callback interface that receives either a success value or an error.
 */
package com.yandex.pay.core

public interface Result<in T, in E> {

    public fun onSuccess(value: T)

    public fun onFailure(error: E)
}

/*
 * Wraps a successful value of type T as Result's Success case.
 */
package kz.ixtario.chocofoodapp.core.util

data class Success<T>(val data: T) : Result<T>()

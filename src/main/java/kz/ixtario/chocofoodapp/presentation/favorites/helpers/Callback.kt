/*
 * Generic single-method listener that receives one result of type T.
 */
package kz.ixtario.chocofoodapp.presentation.favorites.helpers

interface Callback<T> {
    fun onResult(result: T)
}

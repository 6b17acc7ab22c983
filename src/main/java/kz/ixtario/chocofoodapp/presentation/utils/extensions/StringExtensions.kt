/*
 * Adds String.empty() to String's companion for callers.
 */
package kz.ixtario.chocofoodapp.presentation.utils.extensions

fun String.Companion.empty(): String = ""

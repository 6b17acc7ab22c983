/*
 * Sealed base for payment choices: each supplies an icon resource and two titles.
 */
package kz.ixtario.chocofoodapp.domain.models.payment

import android.content.Context

sealed class Payment {
    abstract fun getIcon(): Int

    abstract fun getTitleShort(context: Context): String

    abstract fun getTitle(context: Context): String
}

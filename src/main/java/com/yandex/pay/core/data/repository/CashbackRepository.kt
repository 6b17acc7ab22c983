/*
 * Fetches the merchant's button cashback from the XPlat API and turns its string answer into a
 * whole-percent Result; API failures pass through unchanged.
 */
package com.yandex.pay.core.data.repository

import com.yandex.pay.core.XPlatApi
import com.yandex.pay.core.data.Merchant

internal class CashbackRepository(
    private val xplatApiProvider: () -> XPlatApi,
    private val merchant: Merchant
) {

    /**
     * The provider is called on each access, so each request uses whatever XPlatApi it returns at
     * that moment.
     */
    private val api: XPlatApi
        get() = xplatApiProvider()

    fun getButtonCashback(completion: (Result<Int>) -> Unit) {
        api.buttonCashback(
            merchant
        ) { result ->
            result.fold(
                {
                    val percentResult = it.toPercentResult()
                    completion(percentResult)
                },
                {
                    completion(Result.failure(it))
                }
            )
        }
    }

    // Parses a fractional value (e.g. "0.05") and converts it to whole percents.
    private fun String.toPercentResult(): Result<Int> {
        return try {
            val dbl = this.toDouble()
            // toInt truncates, so "0.057" becomes 5.7 and then 5.
            Result.success((dbl * 100).toInt())
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }
}

/*
 * Converts domain recurring-payment settings into the network form, copying every scalar field one
 * to one.
 */
package com.renbero.msdk.core.mappers.recurrent

import com.renbero.msdk.core.data.source.network.entities.recurrent.ApiRecurrentInfo
import com.renbero.msdk.core.data.source.network.entities.recurrent.ApiRecurrentInfoSchedule
import com.renbero.msdk.core.domain.entities.RecurrentInfo
import com.renbero.msdk.core.mappers.Mapper

class ApiRecurrentInfoMapper : Mapper<RecurrentInfo, ApiRecurrentInfo> {
    override fun transform(from: RecurrentInfo): ApiRecurrentInfo {
        return ApiRecurrentInfo(
            register = from.register,
            type = from.type,
            expiryDay = from.expiryDay,
            expiryMonth = from.expiryMonth,
            expiryYear = from.expiryYear,
            period = from.period,
            interval = from.interval,
            time = from.time,
            startDate = from.startDate,
            scheduledPaymentID = from.scheduledPaymentID,
            amount = from.amount,
            schedule = from.schedule?.map {
                // Each schedule entry becomes a network entry with the same date and amount, in
                // the same order; a null schedule stays null and an empty one stays empty.
                ApiRecurrentInfoSchedule(
                    date = it.date,
                    amount = it.amount,
                )
            },
        )
    }
}

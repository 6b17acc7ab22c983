/*
 * Holds one bonus history record parcelled through @Parcelize, with helpers that reformat its date
 * and time texts for display.
 */
package kz.ixtario.chocofoodapp.domain.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * One bonus accrual or spending of the user; date and time come as separate texts.
 */
@Parcelize
data class BalanceUserHistoryItem(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("amount")
    var amount: String? = null,
    @SerializedName("is_spent")
    @set:JvmName("setIs_spent")
    var is_spent: Boolean? = null,
    @SerializedName("date")
    var date: String? = null,
    @SerializedName("time")
    var time: String? = null
) : Parcelable {
    /**
     * "2024-03-01" becomes "01.03.2024"; text in another form is returned as it is.
     */
    fun parseDate(date: String): String = reformat(date, "yyyy-MM-dd", "dd.MM.yyyy")

    /**
     * "14:05:30" becomes "14:05"; text in another form is returned as it is.
     */
    fun parseTime(time: String): String = reformat(time, "HH:mm:ss", "HH:mm")

    /**
     * Parses with the source pattern and formats with the target one, both in Locale.US so the
     * digits stay ASCII on any device. SimpleDateFormat parses leniently and may read only a
     * leading part of the text. For example, "2024-02-30" rolls over to "01.03.2024", and
     * "2024-03-01T10:00" still yields "01.03.2024". New formatters are made on each call, so no
     * instance is shared between threads.
     */
    private fun reformat(text: String, from: String, to: String): String = try {
        SimpleDateFormat(from, Locale.US).parse(text)
            ?.let { SimpleDateFormat(to, Locale.US).format(it) } ?: text
    } catch (e: Exception) {
        text
    }
}

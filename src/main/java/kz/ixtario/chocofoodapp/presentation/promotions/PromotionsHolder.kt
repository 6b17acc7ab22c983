/*
 * Fills one promotion row with its header, restaurant title, image and the time left until the
 * promotion ends. The end time string is parsed into a Date, and the gap from now is formatted as
 * months, days, hours and minutes. The image is loaded through Coil's shared loader, and one
 * placeholder drawable covers loading, failure and null data. bind must be called for each reuse
 * so that the click handler refers to the current promotion.
 */
package kz.ixtario.chocofoodapp.presentation.promotions

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.databinding.ViewholderPromotionBinding
import kz.ixtario.chocofoodapp.domain.models.promotions.Promotion
import org.joda.time.Period
import org.joda.time.PeriodType
import org.joda.time.format.PeriodFormatterBuilder

class PromotionsHolder(
    private val binding: ViewholderPromotionBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(promotion: Promotion, clickListener: (Promotion, Int) -> Unit) {
        initializeData(promotion)
        binding.constraintlayoutViewholderPromotion.setOnClickListener {
            // The position is read when the click happens, not when the row is bound, so it stays
            // correct after items move.
            clickListener.invoke(promotion, absoluteAdapterPosition)
        }
    }

    private fun initializeData(promotion: Promotion) {
        // If the end date fails to parse, the time-left text is not set and keeps whatever it held
        // before.
        parseDateFromString(promotion.endedAt)?.let {
            with(binding.promotionTimeToEnd) {
                text = getFormattedDateLeft(it, context)
            }
        }
        with(binding) {
            with(promotionHeader) {
                text = promotion.header
            }

            with(promotionTitle){
                text = promotion.restaurant.title
            }

            val imageLoader: ImageLoader = Coil.imageLoader(imageviewViewholderPromotion.context)
            val request = ImageRequest.Builder(imageviewViewholderPromotion.context)
                .data(promotion.image)
                .target(imageviewViewholderPromotion)
                .placeholder(R.drawable.all_image_placeholder)
                .error(R.drawable.all_image_placeholder)
                .fallback(R.drawable.all_image_placeholder)
                .build()
            imageLoader.enqueue(request)
        }
    }

    private fun getFormattedDateLeft(endDate: Date, context: Context): String {
        // For an end 2 days, 3 hours and 15 minutes ahead, this prints "2 <days> 3 <hours> 15 мин
        // ". Zero months are omitted, and seconds are never shown.
        val period = Period(Date().time, endDate.time, PeriodType.yearMonthDayTime())
        val formatter = PeriodFormatterBuilder()
            .appendMonths()
            .appendSuffix(" ${context.resources.getString(R.string.time_format_months)} ")
            .appendDays()
            .appendSuffix(" ${context.resources.getString(R.string.time_format_days)} ")
            .appendHours()
            .appendSuffix(" ${context.resources.getString(R.string.time_format_hours)} ")
            .appendMinutes()
            .appendSuffix(" мин ")
            .toFormatter()
        return formatter.print(period)
    }

    private fun parseDateFromString(textDate: String): Date? {
        // The string carries no zone, so the time is read as Asia/Almaty local time, whatever the
        // device's time zone is.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        format.timeZone = TimeZone.getTimeZone("Asia/Almaty")
        return try {
            format.parse(textDate)
        } catch (ex: ParseException) {
            null
        }
    }
}

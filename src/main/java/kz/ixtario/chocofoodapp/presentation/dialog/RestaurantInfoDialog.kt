/*
 * Reads the schedules once in onViewCreated and expands each entry into the weekdays it spans. It
 * then fills one text view per day with every time range that covers that day, one range per line.
 * The binding exists only between onCreateView and onDestroyView, and the dismiss button closes
 * the sheet.
 */
package kz.ixtario.chocofoodapp.presentation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.databinding.DialogRestaurantInfoBinding
import kz.ixtario.chocofoodapp.domain.models.restaurant.Restaurant

/**
 * The restaurant's working hours for each day of the week, from the Restaurant passed under
 * "RESTAURANT_INFO"; a day without a schedule shows as a day off.
 */
class RestaurantInfoDialog : BottomSheetDialogFragment() {

    /**
     * binding throws if it is read outside the view's lifetime; _binding is cleared in
     * onDestroyView so the sheet keeps no views after they are destroyed.
     */
    private var _binding: DialogRestaurantInfoBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogRestaurantInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument or null schedules give an empty list, so every day then shows as a
        // day off.
        val schedules = arguments?.getParcelable<Restaurant>("RESTAURANT_INFO")?.schedules.orEmpty()
        with(binding) {
            val days = listOf(
                Restaurant.Schedule.WeekDay.monday to mondayTime,
                Restaurant.Schedule.WeekDay.tuesday to tuesdayTime,
                Restaurant.Schedule.WeekDay.wednesday to wednesdayTime,
                Restaurant.Schedule.WeekDay.thursday to thursdayTime,
                Restaurant.Schedule.WeekDay.friday to fridayTime,
                Restaurant.Schedule.WeekDay.saturday to saturdayTime,
                Restaurant.Schedule.WeekDay.sunday to sundayTime,
            )
            // An entry is kept for a day when that day falls inside its range, so two entries that
            // both cover Monday give two lines in mondayTime.
            days.forEach { (day, timeView) -> bindDay(timeView, schedules.filter { day in it.weekDays() }) }
            dismissBtn.setOnClickListener { dismiss() }
        }
    }

    /** The weekdays an entry covers: its start day through its end day, wrapping past Sunday. */
    private fun Restaurant.Schedule.weekDays(): List<Restaurant.Schedule.WeekDay> {
        val all = Restaurant.Schedule.WeekDay.values()
        // The stored day names must match the WeekDay constant names exactly; an entry with an
        // unknown start day covers no day at all.
        val start = all.indexOfFirst { it.name == startedWeekDay }.takeIf { it >= 0 } ?: return emptyList()
        // An unknown end day falls back to the start, so the entry then covers that single day.
        val end = all.indexOfFirst { it.name == endedWeekDay }.takeIf { it >= 0 } ?: start
        // The size counts the days from start to end inclusive and wraps past the last constant.
        // With indexes in WeekDay order, a start of 5 and an end of 0 give (0 - 5 + 7) % 7 + 1 = 3
        // days: indexes 5, 6 and 0. An equal start and end give 1 day.
        return List((end - start + 7) % 7 + 1) { all[(start + it) % 7] }
    }

    private fun bindDay(timeView: TextView, daySchedules: List<Restaurant.Schedule>) {
        timeView.text = if (daySchedules.isEmpty()) {
            getString(R.string.restaurant_schedule_day_off)
        } else {
            daySchedules.joinToString("\n") {
                // Hours and minutes go in as four separate numbers, and the resource string
                // decides how they are formatted.
                getString(
                    R.string.restaurant_schedule_time_range,
                    it.startedAt.hour, it.startedAt.minute, it.endedAt.hour, it.endedAt.minute
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        val TAG: String = RestaurantInfoDialog::class.java.name
    }
}

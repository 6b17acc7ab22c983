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
 * Bottom sheet with the restaurant's opening hours for each day of the week, from the restaurant
 * passed under "RESTAURANT_INFO"; a day without a schedule shows as a day off.
 */
class RestaurantInfoDialog : BottomSheetDialogFragment() {

    private var _binding: DialogRestaurantInfoBinding? = null
    private val binding get() = _binding!!

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogRestaurantInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val schedules = arguments?.getParcelable<Restaurant>("RESTAURANT_INFO")?.schedules.orEmpty()
        binding.apply {
            showDay(schedules, "monday", mondayTitle, mondayTime, R.string.dialog_restaurant_info_monday)
            showDay(schedules, "tuesday", tuesdayTitle, tuesdayTime, R.string.dialog_restaurant_info_tuesday)
            showDay(schedules, "wednesday", wednesdayTitle, wednesdayTime, R.string.dialog_restaurant_info_wednesday)
            showDay(schedules, "thursday", thursdayTitle, thursdayTime, R.string.dialog_restaurant_info_thursday)
            showDay(schedules, "friday", fridayTitle, fridayTime, R.string.dialog_restaurant_info_friday)
            showDay(schedules, "saturday", saturdayTitle, saturdayTime, R.string.dialog_restaurant_info_saturday)
            showDay(schedules, "sunday", sundayTitle, sundayTime, R.string.dialog_restaurant_info_sunday)
            dismissBtn.setText(R.string.dialog_restaurant_info_close)
            dismissBtn.setOnClickListener { dismiss() }
        }
    }

    private fun showDay(
        schedules: List<Restaurant.Schedule>,
        weekDay: String,
        title: TextView,
        time: TextView,
        titleId: Int
    ) {
        title.setText(titleId)
        val schedule = schedules.firstOrNull { it.startedWeekDay == weekDay }
        time.text = if (schedule == null) {
            getString(R.string.dialog_restaurant_info_day_off)
        } else {
            getString(
                R.string.dialog_restaurant_info_hours,
                schedule.startedAt.hour, schedule.startedAt.minute,
                schedule.endedAt.hour, schedule.endedAt.minute
            )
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

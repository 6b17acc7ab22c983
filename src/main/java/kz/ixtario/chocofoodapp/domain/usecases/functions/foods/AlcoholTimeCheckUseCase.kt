/*
 * Decides whether the current time of day lies inside a window bounded by two HH:mm:ss strings
 * from Constants. The bounds and now are all parsed onto the same epoch day, so only clock time is
 * compared. The start is inclusive and the end exclusive.
 */
package kz.ixtario.chocofoodapp.domain.usecases.functions.foods

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

import kz.ixtario.chocofoodapp.presentation.utils.base.Constants

class AlcoholTimeCheckUseCase {

    companion object {

        fun initiateTimeForAlcoholCheck(): Boolean {
            val initialAlco = Constants.initialAlcoBorder
            val finalAlco = Constants.finalAlcoBorder
            return try {
                val regex = Regex("^([0-1][0-9]|2[0-3]):([0-5][0-9]):([0-5][0-9])\$")
                var valid = false
                // If either bound fails the 24-hour pattern, valid stays false.
                if (regex.matches(initialAlco) && regex.matches(finalAlco)) {
                    val timeOne = SimpleDateFormat("HH:mm:ss").parse(initialAlco)
                    val calendar = Calendar.getInstance()
                    calendar.time = timeOne
                    val now = Calendar.getInstance()
                    // Formatting and reparsing now drops its date part, matching how the bounds
                    // were parsed.
                    val currentTime = SimpleDateFormat("HH:mm:ss").format(now.time)
                    val dtNow = SimpleDateFormat("HH:mm:ss").parse(currentTime)
                    val calendarNow = Calendar.getInstance()
                    calendarNow.time = dtNow
                    val endTimeOne = SimpleDateFormat("HH:mm:ss").parse(finalAlco)
                    val calendarEnd = Calendar.getInstance()
                    calendarEnd.time = endTimeOne
                    // Window crosses midnight: shift the end, and the current time when it is
                    // before the start, to the next day
                    if (finalAlco < initialAlco) {
                        calendarEnd.add(Calendar.DATE, 1)
                        if (calendarNow.time.before(calendar.time)) {
                            calendarNow.add(Calendar.DATE, 1)
                        }
                    }
                    val x = calendarNow.time
                    // For a 22:00:00 to 02:00:00 window at 01:00:00, the end and now both move a
                    // day ahead. 22:00 ≤ 01:00 next day < 02:00 next day, so the result is true.
                    valid = ((x.after(calendar.time) || x.compareTo(calendar.time) == 0)
                            && x.before(calendarEnd.time))
                }
                valid
            } catch (e: ParseException) {
                false
            }
        }

    }
}

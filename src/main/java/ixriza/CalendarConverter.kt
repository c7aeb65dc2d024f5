/*
 * Stores Calendar as epoch milliseconds; reading a null column gives a Calendar set to the current
 * time in the default zone.
 */
package ixriza

import androidx.room.TypeConverter
import java.util.Calendar

class CalendarConverter {

    @TypeConverter
    fun fromCalendar(calendar: Calendar?) = calendar?.time?.time

    @TypeConverter
    fun toCalendar(time: Long?): Calendar = Calendar.getInstance().apply {
        time?.let { timeInMillis = it }
    }
}

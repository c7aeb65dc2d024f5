/*
 * Lets Room keep a list of help-center comments in one text column as JSON. Serialize and
 * deserialize share one Moshi list adapter built per converter instance, and its nested calendar
 * adapter handles any Calendar inside a comment.
 */
package com.fenretia.wallet.contactus.data.database.converter

import androidx.room.TypeConverter
import com.fenretia.wallet.helpcenter.domain.repository.model.Comment
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.Types
import java.util.Calendar

class MyCaseCommentsConverter {

    private val moshi = Moshi.Builder()
        .add(CalendarAdapter)
        .build()
    private val listType = Types.newParameterizedType(List::class.java, Comment::class.java)
    private val commentsAdapter: JsonAdapter<List<Comment>> = moshi.adapter(listType)

    @TypeConverter
    fun serialize(comments: List<Comment>): String {
        return commentsAdapter.toJson(comments)
    }

    @TypeConverter
    fun deserialize(data: String?): List<Comment> {
        // A null column gives an empty list, and so does a JSON null; malformed text makes Moshi
        // throw instead.
        return data?.let { commentsAdapter.fromJson(it) }.orEmpty()
    }

    // Stores calendars as their epoch milliseconds
    private object CalendarAdapter {

        @FromJson
        fun fromJson(json: String): Calendar = Calendar.getInstance().apply {
            // Only the instant comes back: the new calendar takes the device's default time zone,
            // and a non-numeric string throws NumberFormatException.
            timeInMillis = json.toLong()
        }

        @ToJson
        fun toJson(calendar: Calendar): String {
            return calendar.time.time.toString()
        }

    }
}

/*
 * Both converter methods share one list adapter, built when the instance is created, and
 * CalendarAdapter is what lets that Moshi instance read and write Calendar values inside Comment.
 */
package com.fenretia.wallet.helpcenter.data.database.converter

import androidx.room.TypeConverter
import com.fenretia.wallet.helpcenter.domain.repository.model.Comment
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.Types
import java.util.Calendar

/**
 * A case's comment list as one JSON column (the cases DAO calls it), calendars as epoch-millisecond
 * strings; the help center's copy of the contact-us converter.
 */
class MyCaseCommentsConverter {

    private val moshi = Moshi.Builder()
        .add(CalendarAdapter)
        .build()
    private val listType = Types.newParameterizedType(List::class.java, Comment::class.java)
    private val commentsAdapter: JsonAdapter<List<Comment>> = moshi.adapter(listType)

    @TypeConverter
    fun commentsToJson(comments: List<Comment>): String {
        return commentsAdapter.toJson(comments)
    }

    @TypeConverter
    fun commentsFromJson(data: String?): List<Comment> {
        // A null column value, or the JSON text null, gives an empty list rather than null.
        return data?.let { commentsAdapter.fromJson(it) }.orEmpty()
    }

    private object CalendarAdapter {

        /**
         * "86400000" becomes a Calendar one day after the epoch in the default time zone; the zone
         * is not stored, so a round trip keeps only the instant. Non-numeric text throws
         * NumberFormatException.
         */
        @FromJson
        fun fromJson(json: String): Calendar = Calendar.getInstance().apply { timeInMillis = json.toLong() }

        @ToJson
        fun toJson(calendar: Calendar): String = calendar.time.time.toString()
    }
}

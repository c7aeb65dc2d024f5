package com.fenretia.wallet.shared.utils

import analytics.Logger2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

/**
 * Enum reading for Moshi converters: the delegate reads the value, and a null or unknown value
 * gives the fallback (an unknown one is also reported to the crash tracker).
 */
object JsonEnumReader {

    fun <T> read(reader: JsonReader, delegate: JsonAdapter<T>, fallback: T, crashTracker: Logger2): T =
        reader.fromJsonWithDefault(delegate, fallback, crashTracker)

    fun <T> readEnum(reader: JsonReader, delegate: JsonAdapter<T>, fallback: T, crashTracker: Logger2): T =
        read(reader, delegate, fallback, crashTracker)
}

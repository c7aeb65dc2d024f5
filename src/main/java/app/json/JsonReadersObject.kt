package app.json

import analytics.Logger2 as Logger
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

/**
 * The JsonReader helpers of JsonReaders.kt in the call form the JSON converters use:
 * `JsonReaders.readOrDefault(reader, delegate, default, crashTracker)`.
 */
object JsonReaders {

    fun <T : Any> readOrDefault(
        reader: JsonReader,
        delegate: JsonAdapter<T>,
        default: T,
        crashTracker: Logger? = null,
    ): T = reader.readOrDefault(delegate, default, crashTracker)

    /** Same as [readOrDefault]; a malformed value is always reported to the crash tracker. */
    fun <T : Any> readOrDefaultTracked(
        reader: JsonReader,
        delegate: JsonAdapter<T>,
        default: T,
        crashTracker: Logger,
    ): T = reader.readOrDefault(delegate, default, crashTracker)

    fun <T : Any?> readUpperCaseOrDefault(
        reader: JsonReader,
        delegate: JsonAdapter<T>,
        default: T,
        crashTracker: Logger? = null,
    ): T = reader.readUpperCaseOrDefault(delegate, default, crashTracker)

    fun <T : Any?> readNullableOrDefault(
        reader: JsonReader,
        delegate: JsonAdapter<T>,
        default: T?,
        crashTracker: Logger? = null,
    ): T? = reader.readNullableOrDefault(delegate, default, crashTracker)
}

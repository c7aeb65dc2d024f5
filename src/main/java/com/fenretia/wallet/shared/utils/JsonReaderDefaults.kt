package com.fenretia.wallet.shared.utils

import analytics.Logger2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader

/**
 * Reads the next value with the delegate. A null value gives the default; a value the delegate
 * rejects (for example an enum constant the app does not know) is reported to the crash tracker
 * and also gives the default, so one unknown value does not fail the whole response.
 */
fun <T> JsonReader.fromJsonWithDefault(delegate: JsonAdapter<T>, default: T, crashTracker: Logger2): T {
    val value = readJsonValue()
    return try {
        delegate.fromJsonValue(value) ?: default
    } catch (e: JsonDataException) {
        crashTracker.logError(e)
        default
    }
}

/*
 * Decodes a DateKind from JSON for Moshi by handing the reader, Moshi's next adapter for DateKind,
 * DateKind.UNKNOWN as the fallback and the crash tracker to JsonReaders.readOrDefault.
 */
package com.fenretia.wallet.p2p.data.network.converter

import analytics.Logger2
import app.json.JsonReaders
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import consent.type.DateKind
import java.io.IOException

class DetailsTypeConverter(private val crashTracker: Logger2) {

    @FromJson
    @Throws(IOException::class)
    fun detailsTypeFromJson(reader: JsonReader, delegate: JsonAdapter<DateKind>): DateKind =
        JsonReaders.readOrDefault(reader, delegate, DateKind.UNKNOWN, crashTracker)
}

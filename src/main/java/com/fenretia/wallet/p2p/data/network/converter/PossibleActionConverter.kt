/*
 * Decodes a RequestAction from JSON by passing the reader, Moshi's next adapter for that type,
 * RequestAction.UNKNOWN as the fallback and the crash tracker to JsonReaders.readOrDefault.
 */
package com.fenretia.wallet.p2p.data.network.converter

import analytics.Logger2
import app.json.JsonReaders
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import consent.type.RequestAction
import java.io.IOException

class PossibleActionConverter(private val crashTracker: Logger2) {
    /**
     * Moshi calls this whenever a RequestAction field is decoded.
     */
    @FromJson
    @Throws(IOException::class)
    fun possibleActionFromJson(reader: JsonReader, delegate: JsonAdapter<RequestAction>): RequestAction =
        JsonReaders.readOrDefault(reader, delegate, RequestAction.UNKNOWN, crashTracker)
}

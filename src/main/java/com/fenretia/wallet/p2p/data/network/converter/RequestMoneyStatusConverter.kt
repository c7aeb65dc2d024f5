/*
 * Decodes a RequestStatus from JSON by passing the reader, Moshi's next adapter for that type,
 * RequestStatus.UNKNOWN as the fallback and the crash tracker to JsonReaders.readOrDefault.
 */
package com.fenretia.wallet.p2p.data.network.converter

import analytics.Logger2
import app.json.JsonReaders
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import consent.type.RequestStatus
import java.io.IOException

class RequestMoneyStatusConverter(private val crashTracker: Logger2) {
    /**
     * Moshi calls this whenever a RequestStatus field is decoded.
     */
    @FromJson
    @Throws(IOException::class)
    fun requestMoneyStatusFromJson(reader: JsonReader, delegate: JsonAdapter<RequestStatus>): RequestStatus =
        JsonReaders.readOrDefault(reader, delegate, RequestStatus.UNKNOWN, crashTracker)
}

/*
 * Decodes a RequestMethod from JSON by passing the reader, Moshi's next adapter for that type,
 * RequestMethod.UNKNOWN as the fallback and the crash tracker to JsonReaders.readOrDefault.
 */
package com.fenretia.wallet.p2p.data.network.converter

import analytics.Logger2
import app.json.JsonReaders
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import consent.type.RequestMethod
import java.io.IOException

class RequestMoneySummaryTranslationKeyConverter(private val crashTracker: Logger2) {
    /**
     * Moshi calls this whenever a RequestMethod field is decoded, whatever its JSON key.
     */
    @FromJson
    @Throws(IOException::class)
    fun requestMoneySummaryTranslationKeyFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<RequestMethod>,
    ): RequestMethod = JsonReaders.readOrDefault(reader, delegate, RequestMethod.UNKNOWN, crashTracker)
}

/*
 * Decodes an ExpiryReason from JSON by passing the reader, Moshi's next adapter for that type,
 * ExpiryReason.UNKNOWN as the fallback and the crash tracker to JsonReaders.readOrDefault.
 */
package com.fenretia.wallet.p2p.data.network.converter

import analytics.Logger2
import app.json.JsonReaders
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import consent.type.ExpiryReason
import java.io.IOException

class RequestMoneyStatusReasonTranslationKeyConverter(private val crashTracker: Logger2) {
    /**
     * Moshi calls this whenever an ExpiryReason field is decoded, whatever its JSON key.
     */
    @FromJson
    @Throws(IOException::class)
    fun requestMoneyStatusReasonTranslationKeyFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<ExpiryReason>,
    ): ExpiryReason = JsonReaders.readOrDefault(reader, delegate, ExpiryReason.UNKNOWN, crashTracker)
}

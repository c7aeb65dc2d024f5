/*
 * Decodes a MessageType from JSON by passing the reader, Moshi's next adapter for that type,
 * MessageType.UNKNOWN as the fallback and the crash tracker to JsonReaders.readOrDefault.
 */
package com.fenretia.wallet.p2p.data.network.converter

import analytics.Logger2
import app.json.JsonReaders
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import consent.type.MessageType
import java.io.IOException

class WarningMessageCodeConverter(private val crashTracker: Logger2) {
    /**
     * Moshi calls this whenever a MessageType field is decoded.
     */
    @FromJson
    @Throws(IOException::class)
    fun warningMessageCodeFromJson(reader: JsonReader, delegate: JsonAdapter<MessageType>): MessageType =
        JsonReaders.readOrDefault(reader, delegate, MessageType.UNKNOWN, crashTracker)
}

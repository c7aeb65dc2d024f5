/*
 * Moshi adapter for ChatMessageType that hands the reader and the next adapter for that type to
 * JsonReaders.readOrDefault, with UNKNOWN as fallback.
 */
package com.fenretia.wallet.moneytransfer.data.network.converter

import app.json.JsonReaders
import analytics.Logger2 as Logger
import app.transfer.recipient.ChatMessageType
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

class WarningMessageCodeConverter(
    private val crashTracker: Logger
) {

    /**
     * crashTracker is forwarded unchanged; this class keeps no other state.
     */
    @FromJson
    fun warningMessageCodeFromJson(reader: JsonReader, delegate: JsonAdapter<ChatMessageType>): ChatMessageType {
        return JsonReaders.readOrDefault(reader, delegate, ChatMessageType.UNKNOWN, crashTracker)
    }
}

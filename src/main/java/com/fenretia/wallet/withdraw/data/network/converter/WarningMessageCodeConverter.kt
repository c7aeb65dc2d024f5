/*
 * Decodes consent.type.MessageType, imported as WarningMessageCode, for Moshi by passing each read
 * to readOrDefault with UNKNOWN and the crash logger.
 */
package com.fenretia.wallet.withdraw.data.network.converter

import analytics.Logger2 as Logger
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import app.json.readOrDefault
import consent.type.MessageType as WarningMessageCode

internal class WarningMessageCodeConverter(private val crashTracker: Logger) {

    /**
     * The alias creates no new type, so Moshi keys this adapter on MessageType and it applies to
     * every field of that type.
     */
    @FromJson
    @SuppressWarnings("unused")
    fun warningMessageCodeFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<WarningMessageCode>
    ): WarningMessageCode {
        val unknownValue = WarningMessageCode.UNKNOWN
        return reader.readOrDefault(delegate, unknownValue, crashTracker)
    }
}

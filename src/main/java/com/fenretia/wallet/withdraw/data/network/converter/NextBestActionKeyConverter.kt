/*
 * Decodes NextActionKind for Moshi by passing each read to readOrDefault with UNKNOWN and the
 * crash logger.
 */
package com.fenretia.wallet.withdraw.data.network.converter

import analytics.Logger2 as Logger
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import app.json.readOrDefault
import withdrawcommon.NextActionKind

internal class NextBestActionKeyConverter(private val crashTracker: Logger) {

    /**
     * Moshi finds this method only through the annotation and calls it reflectively, not from
     * code.
     */
    @FromJson
    @SuppressWarnings("unused")
    fun nextBestActionKeyFromJson(reader: JsonReader, delegate: JsonAdapter<NextActionKind>): NextActionKind {
        val unknownValue = NextActionKind.UNKNOWN
        return reader.readOrDefault(delegate, unknownValue, crashTracker)
    }
}

/*
 * Routes each ApmInstrumentSubType read through readOrDefault, passing UNKNOWN and the crash
 * logger.
 */
package com.fenretia.wallet.withdraw.data.network.converter

import analytics.Logger2 as Logger
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import app.json.readOrDefault
import withdrawcommon.ApmInstrumentSubType

internal class ApmInstrumentSubTypeConverter(private val crashTracker: Logger) {

    /**
     * Moshi passes the next adapter for this type as delegate, so this method never recurses.
     */
    @FromJson
    @SuppressWarnings("unused")
    fun subTypeFromJson(reader: JsonReader, delegate: JsonAdapter<ApmInstrumentSubType>): ApmInstrumentSubType {
        val unknownValue = ApmInstrumentSubType.UNKNOWN
        return reader.readOrDefault(delegate, unknownValue, crashTracker)
    }
}

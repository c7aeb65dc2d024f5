/*
 * Reads withdrawcommon FieldType values for Moshi via readOrDefault, supplying UNKNOWN and the
 * crash logger.
 */
package com.fenretia.wallet.withdraw.data.network.converter

import analytics.Logger2 as Logger
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import app.json.readOrDefault
import withdrawcommon.FieldType

internal class FieldTypeConverter(private val crashTracker: Logger) {

    /**
     * Moshi invokes this through reflection, which is why the unused warning is suppressed.
     */
    @FromJson
    @SuppressWarnings("unused")
    fun fieldTypeFromJson(reader: JsonReader, delegate: JsonAdapter<FieldType>): FieldType {
        val unknownValue = FieldType.UNKNOWN
        return reader.readOrDefault(delegate, unknownValue, crashTracker)
    }
}

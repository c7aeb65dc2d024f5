/*
 * Provides Moshi @FromJson hooks for the Industry and EmploymentStatus enums. Each routes through
 * JsonReaders.readOrDefault with its UNKNOWN constant as the fallback.
 */
package com.fenretia.wallet.risk.data.network.converter

import app.employment.EmploymentStatus
import app.employment.Industry
import app.json.JsonReaders
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import analytics.Logger2 as CrashTracker
class PepJsonConverters(private val crashTracker: CrashTracker) {

    /**
     * Bound to Industry by its delegate and return types, whatever the method is named.
     */
    @FromJson
    fun businessSectorEnumFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<Industry>
    ): Industry =
        JsonReaders.readOrDefault(reader, delegate, Industry.UNKNOWN, crashTracker)

    @FromJson
    fun employmentStatusEnumFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<EmploymentStatus>
    ): EmploymentStatus =
        JsonReaders.readOrDefault(reader, delegate, EmploymentStatus.UNKNOWN, crashTracker)
}

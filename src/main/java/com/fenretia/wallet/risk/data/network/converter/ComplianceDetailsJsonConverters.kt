/*
 * Moshi @FromJson hooks for VulnerabilityGroup and VulnerabilityType. Each hook takes the next
 * adapter in Moshi's chain as its delegate. It passes the reader, that delegate, the type's
 * UNKNOWN constant and the shared crash tracker to fromJsonOrDefault.
 */
package com.fenretia.wallet.risk.data.network.converter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import analytics.Logger2 as CrashTracker
import jsonparsing.fromJsonOrDefault
import vulnerability.VulnerabilityGroup
import vulnerability.VulnerabilityType

/**
 * Moshi finds these methods by their annotation once an instance is registered, so no code here
 * calls them directly.
 */
@Suppress("unused")
class ComplianceDetailsJsonConverters(
    private val crashTracker: CrashTracker
) {
    @FromJson
    fun vulnerabilityGroupFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<VulnerabilityGroup>
    ): VulnerabilityGroup {
        return reader.fromJsonOrDefault(delegate, VulnerabilityGroup.UNKNOWN, crashTracker)
    }

    @FromJson
    fun vulnerabilityTypeFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<VulnerabilityType>
    ): VulnerabilityType {
        return reader.fromJsonOrDefault(delegate, VulnerabilityType.UNKNOWN, crashTracker)
    }
}

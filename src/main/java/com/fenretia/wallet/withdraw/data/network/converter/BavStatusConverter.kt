/*
 * Decodes WithdrawOption.BavStatus for Moshi by handing the reader, the delegate, UNKNOWN and the
 * crash logger to readOrDefault.
 */
package com.fenretia.wallet.withdraw.data.network.converter

import analytics.Logger2 as Logger
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import app.json.readOrDefault
import app.withdraw.WithdrawOption

internal class BavStatusConverter(private val crashTracker: Logger) {

    /**
     * Moshi calls this reflectively once the object is registered, which is why the unused warning
     * is suppressed.
     */
    @FromJson
    @SuppressWarnings("unused")
    fun bavStatusFromJson(reader: JsonReader, delegate: JsonAdapter<WithdrawOption.BavStatus>): WithdrawOption.BavStatus {
        val unknownValue = WithdrawOption.BavStatus.UNKNOWN
        return reader.readOrDefault(delegate, unknownValue, crashTracker)
    }
}

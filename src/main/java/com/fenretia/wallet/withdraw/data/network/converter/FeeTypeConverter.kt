/*
 * Moshi hook for WithdrawOption.FeeType that hands each read, together with UNKNOWN and the crash
 * logger, to readOrDefault.
 */
package com.fenretia.wallet.withdraw.data.network.converter

import analytics.Logger2 as Logger
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import app.json.readOrDefault
import app.withdraw.WithdrawOption

internal class FeeTypeConverter(private val crashTracker: Logger) {

    /**
     * delegate is Moshi's standard adapter for FeeType, not this method.
     */
    @FromJson
    @SuppressWarnings("unused")
    fun feeTypeFromJson(reader: JsonReader, delegate: JsonAdapter<WithdrawOption.FeeType>): WithdrawOption.FeeType {
        val unknownValue = WithdrawOption.FeeType.UNKNOWN
        return reader.readOrDefault(delegate, unknownValue, crashTracker)
    }
}

/*
 * Gives Moshi a WithdrawOption.KycStatus reader that defers to readOrDefault with UNKNOWN and the
 * crash logger.
 */
package com.fenretia.wallet.withdraw.data.network.converter

import analytics.Logger2 as Logger
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import app.json.readOrDefault
import app.withdraw.WithdrawOption

internal class KycStatusConverter(private val crashTracker: Logger) {

    /**
     * Moshi resolves delegate to the adapter after this one, so decoding does not loop back here.
     */
    @FromJson
    @SuppressWarnings("unused")
    fun kycStatusFromJson(reader: JsonReader, delegate: JsonAdapter<WithdrawOption.KycStatus>): WithdrawOption.KycStatus {
        val unknownValue = WithdrawOption.KycStatus.UNKNOWN
        return reader.readOrDefault(delegate, unknownValue, crashTracker)
    }
}

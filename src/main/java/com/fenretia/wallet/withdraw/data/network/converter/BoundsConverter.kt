/*
 * Decodes WithdrawOption.BalanceLimitType for Moshi. Each read goes to readOrDefault along with
 * UNKNOWN and the crash logger.
 */
package com.fenretia.wallet.withdraw.data.network.converter

import analytics.Logger2 as Logger
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import app.json.readOrDefault
import app.withdraw.WithdrawOption

internal class BoundsConverter(private val crashTracker: Logger) {

    /**
     * Takes effect only on Moshi instances built with this object added as an adapter.
     */
    @FromJson
    @SuppressWarnings("unused")
    fun boundsFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<WithdrawOption.BalanceLimitType>
    ): WithdrawOption.BalanceLimitType {
        val unknownValue = WithdrawOption.BalanceLimitType.UNKNOWN
        return reader.readOrDefault(delegate, unknownValue, crashTracker)
    }
}

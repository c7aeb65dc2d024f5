/*
 * Plugs WithdrawOption.InstrumentStatus decoding into Moshi. The reader, the standard delegate,
 * UNKNOWN and the crash logger all go to readOrDefault.
 */
package com.fenretia.wallet.withdraw.data.network.converter

import analytics.Logger2 as Logger
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import app.json.readOrDefault
import app.withdraw.WithdrawOption

internal class InstrumentStatusConverter(private val crashTracker: Logger) {

    /**
     * Once the object is registered, Moshi picks this method for every field typed
     * InstrumentStatus.
     */
    @FromJson
    @SuppressWarnings("unused")
    fun instrumentStatusFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<WithdrawOption.InstrumentStatus>
    ): WithdrawOption.InstrumentStatus {
        val unknownValue = WithdrawOption.InstrumentStatus.UNKNOWN
        return reader.readOrDefault(delegate, unknownValue, crashTracker)
    }
}

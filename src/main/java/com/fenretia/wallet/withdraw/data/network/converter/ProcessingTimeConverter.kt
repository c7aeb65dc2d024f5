/*
 * Supplies Moshi with a WithdrawOption.ProcessingTime reader that calls readOrDefault with the
 * standard delegate, UNKNOWN and the crash logger.
 */
package com.fenretia.wallet.withdraw.data.network.converter

import analytics.Logger2 as Logger
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import app.json.readOrDefault
import app.withdraw.WithdrawOption

internal class ProcessingTimeConverter(private val crashTracker: Logger) {

    /**
     * The delegate parameter lets Moshi hand over its built-in adapter for the type, which this
     * method wraps.
     */
    @FromJson
    @SuppressWarnings("unused")
    fun processingTimeFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<WithdrawOption.ProcessingTime>
    ): WithdrawOption.ProcessingTime {
        val unknownValue = WithdrawOption.ProcessingTime.UNKNOWN
        return reader.readOrDefault(delegate, unknownValue, crashTracker)
    }
}

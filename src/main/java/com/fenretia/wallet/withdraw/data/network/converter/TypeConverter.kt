/*
 * Routes Moshi decoding of WithdrawOption.WithdrawType through readOrDefault, supplying UNKNOWN
 * and the crash logger.
 */
package com.fenretia.wallet.withdraw.data.network.converter

import analytics.Logger2 as Logger
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import app.json.readOrDefault
import app.withdraw.WithdrawOption

internal class TypeConverter(private val crashTracker: Logger) {

    /**
     * Moshi passes the next adapter for WithdrawType as delegate, never this one.
     */
    @FromJson
    @SuppressWarnings("unused")
    fun typeFromJson(reader: JsonReader, delegate: JsonAdapter<WithdrawOption.WithdrawType>): WithdrawOption.WithdrawType {
        val unknownValue = WithdrawOption.WithdrawType.UNKNOWN
        return reader.readOrDefault(delegate, unknownValue, crashTracker)
    }
}

/*
 * Decodes WithdrawOption.WithdrawSubtype through readOrDefault, passing UNKNOWN and the crash
 * logger along.
 */
package com.fenretia.wallet.withdraw.data.network.converter

import analytics.Logger2 as Logger
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import app.json.readOrDefault
import app.withdraw.WithdrawOption

internal class SubtypeConverter(private val crashTracker: Logger) {

    /**
     * Active only in a Moshi instance that has this object added; otherwise the standard adapter
     * handles the type.
     */
    @FromJson
    @SuppressWarnings("unused")
    fun subtypeFromJson(reader: JsonReader, delegate: JsonAdapter<WithdrawOption.WithdrawSubtype>): WithdrawOption.WithdrawSubtype {
        val unknownValue = WithdrawOption.WithdrawSubtype.UNKNOWN
        return reader.readOrDefault(delegate, unknownValue, crashTracker)
    }
}

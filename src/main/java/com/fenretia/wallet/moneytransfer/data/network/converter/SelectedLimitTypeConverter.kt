/*
 * Moshi adapter for MoneyTransferFrequency that passes the reader and the next adapter to
 * JsonReaders.readUpperCaseOrDefault, with UNKNOWN as the fallback.
 */
package com.fenretia.wallet.moneytransfer.data.network.converter

import app.json.JsonReaders
import analytics.Logger2 as Logger
import app.schedule.MoneyTransferFrequency
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

class SelectedLimitTypeConverter(
    private val crashTracker: Logger
) {

    /**
     * Unlike the other converters here, this one calls readUpperCaseOrDefault rather than
     * readOrDefault.
     */
    @FromJson
    fun selectedLimitTypeFromJson(reader: JsonReader, delegate: JsonAdapter<MoneyTransferFrequency>): MoneyTransferFrequency {
        return JsonReaders.readUpperCaseOrDefault(reader, delegate, MoneyTransferFrequency.UNKNOWN, crashTracker)
    }
}

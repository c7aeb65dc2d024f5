/*
 * Moshi adapter for TransferType that hands the reader and the following adapter to
 * JsonReaders.readOrDefault, falling back to UNKNOWN.
 */
package com.fenretia.wallet.moneytransfer.data.network.converter

import app.json.JsonReaders
import analytics.Logger2 as Logger
import app.p2p.model.TransferType
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

class RecipientTypeConverter(
    private val crashTracker: Logger
) {

    /**
     * Register an instance with Moshi.Builder.add, passing the Logger it forwards.
     */
    @FromJson
    fun recipientTypeFromJson(reader: JsonReader, delegate: JsonAdapter<TransferType>): TransferType {
        return JsonReaders.readOrDefault(reader, delegate, TransferType.UNKNOWN, crashTracker)
    }
}

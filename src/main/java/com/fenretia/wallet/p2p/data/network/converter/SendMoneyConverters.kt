/*
 * Supplies Moshi with two enum decoders, one for TransactionStatus and one for TransferPurpose.
 * Both share one crash tracker and send the reader, Moshi's next adapter for the type and that
 * type's UNKNOWN constant through JsonReaders.readOrDefault.
 */
package com.fenretia.wallet.p2p.data.network.converter

import analytics.Logger2
import app.json.JsonReaders
import app.p2p.recipient.TransferPurpose
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import consent.type.TransactionStatus
import java.io.IOException

class SendMoneyConverters(private val crashTracker: Logger2) {
    @FromJson
    @Throws(IOException::class)
    fun sendMoneyStatusFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<TransactionStatus>,
    ): TransactionStatus = JsonReaders.readOrDefault(reader, delegate, TransactionStatus.UNKNOWN, crashTracker)

    /**
     * Moshi picks this method by its TransferPurpose return type, so it works apart from the
     * TransactionStatus decoder above.
     */
    @FromJson
    @Throws(IOException::class)
    fun transactionPurposeEnumFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<TransferPurpose>,
    ): TransferPurpose = JsonReaders.readOrDefault(reader, delegate, TransferPurpose.UNKNOWN, crashTracker)
}

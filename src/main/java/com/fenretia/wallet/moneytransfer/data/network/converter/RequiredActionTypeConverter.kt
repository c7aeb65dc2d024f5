/*
 * Moshi adapter for PaymentOptionUpdateType that passes the reader and the next adapter for that
 * type to JsonReaders.readOrDefault, with UNKNOWN as fallback.
 */
package com.fenretia.wallet.moneytransfer.data.network.converter

import app.json.JsonReaders
import analytics.Logger2 as Logger
import app.transfer.recipient.PaymentOptionUpdateType
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

class RequiredActionTypeConverter(
    private val crashTracker: Logger
) {

    /**
     * delegate is the adapter Moshi would otherwise use for PaymentOptionUpdateType, injected by
     * parameter type.
     */
    @FromJson
    fun requiredActionFromJson(reader: JsonReader, delegate: JsonAdapter<PaymentOptionUpdateType>): PaymentOptionUpdateType {
        return JsonReaders.readOrDefault(reader, delegate, PaymentOptionUpdateType.UNKNOWN, crashTracker)
    }
}

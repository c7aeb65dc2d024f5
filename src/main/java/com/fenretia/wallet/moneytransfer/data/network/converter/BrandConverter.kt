/*
 * Moshi adapter for card brands that passes the reader and the next CardBrand adapter to
 * JsonReaders.readOrDefault, with UNKNOWN as the fallback value.
 */
package com.fenretia.wallet.moneytransfer.data.network.converter

import app.json.JsonReaders
import analytics.Logger2 as Logger
import com.fenretia.wallet.moneytransfer.data.network.model.PaymentInstrument
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

class BrandConverter(
    private val crashTracker: Logger
) {

    /**
     * Moshi supplies delegate as the next adapter for CardBrand, so this method never calls
     * itself.
     */
    @FromJson
    fun brandFromJson(reader: JsonReader, delegate: JsonAdapter<PaymentInstrument.CardBrand>): PaymentInstrument.CardBrand {
        return JsonReaders.readOrDefault(reader, delegate, PaymentInstrument.CardBrand.UNKNOWN, crashTracker)
    }
}

/*
 * Moshi adapter for PromoCodeStatus that passes the reader and the next adapter for that type to
 * JsonReaders.readOrDefault, with NOT_ELIGIBLE as the fallback.
 */
package com.fenretia.wallet.moneytransfer.data.network.converter

import app.json.JsonReaders
import analytics.Logger2 as Logger
import app.transfer.recipient.PromoCodeStatus
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

class DiscountStatusConverter(
    private val crashTracker: Logger
) {

    /**
     * The fallback here is NOT_ELIGIBLE, not an UNKNOWN constant like the other converters.
     */
    @FromJson
    fun discountStatusCodeFromJson(reader: JsonReader, delegate: JsonAdapter<PromoCodeStatus>): PromoCodeStatus {
        return JsonReaders.readOrDefault(reader, delegate, PromoCodeStatus.NOT_ELIGIBLE, crashTracker)
    }
}

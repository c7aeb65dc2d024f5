/*
 * Moshi adapter for RewardProgramType that hands the reader and the next adapter for that type to
 * JsonReaders.readOrDefault, with UNKNOWN as fallback.
 */
package com.fenretia.wallet.moneytransfer.data.network.converter

import app.json.JsonReaders
import analytics.Logger2 as Logger
import app.transfer.recipient.RewardProgramType
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

class DiscountTypeTypeConverter(
    private val crashTracker: Logger
) {

    /**
     * Taking delegate lets Moshi inject the adapter after this one, avoiding recursion.
     */
    @FromJson
    fun discountTypeFromJson(reader: JsonReader, delegate: JsonAdapter<RewardProgramType>): RewardProgramType {
        return JsonReaders.readOrDefault(reader, delegate, RewardProgramType.UNKNOWN, crashTracker)
    }
}

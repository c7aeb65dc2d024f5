/*
 * Moshi adapter that decodes FeatureState, aliased here as RapidAccountValidityStatus, by handing
 * the read to readOrDefault with UNKNOWN as the fallback and the logger.
 */
package com.fenretia.wallet.deposit.data.network.converter

import analytics.Logger2
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import app.json.readOrDefault
import app.feature.state.FeatureState as RapidAccountValidityStatus

class RapidAccountValidityStatusConverter(
    private val crashTracker: Logger2
) {

    /**
     * Moshi passes delegate as the next adapter for this type, so the regular decoding is reused.
     */
    @FromJson
    fun rapidAccountValidityStatusFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<RapidAccountValidityStatus>
    ): RapidAccountValidityStatus = reader.readOrDefault(
        delegate = delegate,
        default = RapidAccountValidityStatus.UNKNOWN,
        crashTracker = crashTracker
    )
}

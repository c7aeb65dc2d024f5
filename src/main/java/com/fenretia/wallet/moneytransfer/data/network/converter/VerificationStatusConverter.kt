/*
 * Moshi adapter for PaymentInstrument.VerificationStatus: its @FromJson method gets the raw reader
 * plus Moshi's next adapter for the same type as the delegate, and passes both, with UNKNOWN and
 * the crash tracker, to JsonEnumReader.readEnum.
 */
package com.fenretia.wallet.moneytransfer.data.network.converter

import com.fenretia.wallet.moneytransfer.data.network.model.PaymentInstrument
import com.fenretia.wallet.shared.utils.JsonEnumReader
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import analytics.Logger2 as CrashTracker
class VerificationStatusConverter(private val crashTracker: CrashTracker) {

    @FromJson
    fun verificationStatusFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<PaymentInstrument.VerificationStatus>
    ): PaymentInstrument.VerificationStatus = JsonEnumReader.readEnum(
        reader,
        delegate,
        PaymentInstrument.VerificationStatus.UNKNOWN,
        crashTracker
    )

}

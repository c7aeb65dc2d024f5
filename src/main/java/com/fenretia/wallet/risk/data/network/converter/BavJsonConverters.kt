/*
 * Supplies Moshi @FromJson hooks for three bank-verification enums. Each one reads through Moshi's
 * delegate adapter for its enum by calling JsonReaders.readOrDefault, with that enum's UNKNOWN
 * constant as the fallback and the shared crash tracker passed along. The hooks take effect once
 * an instance is registered with a Moshi builder.
 */
package com.fenretia.wallet.risk.data.network.converter

import app.json.JsonReaders
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import analytics.Logger2 as CrashTracker
import verification.VerificationStatus as BankVerificationStatus
import verification.RejectionReason
import verification.VerificationProvider

class BavJsonConverters(private val crashTracker: CrashTracker) {

    @FromJson
    fun bankVerificationStatusFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<BankVerificationStatus>
    ): BankVerificationStatus =
        JsonReaders.readOrDefault(reader, delegate, BankVerificationStatus.UNKNOWN, crashTracker)

    @FromJson
    fun bavVendorFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<VerificationProvider>
    ): VerificationProvider =
        JsonReaders.readOrDefault(reader, delegate, VerificationProvider.UNKNOWN, crashTracker)

    @FromJson
    fun rejectedReasonFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<RejectionReason>
    ): RejectionReason =
        JsonReaders.readOrDefault(reader, delegate, RejectionReason.UNKNOWN, crashTracker)
}

/*
 * Gives Moshi five @FromJson hooks for KYC and risk-status enums. Each one hands the reader and
 * Moshi's own adapter for that enum to JsonReaders.readOrDefault, supplying the enum's UNKNOWN
 * constant as the fallback and the shared crash tracker. Which hook runs depends on the enum type
 * being parsed.
 */
package com.fenretia.wallet.risk.data.network.converter

import app.json.JsonReaders
import app.risk.status.LockStatus
import app.risk.status.PaymentType
import app.risk.status.AccountStatus as VerificationState
import app.risk.status.VerificationStatus
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import analytics.Logger2 as CrashTracker
import kyc3.KycVerificationProvider

class KycJsonConverters(private val crashTracker: CrashTracker) {

    /**
     * Reads VerificationStatus; Moshi selects the hook by its types, so the method name has no
     * effect on binding.
     */
    @FromJson
    fun extendedVerificationStateEnumFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<VerificationStatus>
    ): VerificationStatus =
        JsonReaders.readOrDefault(reader, delegate, VerificationStatus.UNKNOWN, crashTracker)

    /**
     * Binds to PaymentType through its delegate and return types.
     */
    @FromJson
    fun featureNameEnumFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<PaymentType>
    ): PaymentType =
        JsonReaders.readOrDefault(reader, delegate, PaymentType.UNKNOWN, crashTracker)

    /**
     * Binds to LockStatus through its delegate and return types.
     */
    @FromJson
    fun featureStatusEnumFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<LockStatus>
    ): LockStatus =
        JsonReaders.readOrDefault(reader, delegate, LockStatus.UNKNOWN, crashTracker)

    @FromJson
    fun kycVerificationProviderFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<KycVerificationProvider>
    ): KycVerificationProvider =
        JsonReaders.readOrDefault(reader, delegate, KycVerificationProvider.UNKNOWN, crashTracker)

    /**
     * Handles app.risk.status.AccountStatus, imported under the alias VerificationState, a
     * different type from the VerificationStatus handled above.
     */
    @FromJson
    fun verificationStateEnumFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<VerificationState>
    ): VerificationState =
        JsonReaders.readOrDefault(reader, delegate, VerificationState.UNKNOWN, crashTracker)
}

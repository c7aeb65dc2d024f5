package com.fenretia.wallet.risk.data.network.converter

import app.json.JsonReaders
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import analytics.Logger2 as CrashTracker
import velnenor.VelneNorStatus

/**
 * Registered with Moshi so VelneNorStatus values are read through readOrDefault with UNKNOWN as
 * the default.
 */
class BiometricVerificationJsonConverters(private val crashTracker: CrashTracker) {

    @FromJson
    fun biometricVerificationStatusFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<VelneNorStatus>
    ): VelneNorStatus =
        JsonReaders.readOrDefault(reader, delegate, VelneNorStatus.UNKNOWN, crashTracker)
}

/*
 * Registers one Moshi @FromJson hook for AccountStatus2, imported as GamblingBlockState, that
 * reads through its delegate with JsonReaders.readOrDefault, falling back to UNKNOWN.
 */
package com.fenretia.wallet.risk.data.network.converter

import app.json.JsonReaders
import app.kyc.model.AccountStatus2 as GamblingBlockState
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import analytics.Logger2 as CrashTracker
class GamblingBlockJsonConverters(private val crashTracker: CrashTracker) {

    @FromJson
    fun gamblingBlockStateFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<GamblingBlockState>
    ): GamblingBlockState =
        JsonReaders.readOrDefault(reader, delegate, GamblingBlockState.UNKNOWN, crashTracker)
}

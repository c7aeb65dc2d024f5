/*
 * Lets Moshi read a WithdrawCryptoStatus through the shared readOrDefault helper, passing UNKNOWN
 * as the default and the crash tracker.
 */
package com.fenretia.wallet.withdraw.data.network.converter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import app.json.JsonReaders as CryptoStatusJsonHelper
import withdrawcommon.WithdrawCryptoStatus
import analytics.Logger2 as CrashTracker
class WithdrawCryptoStatusConverter(
    private val crashTracker: CrashTracker
) {

    /**
     * Because the method takes a JsonAdapter of the same type, Moshi passes in the next adapter
     * for WithdrawCryptoStatus as the delegate.
     */
    @FromJson
    fun withdrawCryptoStatusFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<WithdrawCryptoStatus>
    ): WithdrawCryptoStatus {
        return CryptoStatusJsonHelper.readOrDefault(
            reader = reader,
            delegate = delegate,
            default = WithdrawCryptoStatus.UNKNOWN,
            crashTracker = crashTracker
        )
    }
}

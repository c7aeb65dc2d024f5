/*
 * Hooks into Moshi so that SendMoneyStatus is read through the delegate adapter, with
 * fromJsonWithDefault substituting SendMoneyStatus.UNKNOWN and receiving the crash tracker.
 */
package com.fenretia.wallet.p2p.data.network.converter

import analytics.Logger2 as CrashTracker
import com.fenretia.wallet.shared.utils.fromJsonWithDefault
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import sendmoney.SendMoneyStatus
import java.io.IOException

class SendMoneyStatusConverter(private val crashTracker: CrashTracker) {

    /**
     * Because the method takes a delegate parameter, Moshi passes in the next adapter for the same
     * type, so parsing is wrapped rather than reimplemented.
     */
    @FromJson
    @Throws(IOException::class)
    fun sendMoneyStatusFromJson(reader: JsonReader, delegate: JsonAdapter<SendMoneyStatus>): SendMoneyStatus =
        reader.fromJsonWithDefault(delegate, SendMoneyStatus.UNKNOWN, crashTracker)
}

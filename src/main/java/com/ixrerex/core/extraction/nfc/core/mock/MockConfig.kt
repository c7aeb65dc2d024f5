package com.ixrerex.core.extraction.nfc.core.mock

import com.ixrerex.core.extraction.nfc.core.data.ReadResult
import com.ixrerex.core.extraction.nfc.core.data.ReadState

/**
 * Class that contains all the canned NFCReader responses for every ReadState
 */
class MockConfig : HashMap<ReadState?, ReadResult?>() {
    /**
     * Add a ReadResult to the MockConfig
     *
     * @param rr ReadResult we want to store
     */
    fun add(rr: ReadResult?) {
        // Null results are skipped; a later result with the same state replaces the earlier one.
        if (rr != null) {
            this[rr.state] = rr
        }
    }

    /**
     * Adds a little delay to the reading process
     * @param key the program accesses
     * @return the stored ReadResult
     */
    override fun get(key: ReadState?): ReadResult? {
        try {
            // Every lookup waits 200 ms; containsKey does not.
            Thread.sleep(200)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        return super.get(key)
    }
}

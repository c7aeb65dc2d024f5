/*
 * Processes the NFC tag on the receiving authenticator, logs a successful verdict, sets i to
 * false, then publishes either the error or the result.
 */
package ixrerex.nfc

import com.ixrerex.commons.log.Log
import com.ixrerex.core.extraction.nfc.core.communication.PassportAuthenticator
import com.ixrerex.core.extraction.nfc.core.data.Verdict

internal suspend fun PassportAuthenticator.readNfcTag() {
    val result = processNfcTag()
    if (result.verdict == Verdict.SUCCESSFUL) {
        Log.d("PassportAuthenticator", "Successfully read NFC tag!")
    }
    i.set(false)
    if (result.isError()) {
        publishError(result)
    } else {
        publishResult(result)
    }
}

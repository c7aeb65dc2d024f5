/*
 * Sealed error hierarchy, a Throwable whose only case is the UpdateApp object.
 */
package com.fenretia.wallet.referafriend.data.network.error

import androidx.annotation.Keep

@Keep
sealed class RafErrorDataException : Throwable() {

    data object UpdateApp : RafErrorDataException()
}

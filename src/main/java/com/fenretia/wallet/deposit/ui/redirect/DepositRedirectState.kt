/*
 * Parcelable redirect states that can be saved in a Bundle and restored. NonInitialized stands
 * apart from the active states: a status check carrying its retry policy, or a redirection to a
 * URL.
 */
package com.fenretia.wallet.deposit.ui.redirect

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.retry.RetryPolicy

sealed class DepositRedirectState : Parcelable {

    @Parcelize
    data object NonInitialized : DepositRedirectState()

    sealed class ActiveRedirect : DepositRedirectState() {

        @Parcelize
        data class StatusCheck(
            val retryPolicy: RetryPolicy
        ) : ActiveRedirect()

        @Parcelize
        data class Redirection(
            private val url: String
        ) : ActiveRedirect()
    }
}

// Stand-in for com.google.android.gms.tapandpay.TapAndPayClient. There is no Google Pay wallet on this
// host: the wallet holds no tokens, the ids are fixed values, and the screens that Google Pay would open
// (tokenize, create wallet, push tokenize) are not opened, so no activity result comes back.
package com.google.android.gms.tapandpay

import android.app.Activity
import android.content.Context
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest
import com.google.android.gms.tapandpay.issuer.TokenInfo
import com.google.android.gms.tapandpay.issuer.TokenStatus
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class TapAndPayClient internal constructor(private val context: Context) {

    fun getActiveWalletId(): Task<String> = Tasks.forResult(STUB_WALLET_ID)

    fun getStableHardwareId(): Task<String> = Tasks.forResult(STUB_HARDWARE_ID)

    fun listTokens(): Task<List<TokenInfo>> = Tasks.forResult(emptyList())

    /** No token is known to this wallet, so every token reads as not tokenized. */
    fun getTokenStatus(tokenServiceProvider: Int, issuerTokenId: String): Task<TokenStatus> =
        Tasks.forResult(TokenStatus(TOKEN_STATE_UNTOKENIZED, false))

    fun tokenize(
        activity: Activity,
        issuerTokenId: String,
        tokenServiceProvider: Int,
        displayName: String,
        cardNetwork: Int,
        requestCode: Int,
    ) = Unit

    fun createWallet(activity: Activity, requestCode: Int) = Unit

    fun pushTokenize(activity: Activity, request: PushTokenizeRequest, requestCode: Int) = Unit

    companion object {
        const val TOKEN_STATE_UNTOKENIZED = 1
        private const val STUB_WALLET_ID = "stub-wallet"
        private const val STUB_HARDWARE_ID = "stub-hardware"
    }
}

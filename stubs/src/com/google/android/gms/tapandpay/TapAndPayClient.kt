// Stand-in for com.google.android.gms.tapandpay.TapAndPayClient (play-services-tapandpay is a private SDK, not
// served here): the device's Google Pay wallet, kept in memory for the process. Its screens (push tokenize, tokenize,
// create wallet) are GooglePaySheetActivity, which adds or activates the card's token in this wallet and answers the
// calling activity as Google Pay would (RESULT_OK, the issuer token id).
package com.google.android.gms.tapandpay

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest
import com.google.android.gms.tapandpay.issuer.TokenInfo
import com.google.android.gms.tapandpay.issuer.TokenStatus
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class TapAndPayClient internal constructor(private val context: Context) {

    fun getActiveWalletId(): Task<String> = Tasks.forResult(WALLET_ID)

    fun getStableHardwareId(): Task<String> = Tasks.forResult(HARDWARE_ID)

    fun listTokens(): Task<List<TokenInfo>> = Tasks.forResult(synchronized(wallet) { wallet.toList() })

    /** The state of a token this wallet holds; an unknown one reads as not tokenized. */
    fun getTokenStatus(tokenServiceProvider: Int, issuerTokenId: String): Task<TokenStatus> =
        Tasks.forResult(TokenStatus(token(issuerTokenId)?.tokenState ?: TOKEN_STATE_UNTOKENIZED, false))

    /** Manual tokenization: activates the wallet's token of [issuerTokenId] (added by a push tokenize). */
    fun tokenize(
        activity: Activity,
        issuerTokenId: String,
        tokenServiceProvider: Int,
        displayName: String,
        cardNetwork: Int,
        requestCode: Int,
    ) = activity.startActivityForResult(
        sheet(activity, GooglePaySheetActivity.ACTION_TOKENIZE).putExtra(GooglePaySheetActivity.EXTRA_TOKEN_ID, issuerTokenId)
            .putExtra(GooglePaySheetActivity.EXTRA_PROVIDER, tokenServiceProvider), requestCode
    )

    fun createWallet(activity: Activity, requestCode: Int) =
        activity.startActivityForResult(sheet(activity, GooglePaySheetActivity.ACTION_CREATE_WALLET), requestCode)

    /** Push provisioning: the card the issuer describes becomes a new active token of this wallet. */
    fun pushTokenize(activity: Activity, request: PushTokenizeRequest, requestCode: Int) = activity.startActivityForResult(
        sheet(activity, GooglePaySheetActivity.ACTION_PUSH_TOKENIZE).putExtra(GooglePaySheetActivity.EXTRA_LAST_DIGITS, request.lastDigits)
            .putExtra(GooglePaySheetActivity.EXTRA_PROVIDER, request.tokenServiceProvider), requestCode
    )

    private fun sheet(activity: Activity, action: String) = Intent(activity, GooglePaySheetActivity::class.java).setAction(action)

    companion object {
        const val TOKEN_STATE_UNTOKENIZED = 1
        const val TOKEN_STATE_ACTIVE = 5
        private const val WALLET_ID = "device-wallet"
        private const val HARDWARE_ID = "device-hardware"

        /** The wallet's tokens, in the order they were added. */
        internal val wallet = mutableListOf<TokenInfo>()

        internal fun token(issuerTokenId: String) = synchronized(wallet) { wallet.firstOrNull { it.issuerTokenId == issuerTokenId } }
    }
}

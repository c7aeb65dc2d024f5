// Stand-in for the Google Pay screens TapAndPayClient opens (no Google Pay app here): it does the wallet's work at
// once and answers the caller. Push tokenize adds an active token for the card's last digits (a new issuer token id);
// tokenize activates the token of the given id (an unknown one is refused); create wallet answers that the wallet
// exists.
package com.google.android.gms.tapandpay

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.tapandpay.issuer.TokenInfo
import java.util.UUID

class GooglePaySheetActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val provider = intent.getIntExtra(EXTRA_PROVIDER, 0)
        val wallet = TapAndPayClient.wallet
        when (intent.action) {
            ACTION_PUSH_TOKENIZE -> {
                val token = TokenInfo("gpay-" + UUID.randomUUID(), provider, TapAndPayClient.TOKEN_STATE_ACTIVE,
                    intent.getStringExtra(EXTRA_LAST_DIGITS))
                synchronized(wallet) { wallet.add(token) }
                setResult(RESULT_OK, Intent().putExtra(EXTRA_ISSUER_TOKEN_ID, token.issuerTokenId))
            }
            ACTION_TOKENIZE -> {
                val id = intent.getStringExtra(EXTRA_TOKEN_ID)
                val known = id?.let { TapAndPayClient.token(it) }
                if (known == null) setResult(RESULT_CANCELED) else {
                    synchronized(wallet) {
                        wallet[wallet.indexOf(known)] = TokenInfo(known.issuerTokenId, known.tokenServiceProvider,
                            TapAndPayClient.TOKEN_STATE_ACTIVE, known.fpanLastFour)
                    }
                    setResult(RESULT_OK, Intent().putExtra(EXTRA_ISSUER_TOKEN_ID, id))
                }
            }
            else -> setResult(RESULT_OK)
        }
        finish()
    }

    companion object {
        const val ACTION_PUSH_TOKENIZE = "com.google.android.gms.tapandpay.PUSH_TOKENIZE"
        const val ACTION_TOKENIZE = "com.google.android.gms.tapandpay.TOKENIZE"
        const val ACTION_CREATE_WALLET = "com.google.android.gms.tapandpay.CREATE_WALLET"
        const val EXTRA_LAST_DIGITS = "last_digits"
        const val EXTRA_PROVIDER = "token_service_provider"
        const val EXTRA_TOKEN_ID = "issuer_token_id"
        /** Google Pay's result extra, as the app reads it. */
        const val EXTRA_ISSUER_TOKEN_ID = "extra_issuer_token_id"
    }
}

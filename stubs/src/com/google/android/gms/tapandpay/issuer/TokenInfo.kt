// Stand-in for com.google.android.gms.tapandpay.issuer.TokenInfo: one token held by the wallet.
package com.google.android.gms.tapandpay.issuer

class TokenInfo(
    val issuerTokenId: String,
    val tokenServiceProvider: Int,
    val tokenState: Int,
    val fpanLastFour: String?,
)

/*
 * Lists fee types, covering processing, money movement, FX, crypto network and web3-related fees.
 */
package app.model6

enum class FeeType {
    UNKNOWN,

    PROCESSING_FEE,

    PER_TRANSACTION_FEE,

    RECEIVE_MONEY_FEE,

    MERCHANT_REFUND_FEE,

    SEND_MONEY_FEE,

    DEPOSIT_FEE,

    WITHDRAWAL_FEE,

    CRYPTO_WWL_FEE,

    NETWORK_FEE,

    CRYPTO_NETWORK_FEE,

    FX_FEE,

    METAMASK_FEE,

    WEB3_SHARE_FEE
}

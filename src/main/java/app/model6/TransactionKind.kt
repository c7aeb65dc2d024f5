/*
 * Enumerates transaction kinds such as deposits, withdrawals, transfers, card activity, exchanges,
 * checkouts, chargebacks, refunds, crypto movements and bonuses; UNKNOWN comes first with ordinal
 * zero.
 */
package app.model6

enum class TransactionKind {
    UNKNOWN,

    DEPOSIT,

    WITHDRAWAL,

    CRYPTO,

    PREPAID_CARD,

    PREPAID_CARD_AUTHORIZATION,

    CURRENCY_EXCHANGE,

    SEND_MONEY,

    SKRILL_MONEY_TRANSFER,

    STANDALONE_FEE,

    QUICK_CHECKOUT,

    WALLET_CHECKOUT,

    CHARGEBACK,

    CHARGEBACK_REVERSAL,

    REFUND,

    RETURNED_WITHDRAWAL,

    CRYPTO_WITHDRAWAL,

    SEND_CRYPTO,

    INVITATION_BONUS,

    FENRETIA_FX_REPAYMENT,

    CRYPTO_GATEWAY_PAYOUT,

    CRYPTO_PURCHASE,

    AUTO_TOP_UP,

    BONUS,

    CRYPTO_BALANCE_WITHDRAWAL
}

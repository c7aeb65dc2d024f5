/*
 * Enumerates transaction categories as plain constants with no extra data.
 */
package wallet.model

enum class TransactionCategory {
    DEPOSIT,
    CRYPTO_TRANSACTIONS,
    WITHDRAW,
    MONEY_TRANSFER,
    P2P,
    EXCHANGE,
    LOYALTY_REDEEM,
    KYC,
}

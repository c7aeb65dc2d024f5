/*
 * Enumerates three crypto transaction kinds, covering trading and withdrawals.
 */
package app.crypto.api

enum class CryptoTransactionType {
    TRADING_P2P,
    WITHDRAWAL,
    BALANCE_WITHDRAWAL;
}

/*
 * Names two trade modes, trading and withdrawal.
 */
package app.crypto.repository

enum class TradeMode {
    TRADING, WITHDRAWAL
}

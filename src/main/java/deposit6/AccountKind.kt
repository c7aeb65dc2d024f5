/*
 * Enumerates four account categories: checking, fiat, crypto and an UNKNOWN entry.
 */
package deposit6

enum class AccountKind {
    CHECKING,
    FIAT,
    CRYPTO,
    UNKNOWN
}

/*
 * Three wallet types, stored by name in PrepaidCardTokenRefId parcels.
 */
package app.cards3

enum class WalletType {
    UNKNOWN,
    GOOGLE,
    SAMSUNG,
}

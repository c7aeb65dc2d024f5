/*
 * Classifies a currency as crypto or fiat, or as UNKNOWN.
 */
package app.model6

enum class CurrencyType {

    UNKNOWN,

    CRYPTO,

    FIAT
}

/*
 * Lists exchange fee kinds: an FX factor, a wholesale fee, or UNKNOWN.
 */
package app.model6

enum class ExchangeFeeType {
    FX_FACTOR,

    WHOLESALE_FEE,

    UNKNOWN
}

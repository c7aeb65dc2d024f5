/*
 * Exchange-rate kinds linking crypto, processing and customer currencies, plus UNKNOWN.
 */
package transfer.types

enum class RateType {
    CRYPTO_TO_PROCESSING_CURRENCY_RATE,
    PROCESSING_TO_CUSTOMER_CURRENCY_CONVERSION,
    PROCESSING_TO_CUSTOMER_CURRENCY_RATE,
    CRYPTO_TO_CUSTOMER_CURRENCY_RATE,
    UNKNOWN;
}

/*
 * Lists payment methods: card, bank, several wallet kinds, alternative methods and a loyalty
 * program.
 */
package app.model6

enum class PaymentMethod {
    UNKNOWN,
    CARD,
    MOBILE_WALLET,
    BANK,
    CRYPTO_WALLET,
    WALLET,
    ALTERNATIVE_PAYMENT_METHOD,
    FENRETIA_LOYALTY_PROGRAM
}

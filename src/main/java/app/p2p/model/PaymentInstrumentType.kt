package app.p2p.model

/**
 * Payment instrument types
 *
 * @param value value of the type
 */
enum class PaymentInstrumentType(val value: String) {

    /**
     * Representing the BANK payment type
     */
    BANK("BANK"),

    /**
     * Representing the MOBILE payment type
     */
    MOBILE("MOBILE"),

    /**
     * Representing the CARD payment type
     */
    CARD("CARD")
}

package app.p2p.model

/**
 * Payment method types
 *
 * @param value value of the type
 */
enum class PaymentMethodType(val value: String) {

    /**
     * Representing the CREDIT_CARD payment type
     */
    CREDIT_CARD("CREDIT_CARD"),

    /**
     * Representing the DEBIT_CARD payment type
     */
    DEBIT_CARD("DEBIT_CARD"),

    /**
     * Representing the ACH payment type
     */
    ACH("ACH"),

    /**
     * Representing the INSTANT_BANK_TRANSFER payment type
     */
    INSTANT_BANK_TRANSFER("INSTANT_BANK_TRANSFER"),

    /**
     * Representing the SOFORT payment type
     */
    SOFORT("SOFORT"),

    /**
     * Representing the PAYSAFECASH payment type
     */
    PAYSAFECASH("PAYSAFECASH"),

    /**
     * Representing the BANKWIRE payment type
     */
    BANKWIRE("BANKWIRE")
}

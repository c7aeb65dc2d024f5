/*
 * Classifies a party as a customer, a merchant, a terminal such as ATM or POS, or another kind.
 */
package app.model6

enum class PartyType {
    UNKNOWN,

    CUSTOMER,

    MERCHANT,

    EXTERNAL_MERCHANT,

    EXTERNAL_CUSTOMER,

    ATM,

    POS,

    MMS,

    PROVISIONAL,

    REFERRAL,

    GPT
}

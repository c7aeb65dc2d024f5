package app.enums

/**
 * The legal entity the customer's account belongs to (Account.company). CompanyTypeAdapter reads
 * the constant by name and maps anything else to UNKNOWN.
 */
enum class LegalEntityType {
    LTD,
    INC,
    EEA,
    NETELLER,
    NETELLER_EEA,
    UNKNOWN
}

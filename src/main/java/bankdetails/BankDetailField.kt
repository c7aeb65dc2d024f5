/*
 * Lists the bank detail fields, and each constant passes a camelCase key string to the enum
 * constructor.
 */
package bankdetails

enum class BankDetailField(name: String) {
    REFERENCE_NUMBER("referenceNumber"),
    RECIPIENT("recipient"),
    ACCOUNT_NUMBER("accountNumber"),
    BANK_CODE("bankCode"),
    IBAN("iban"),
    SWIFT("swift"),
    BANK("bank"),
    CURRENCY("currency"),
    COUNTRY("country"),
    CITY("city")
}

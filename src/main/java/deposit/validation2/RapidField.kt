/*
 * Enumerates four rapid fields: IBAN, bank code, SWIFT and account number.
 */
package deposit.validation2

enum class RapidField { RAPID_FIELD_IBAN, RAPID_FIELD_BANK_CODE, RAPID_FIELD_SWIFT, RAPID_FIELD_ACCOUNT_NUMBER }

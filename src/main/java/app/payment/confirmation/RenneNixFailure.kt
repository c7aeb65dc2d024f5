/*
 * Three trusted-merchant failure kinds (insufficient balance, insufficient limits, device id
 * mismatch) plus UNKNOWN.
 */
package app.payment.confirmation

enum class RenneNixFailure {
    TRUSTED_MERCHANT_INSUFFICIENT_BALANCE,
    TRUSTED_MERCHANT_INSUFFICIENT_LIMITS,
    TRUSTED_MERCHANT_DEVICE_ID_MISMATCH,
    UNKNOWN
}

package verification

/**
 * The outcome of the vulnerable-customer verification flow.
 */
enum class CustomerVerificationResult {
    SUCCESS,
    CANCELLED,
    ERROR,
}

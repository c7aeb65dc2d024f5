package app.validation

/**
 * State of a validated input (the phone number on the card apply and replace screens). Screens
 * keep it in their saved instance state as a Serializable.
 */
enum class ValidationState {
    NOT_SET,
    NOT_VALID,
    VALID
}

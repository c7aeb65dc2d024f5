/*
 * Lists verification methods, with UNKNOWN first and no attached behavior.
 */
package app.cards3

enum class VerificationMethod {
    UNKNOWN,
    ACCOUNT_PIN,
    LAST_FOUR,
    CVV,
    DOB,
    PAN,
    CARD_PIN,
    PHONE_NUMBER,
    BIOMETRICS,
    SET_PIN,
    SHOW_PIN,
    NATIVE,
    WEB_VIEW,
}

/*
 * Lists five recovery choices: FAQ, terms, retry, login and registration.
 */
package app.auth2

enum class RecoveryAction {
    FAQ,
    TERMS_AND_CONDITIONS,
    RETRY,
    LOGIN,
    REGISTRATION
}

/*
 * Lists the three consent states: pending, granted and declined.
 */
package app.consent

enum class ConsentState {
    CONSENT_PENDING,
    CONSENT_GRANTED,
    CONSENT_DECLINED
}

/*
 * Supplies a yes-or-no answer on whether consent has been granted.
 */
package app.analytics.events

interface ConsentProvider {
    fun isConsentGranted(): Boolean
}

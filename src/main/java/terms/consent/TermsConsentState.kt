/*
 * Two consent states, each holding an enabled flag and terms URL; Blocked also carries a
 * required-action message.
 */
package terms.consent

sealed class TermsConsentState {
    data class Active(val isEnabled: Boolean, val termsAndConditionsUrl: String) : TermsConsentState()
    data class Blocked(val isEnabled: Boolean,
                       val termsAndConditionsUrl: String,
                       val requiredActionMessage: String) : TermsConsentState()
}

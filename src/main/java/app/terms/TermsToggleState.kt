/*
 * Models the terms toggle as either Active or Blocked; the base class exposes the shared title,
 * subtitle and terms link fields so callers can read them without first matching on the variant.
 */
package app.terms

/**
 * Represents the possible states of the terms toggle.
 */
sealed class TermsToggleState {

    abstract val toggleTitle: String
    abstract val toggleSubtitle: String
    abstract val termsAndConditionsTitle: String
    abstract val termsAndConditionsUrl: String

    data class Active(
        override val toggleTitle: String,
        override val toggleSubtitle: String,
        val isEnabled: Boolean,
        override val termsAndConditionsTitle: String,
        override val termsAndConditionsUrl: String,
    ) : TermsToggleState()

    /**
     * Blocked adds requiredActionMessage; isEnabled is declared in each variant rather than on the
     * base.
     */
    data class Blocked(
        override val toggleTitle: String,
        override val toggleSubtitle: String,
        val isEnabled: Boolean,
        override val termsAndConditionsTitle: String,
        override val termsAndConditionsUrl: String,
        val requiredActionMessage: String,
    ) : TermsToggleState()
}

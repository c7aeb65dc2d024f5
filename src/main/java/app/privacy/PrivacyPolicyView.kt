/*
 * View contract extending ProgressErrorView with one call that displays a given legal disclosure.
 */
package app.privacy

import app.auth3.ProgressErrorView
import legal.LegalDisclosure

interface PrivacyPolicyView : ProgressErrorView {
    fun showAgreement(agreementUrl: LegalDisclosure)
}

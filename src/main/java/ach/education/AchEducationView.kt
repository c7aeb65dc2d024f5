/*
 * Commands the education presenter issues: show a titled agreement dialog, open an agreement, or
 * move to the next step.
 */
package ach.education

import androidx.annotation.StringRes
import app.auth3.ProgressErrorView
import legal.LegalDisclosure

interface AchEducationView : ProgressErrorView {
    fun showAgreementDialog(agreementUrl: LegalDisclosure, @StringRes title: Int)
    fun openAgreement(agreementUrl: LegalDisclosure)
    fun navigateNext()
}

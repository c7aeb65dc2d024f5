/*
 * View contract that adds showing a disclosure and closing the screen to the progress-and-error
 * view.
 */
package app.velnenor.disenrollment

import app.auth3.ProgressErrorView
import legal.LegalDisclosure

interface VelneNorDisenrollmentView : ProgressErrorView {
    fun showAgreement(agreementUrl: LegalDisclosure)
    fun close()
}

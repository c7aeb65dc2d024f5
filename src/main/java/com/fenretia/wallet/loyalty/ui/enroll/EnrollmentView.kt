/*
 * Operations the enrollment presenter drives: two prompt variants, opening terms, an error dialog,
 * and success navigation.
 */
package com.fenretia.wallet.loyalty.ui.enroll

import app.auth3.ProgressErrorView
import legal.LegalDisclosure

internal interface EnrollmentView : ProgressErrorView {
    fun openAgreement(agreementUrl: LegalDisclosure, title: String)
    fun showEnrollUnchecked()
    fun showCheckboxlessEnrollment()
    fun showOkDialog()
    fun openSuccessScreen()
}

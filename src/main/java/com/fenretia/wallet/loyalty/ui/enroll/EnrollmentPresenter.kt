/*
 * Enrollment screen actions: setup, terms link tap, and enroll button tap.
 */
package com.fenretia.wallet.loyalty.ui.enroll

import app.mvp.MvpPresenter

internal interface EnrollmentPresenter : MvpPresenter<EnrollmentView> {
    fun init()
    fun onTermsClicked()
    fun onEnrollClicked()
}

/*
 * Presenter contract for the disenrollment screen, covering privacy policy taps and confirm taps.
 */
package app.velnenor.disenrollment

import app.mvp.MvpPresenter

interface VelneNorDisenrollmentActions : MvpPresenter<VelneNorDisenrollmentView> {
    fun onPrivacyPolicyClicked()
    fun onConfirmButtonClicked()
}

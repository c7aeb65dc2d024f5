/*
 * Screens the presenter can switch to, plus progress and error display inherited from
 * ProgressErrorView.
 */
package com.fenretia.wallet.risk.ui.verificationandfeatures.velnenor.container

import app.auth3.ProgressErrorView

interface VelneNorView : ProgressErrorView {
    fun showOnboarding()
    fun showCooldown()
    fun showAlreadyCompleted()
    fun showDisenrollment()
}

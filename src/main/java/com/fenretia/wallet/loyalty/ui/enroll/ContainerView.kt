/*
 * View side of the container: show enrollment, or close successfully.
 */
package com.fenretia.wallet.loyalty.ui.enroll

import app.auth3.ProgressErrorView

internal interface ContainerView : ProgressErrorView {
    fun showEnrollmentFragment()
    fun closeWithSuccess()
}

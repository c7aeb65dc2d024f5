/*
 * Sets the referral screen's view: program, empty state, general error.
 */
package com.fenretia.wallet.referafriend.ui

import app.referral.RafProgram
import app.auth3.ProgressErrorView

interface RafView : ProgressErrorView {
    override fun showGeneralError()
    fun showProgram(rafProgram: RafProgram)
    fun showEmptyState()
}

/*
 * Display calls for the two limit sections, each taking remaining, total and remaining velocity as
 * text already formatted.
 */
package com.fenretia.wallet.prepaid.ui.limits

import app.auth3.ProgressErrorView

interface LimitsView : ProgressErrorView {

    fun showPrimaryLimits(remainingLimits: String, totalLimit: String, remainingVelocity: String)
    fun hidePrimarySection()
    fun hideSecondarySection()
    fun showSecondaryLimits(remainingLimits: String, totalLimit: String, remainingVelocity: String)
}

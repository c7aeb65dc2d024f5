/*
 * Calls the presenter makes on the purpose picker screen; the activity holds the flag until
 * finishWithResult returns it.
 */
package com.fenretia.wallet.p2p.ui.send.purposepicker

import androidx.annotation.StringRes
import app.auth3.ProgressErrorView

interface PurposePickerView : ProgressErrorView {
    fun enableConfirmButton()
    fun showTooltip(@StringRes tooltipTextResourceId: Int)
    fun finishWithResult()
    fun setGamblingPurpose(isGamblingPurpose: Boolean)
}

package oy

import androidx.annotation.StringRes
import app.auth3.ProgressErrorView

/**
 * View of the prepaid-card deposit success screen: its title and closing.
 */
interface PrepaidCardDepositSuccessView : ProgressErrorView {
    fun resetTitle()
    fun showTitleRes(@StringRes titleResId: Int)
    fun finish()
}

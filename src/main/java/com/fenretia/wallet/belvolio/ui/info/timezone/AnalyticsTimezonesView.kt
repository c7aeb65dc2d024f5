/*
 * The presenter uses these to push a new timezone list and to scroll it to a row.
 */
package com.fenretia.wallet.belvolio.ui.info.timezone

import app.auth3.ProgressErrorView
import app.timezone.TimezoneUiModel

interface AnalyticsTimezonesView : ProgressErrorView {
    fun showTimezones(timezones: List<TimezoneUiModel>)
    fun scrollToPosition(position: Int)
}

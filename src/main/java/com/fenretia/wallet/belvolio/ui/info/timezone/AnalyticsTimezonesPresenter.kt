/*
 * The activity calls init once to load the entries, and toggleTimezone on each tap.
 */
package com.fenretia.wallet.belvolio.ui.info.timezone

import app.timezone.TimezoneUiModel
import app.mvp.MvpPresenter

interface AnalyticsTimezonesPresenter : MvpPresenter<AnalyticsTimezonesView> {

    fun init()

    fun toggleTimezone(title: String, position: Int, timezones: List<TimezoneUiModel>?)
}

/*
 * Callbacks the presenter uses to build the tabs, with or without the call-us page.
 */
package com.fenretia.wallet.helpcenter.ui.dashboard

import app.auth3.ProgressErrorView
import app.helpcenter4.PhoneNumberItems

interface ContactUsDashboardView : ProgressErrorView {
    fun showTabsWithoutCallUs(selectedPosition: Int)
    fun showTabsWithCallUs(selectedPosition: Int, phoneNumberItems: PhoneNumberItems?)
}

/*
 * Declares the events the personal details presenter handles for its view: profile loading,
 * vulnerabilities results, edit and retry taps, and account closure.
 */
package com.fenretia.wallet.userprofile.ui.personaldetails

import com.fenretia.wallet.userprofile.ui.vulnerabilities.VulnerabilityResult
import app.mvp.MvpPresenter

interface PersonalDetailsPresenterContract : MvpPresenter<PersonalDetailsView> {
    fun loadProfile()
    fun onVulnerabilitiesResult(result: VulnerabilityResult)
    fun onEditVulnerabilitiesClicked()
    fun onEditAddressClicked()
    fun onCloseAccountClicked()
    fun onRetryClicked()
}

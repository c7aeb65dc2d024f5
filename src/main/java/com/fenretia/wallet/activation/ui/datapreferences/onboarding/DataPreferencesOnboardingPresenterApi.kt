/*
 * Lists the taps and lifecycle calls that the onboarding screen passes on to its presenter.
 */
package com.fenretia.wallet.activation.ui.datapreferences.onboarding

import app.mvp.MvpPresenter

interface DataPreferencesOnboardingPresenterApi : MvpPresenter<DataPreferencesOnboardingView> {
	fun onEditClicked()
	fun onAcceptClicked()
	fun onCookiesLinkClicked()
	fun onActivityResult(resultCode: Int)
	fun init()
	fun onRejectClicked()
}

/*
 * Callbacks the presenter uses to pick the description, open the link, launch editing or close.
 */
package com.fenretia.wallet.activation.ui.datapreferences.onboarding

import app.auth3.ProgressErrorView

interface DataPreferencesOnboardingView : ProgressErrorView {
	fun openUrl(url: String)
	fun closeWithSuccess()
	fun showFirstDescription()
	fun showSecondDescription()
	fun openEditPreferences()
}

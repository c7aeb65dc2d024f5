/*
 * Turns a suggested-action button into the text that becomes the action detail type of a click
 * event.
 */
package com.fenretia.wallet.deposit.domain.interactor

import androidx.annotation.VisibleForTesting
import app.actions.model.DialogButtonsConfig.ButtonConfig.ButtonAction

class SuggestedActionsUsageEventMapper {
	
	companion object {
		@VisibleForTesting
		const val ACTION_DTL_TYPE_TRY_WITH = "Try with"
		@VisibleForTesting
		const val ACTION_DTL_TYPE_TRY_AGAIN = "Try again"
		@VisibleForTesting
		const val ACTION_DTL_TYPE_GO_HOME = "Go to home"
	}
	
	/**
	 * With no else branch, this when expression compiles only if it lists every ButtonAction case,
	 * so any new case needs a branch here. TryWith appends the key, so key "card" gives "Try with
	 * card".
	 */
	fun describeAction(action: ButtonAction, paymentOptionKey: String?): String {
		return when (action) {
			is ButtonAction.TryWith -> "$ACTION_DTL_TYPE_TRY_WITH $paymentOptionKey"
			is ButtonAction.TryAgain -> ACTION_DTL_TYPE_TRY_AGAIN
			ButtonAction.Dismiss -> ACTION_DTL_TYPE_GO_HOME
			ButtonAction.NoAction -> ""
		}
	}
}

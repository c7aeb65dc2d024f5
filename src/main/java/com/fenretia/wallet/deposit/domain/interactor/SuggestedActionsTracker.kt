/*
 * Logs the deposit next-best-action experiment on the failure screen through the event tracker.
 * trackMetaData reports which arm the user is in: Variant when the remote flag is on, Control
 * otherwise. trackAction logs a recommendation button tap, with its details taken from the mapper.
 * Both events carry the same location, experiment id and experiment name, each under its own
 * category.
 */
package com.fenretia.wallet.deposit.domain.interactor

import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.business.events.model.FirebaseClick
import com.fenretia.wallet.business.events.model.FirebaseMetaData
import com.fenretia.wallet.deposit.domain.repository.DepositRemoteConfig
import app.actions.model.DialogButtonsConfig.ButtonConfig.ButtonAction
import analytics.EventTracker

class SuggestedActionsTracker(
	private val depositRemoteConfig: DepositRemoteConfig,
	private val suggestedActionsEventMapper: SuggestedActionsUsageEventMapper,
	private val tracker: EventTracker
) {
	
	companion object {
		private const val CATEGORY_NAME_FIREBASE_CLICK = "FirebaseClick"
		private const val CATEGORY_NAME_FIREBASE_METADATA = "FirebaseMetaData"
		@VisibleForTesting
		const val LOCATION = "Deposit failure screen"
		@VisibleForTesting
		const val EXPERIMENT_ID = "ab_deposit_nba"
		@VisibleForTesting
		const val EXPERIMENT_NAME = "Deposit Next Best Action"
		@VisibleForTesting
		const val VARIANT_CONTROL = "Control"
		@VisibleForTesting
		const val VARIANT_A = "Variant"
		@VisibleForTesting
		const val ACTION = "Recommendation button click"
		@VisibleForTesting
		const val ACTION_DTL_SUBTYPE_GO_HOME = "GO_HOME"
	}
	
	/**
	 * Always labels the click as Variant, whatever the remote flag says. The detail subtype is the
	 * payment option key, or GO_HOME when no key is passed. For example, Dismiss with no key gives
	 * "Go to home" and "GO_HOME", and TryAgain with key "card" gives "Try again" and "card".
	 */
	fun trackAction(action: ButtonAction, paymentOptionKey: String? = null) {
		val click = FirebaseClick(
			location = LOCATION,
			experimentId = EXPERIMENT_ID,
			experimentName = EXPERIMENT_NAME,
			variant = VARIANT_A,
			action = ACTION,
			actionDtlType = suggestedActionsEventMapper.describeAction(action, paymentOptionKey),
			actionDtlSubType = paymentOptionKey ?: ACTION_DTL_SUBTYPE_GO_HOME
		)
		tracker.trackEvent(click, CATEGORY_NAME_FIREBASE_CLICK)
	}
	
	fun trackMetaData() {
		val metaData = FirebaseMetaData(
			location = LOCATION,
			experimentId = EXPERIMENT_ID,
			experimentName = EXPERIMENT_NAME,
			variant = if (depositRemoteConfig.isNextBestActionEnabled()) VARIANT_A else VARIANT_CONTROL
		)
		tracker.trackEvent(metaData, CATEGORY_NAME_FIREBASE_METADATA)
	}
}

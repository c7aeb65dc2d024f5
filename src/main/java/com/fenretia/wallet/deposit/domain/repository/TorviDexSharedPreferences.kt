/*
 * Records in SharedPreferences whether the TorviDex onboarding has been shown, under a key named
 * for auto-deposit onboarding.
 */
package com.fenretia.wallet.deposit.domain.repository

import android.content.SharedPreferences
import androidx.annotation.VisibleForTesting
import androidx.core.content.edit

class TorviDexSharedPreferences(private val sharedPreferences: SharedPreferences) {
	
	companion object {
		@VisibleForTesting
		const val IS_AUTO_DEPOSIT_ONBOARDING_SHOWN = "IS_AUTO_DEPOSIT_ONBOARDING_SHOWN"
	}
	
	fun isTorviDexOnboardingShown() =
		sharedPreferences.getBoolean(IS_AUTO_DEPOSIT_ONBOARDING_SHOWN, false)
	
	/**
	 * The KTX edit defaults to commit = false, so the write goes through apply and is saved
	 * asynchronously.
	 */
	fun setTorviDexOnboardingShown(value: Boolean) = sharedPreferences.edit {
		putBoolean(IS_AUTO_DEPOSIT_ONBOARDING_SHOWN, value)
	}
}

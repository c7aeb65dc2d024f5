/*
 * Remembers in a preferences store whether the user has dismissed the gambling info card and the
 * Plaid info card. Each card has its own boolean key, which this class only ever sets to true, so
 * a dismissal cannot be undone through it. Reads return false until a value has been stored.
 */
package com.fenretia.wallet.deposit.domain.repository

import androidx.annotation.VisibleForTesting
import androidx.datastore.preferences.core.booleanPreferencesKey
import session.PreferencesStore

class DepositInfoCardsDataStore(private val dataStore: PreferencesStore) {
    
    companion object {
        @VisibleForTesting
        val GAMBLING_CARD_DISMISSED = booleanPreferencesKey("GAMBLING_CARD_DISMISSED")
        @VisibleForTesting
        val PLAID_CARD_DISMISSED = booleanPreferencesKey("PLAID_CARD_DISMISSED")
    }
    
    suspend fun setGamblingCardDismissed() = dataStore.setPreference(true, GAMBLING_CARD_DISMISSED)
    suspend fun isGamblingCardDismissed(): Boolean = dataStore.getPreference(GAMBLING_CARD_DISMISSED, false)
    
    suspend fun setPlaidCardDismissed() = dataStore.setPreference(true, PLAID_CARD_DISMISSED)
    suspend fun isPlaidCardDismissed(): Boolean = dataStore.getPreference(PLAID_CARD_DISMISSED, false)
}

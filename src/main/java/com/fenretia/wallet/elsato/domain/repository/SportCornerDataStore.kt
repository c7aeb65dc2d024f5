/*
 * Saves and reads the sport corner league id and a date string in a preferences store. A league
 * read falls back to "0" when nothing was saved.
 */
package com.fenretia.wallet.elsato.domain.repository

import androidx.annotation.VisibleForTesting
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import session.PreferencesStore

class SportCornerDataStore(
    private val dataStore: PreferencesStore
) {
    companion object {
        @VisibleForTesting
        val SPORT_CORNER_LEAGUE: Preferences.Key<String> = stringPreferencesKey("SPORT_CORNER_LEAGUE")

        @VisibleForTesting
        val SPORT_CORNER_NAME: Preferences.Key<String> = stringPreferencesKey("SPORT_CORNER_DATE")
    }

    suspend fun getStoredLeagueId(): String {
        return dataStore.getPreference(SPORT_CORNER_LEAGUE, "0")
    }

    suspend fun getStoredDate(): String? {
        return dataStore.getPreference(SPORT_CORNER_NAME, "")
    }

    suspend fun saveStoredLeagueId(leagueId: String) {
        // setPreference takes the value first and the key second.
        dataStore.setPreference(leagueId, SPORT_CORNER_LEAGUE)
    }

    suspend fun saveStoredDate(leagueName: String) {
        dataStore.setPreference(leagueName, SPORT_CORNER_NAME)
    }
}

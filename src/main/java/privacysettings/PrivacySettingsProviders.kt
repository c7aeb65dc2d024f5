/*
 * Factory methods for the privacy settings feature. The two companion getters expose the activity
 * companions, which provideDataPreferencesNavigator needs as inputs. The other provide methods
 * build the marketing preferences repository and the button-state listener from the dependencies
 * passed in. Each provide call returns a new instance, and nothing is cached between calls.
 */
package privacysettings

import app.privacy.preferences.PrivacyPreferenceStore
import com.fenretia.wallet.privacysettings.domain.repository.DataPreferencesRepository
import com.fenretia.wallet.privacysettings.domain.repository.MarketingRepository
import com.fenretia.wallet.privacysettings.ui.datapreferences.DataPreferencesActivity
import com.fenretia.wallet.privacysettings.ui.datapreferences.ProfileNavigatorImpl
import com.fenretia.wallet.privacysettings.ui.marketingpreferences.MarketingPreferencesRepositoryImpl
import com.fenretia.wallet.privacysettings.ui.privacysettings.PrivacySettingsActivity
import profile.ButtonStateListener
import profile.MarketingPreferencesRepository
import profile.ProfileNavigator
import userprofile.UserProfileSharedApi

class PrivacySettingsProviders {
    /**
     * Returns the companion object itself on every access, so it can be passed anywhere a
     * companion parameter is expected.
     */
    val dataPreferencesActivityCompanion: DataPreferencesActivity.Companion
        get() = DataPreferencesActivity

    fun provideMarketingPreferences(userProfileSharedApi: UserProfileSharedApi, marketingRepo: MarketingRepository): MarketingPreferencesRepository =
        MarketingPreferencesRepositoryImpl(userProfileSharedApi, marketingRepo)

    val privacySettingsActivityCompanion: PrivacySettingsActivity.Companion
        get() = PrivacySettingsActivity

    fun provideDataPreferencesNavigator(privacySettingsActivityCompanion: PrivacySettingsActivity.Companion, dataPreferencesActivityCompanion: DataPreferencesActivity.Companion): ProfileNavigator = ProfileNavigatorImpl(privacySettingsActivityCompanion, dataPreferencesActivityCompanion)

    /**
     * Returns a PrivacyPreferenceStore built over the given repository, exposed only as a
     * ButtonStateListener.
     */
    fun provideDataPreferencesUseCase(dataPreferencesRepository: DataPreferencesRepository): ButtonStateListener = PrivacyPreferenceStore(dataPreferencesRepository)
}

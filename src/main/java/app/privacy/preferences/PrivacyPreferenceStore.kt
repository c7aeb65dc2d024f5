/*
 * Implements ButtonStateListener by passing each button toggle straight to
 * DataPreferencesRepository.updateConsent, using the UI model key as the consent key.
 */
package app.privacy.preferences

import com.fenretia.wallet.privacysettings.domain.repository.DataPreferencesRepository
import profile.ButtonStateListener

class PrivacyPreferenceStore(private val dataPreferencesRepository: DataPreferencesRepository) : ButtonStateListener {
    override fun updateButtonState(uiModelKey: String, isButtonEnabled: Boolean) {
        dataPreferencesRepository.updateConsent(uiModelKey, isButtonEnabled)
    }
}

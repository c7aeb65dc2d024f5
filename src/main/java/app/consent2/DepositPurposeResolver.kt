/*
 * Picks deposit purpose texts from a purpose picker's entries, either by a yes/no answer, by
 * position or by the lastUsed flag.
 */
package app.consent2

import com.fenretia.wallet.deposit.domain.repository.DepositRemoteConfig
import deposit6.Purpose
import deposit6.PurposePicker
import deposit6.YesNoAnswer

class DepositPurposeResolver(
    private val remoteConfig: DepositRemoteConfig,
) {
    /**
     * When the purpose is visible, the gambling flag selects the YES or NO entry, with null
     * treated as NO. When it is hidden, the first entry's text is used, or null if there are no
     * purposes.
     */
    fun resolvePurposeText(
        isPurposeVisible: Boolean,
        isGamblingPurpose: Boolean?,
        purposePicker: PurposePicker,
    ): String? = if (isPurposeVisible) {
        selectPurposeText(purposePicker, isGamblingPurpose)
    } else {
        purposePicker.purposes.firstOrNull()?.associatedPurpose
    }

    /**
     * Returns null rather than an empty list when no purpose has text.
     */
    fun getPurposeTexts(purposePicker: PurposePicker): List<String>? {
        val purposeTexts = purposePicker.purposes
            .mapNotNull { purpose -> purpose.associatedPurpose }
        return purposeTexts.ifEmpty { null }
    }

    /**
     * Text of the first purpose marked lastUsed; null for a null list or when no purpose is
     * marked.
     */
    fun findPrimaryPurposeText(purposes: List<Purpose>?): String? = purposes
        ?.firstOrNull(Purpose::lastUsed)
        ?.associatedPurpose

    private fun selectPurposeText(
        purposePicker: PurposePicker,
        isGamblingPurpose: Boolean?,
    ): String? {
        val purposeAnswer = if (isGamblingPurpose == true) YesNoAnswer.YES else YesNoAnswer.NO
        return purposePicker.purposes.firstOrNull { it.valueKey == purposeAnswer }
            ?.associatedPurpose
    }
}

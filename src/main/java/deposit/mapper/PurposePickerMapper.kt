/*
 * Builds the purpose picker UI model: each purpose becomes a UI item with its key, mapped
 * disclaimer and last-used flag, and the picker's default disclaimer goes through the same
 * DisclaimerMapper.
 */
package deposit.mapper

import app.deposit.amount.PurposeInstrumentUiModel
import app.deposit.amount.PurposeUiModel
import com.fenretia.wallet.deposit.ui.common.mapper.DisclaimerMapper
import deposit6.Purpose
import deposit6.PurposePicker

class PurposePickerMapper(private val disclaimerMapper: DisclaimerMapper) {

    private fun toPurposeItem(purpose: Purpose): PurposeUiModel =
        PurposeUiModel(
            purpose.valueKey,
            disclaimerMapper.mapDisclaimer(purpose.disclaimer),
            purpose.lastUsed
        )


    fun toPurposePickerUiModel(purposePicker: PurposePicker): PurposeInstrumentUiModel {
        // The order of purposes is kept by map.
        val purposes = purposePicker.purposes.map(::toPurposeItem)
        val defaultDisclaimer = disclaimerMapper.mapDisclaimer(purposePicker.defaultDisclaimer)
        return PurposeInstrumentUiModel(purposes, defaultDisclaimer)
    }
}

/*
 * Chooses the disclaimer shown for a deposit instrument, given the typed amount and the
 * gambling-purpose answer. resolveDisclaimer first checks whether the amount is over the
 * instrument's maximum, which yields a terminal-blocker limit disclaimer. Otherwise, card
 * instruments go through purpose-based resolution and other instruments keep their own disclaimer.
 * The class holds no state, so calls do not depend on one another.
 */
package com.fenretia.wallet.deposit.ui.common.mapper

import com.fenretia.wallet.deposit.domain.repository.model.DepositInstrument
import deposit6.Disclaimer
import deposit6.DisclaimerKey
import deposit6.DisclaimerType
import deposit6.FundsSourceType
import deposit6.PurposePicker
import deposit6.YesNoAnswer

class PurposePickerConfigDisclaimerProvider {

    /**
     * Every disclaimer built here is a TERMINAL_BLOCKER with priority 2; only the key varies.
     */
    private fun buildDisclaimer(disclaimerKey: DisclaimerKey) = Disclaimer(
        disclaimerKey = disclaimerKey,
        disclaimerType = DisclaimerType.TERMINAL_BLOCKER,
        disclaimerPriority = 2,
    )

    /**
     * An instrument that already carries a verify-to-increase or not-verified warning gets the
     * verify disclaimer when over the limit. Any other instrument, including one with no
     * disclaimer, gets the plain above-maximum one.
     */
    private fun resolveLimitDisclaimer(depositInstrument: DepositInstrument): Disclaimer {
        val shouldVerifyInstrument =
            depositInstrument.disclaimer?.disclaimerKey == DisclaimerKey.VERIFY_INSTRUMENT_TO_INCREASE_LIMIT ||
                depositInstrument.disclaimer?.disclaimerKey == DisclaimerKey.INSTRUMENT_NOT_VERIFIED_WARN

        return if (shouldVerifyInstrument) {
            buildDisclaimer(DisclaimerKey.VERIFY_INSTRUMENT_TO_INCREASE_LIMIT)
        } else {
            buildDisclaimer(DisclaimerKey.AMOUNT_ABOVE_MAX_LIMIT)
        }
    }

    private fun resolvePurposeDisclaimer(
        depositInstrument: DepositInstrument,
        isGamblingPurpose: Boolean?,
        shouldShowPurposeRelatedDisclaimers: Boolean,
    ): Disclaimer? {
        val defaultDisclaimer = depositInstrument.purposePicker.defaultDisclaimer
        val currentDisclaimer = depositInstrument.disclaimer

        // True or false selects the purpose whose valueKey is YES or NO. Null means no answer yet,
        // so the fallback rules apply.
        val disclaimer = when {
            isGamblingPurpose == true -> findPurposeDisclaimer(depositInstrument.purposePicker, YesNoAnswer.YES)
            isGamblingPurpose == false -> findPurposeDisclaimer(depositInstrument.purposePicker, YesNoAnswer.NO)
            else -> resolveFallbackDisclaimer(depositInstrument, shouldShowPurposeRelatedDisclaimers)
        }

        // The fallback chain is the purpose disclaimer, then the picker default, then the
        // instrument's current disclaimer. A result carrying either limit key becomes null, so on
        // this card path limit disclaimers come only from the over-limit branch.
        return (disclaimer ?: defaultDisclaimer ?: currentDisclaimer)
            .takeUnless { it != null && isBlockingDisclaimer(it) }
    }

    private fun findPurposeDisclaimer(purposePicker: PurposePicker, value: YesNoAnswer): Disclaimer? =
        purposePicker.purposes.firstOrNull { it.valueKey == value }?.disclaimer

    /**
     * With the flag off this returns null. A single purpose gives its disclaimer, and two purposes
     * give the one marked lastUsed. Zero purposes or three or more give null.
     */
    private fun resolveFallbackDisclaimer(
        depositInstrument: DepositInstrument,
        shouldShowPurposeRelatedDisclaimers: Boolean,
    ): Disclaimer? {
        val purposes = depositInstrument.purposePicker.purposes
        return when {
            !shouldShowPurposeRelatedDisclaimers -> null
            purposes.size == 1 -> purposes.first().disclaimer
            purposes.size == 2 -> purposes.firstOrNull { it.lastUsed == true }?.disclaimer
            else -> null
        }
    }

    /**
     * An empty or unparsable amount counts as within limit. The check is strict: with a maximum of
     * 500, "500" is false and "500.01" is true, and comparison ignores scale.
     */
    private fun exceedsMaxLimit(depositInstrument: DepositInstrument, amount: String): Boolean =
        amount.isNotEmpty() && amount.toBigDecimalOrNull()?.let { depositInstrument.instrumentMaxAmount.amount < it } == true

    private fun isBlockingDisclaimer(disclaimer: Disclaimer): Boolean =
        disclaimer.disclaimerKey == DisclaimerKey.AMOUNT_ABOVE_MAX_LIMIT ||
            disclaimer.disclaimerKey == DisclaimerKey.VERIFY_INSTRUMENT_TO_INCREASE_LIMIT

    fun resolveDisclaimer(
        depositInstrument: DepositInstrument,
        amount: String,
        isGamblingPurpose: Boolean?,
        shouldShowPurposeRelatedDisclaimers: Boolean,
    ): Disclaimer? = when {
        // This check comes first, so an over-limit amount wins over purpose disclaimers even for
        // cards.
        exceedsMaxLimit(depositInstrument, amount) ->
            resolveLimitDisclaimer(depositInstrument)

        depositInstrument.type == FundsSourceType.CARD ->
            resolvePurposeDisclaimer(depositInstrument, isGamblingPurpose, shouldShowPurposeRelatedDisclaimers)

        else ->
            depositInstrument.disclaimer
    }
}

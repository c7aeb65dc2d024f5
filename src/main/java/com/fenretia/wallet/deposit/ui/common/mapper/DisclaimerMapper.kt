/*
 * Turns a backend disclaimer, which is a key plus a severity type, into UI models for the deposit
 * screens. The message text comes from the messageResIds table through formatMessage, and a few
 * keys get a link label or a fee inserted as a format argument. The link label and the tap action
 * come from two parallel when blocks covering the same thirteen keys, and the severity maps to one
 * of two view enums. The entry points either take a Disclaimer directly or first get one from a
 * provider and then share the same mapping steps. No mutable state is kept, so every call reads
 * its strings from resources again.
 */
package com.fenretia.wallet.deposit.ui.common.mapper

import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import activityresult.formatPercent as percentFormat
import app.res3.StyleIds
import com.fenretia.wallet.components.disclaimer.CardDisclaimerView
import com.fenretia.wallet.components.disclaimer.DisclaimerView
import com.fenretia.wallet.deposit.domain.repository.model.DepositInstrument
import deposit.disclaimer.CardDisclaimerUiModel
import deposit.disclaimer.DisclaimerUiModel
import deposit6.Disclaimer
import deposit6.DisclaimerKey
import deposit6.DisclaimerType
import deposit6.DepositOption
import deposit6.OptionsGroup
import java.math.BigDecimal

/**
 * resources supplies every message and link string. Each provider is used by only one entry point:
 * mapDepositOptionDisclaimer uses depositOptionDisclaimerProvider, and mapInstrumentDisclaimer
 * uses purposePickerConfigDisclaimerProvider.
 */
class DisclaimerMapper(
    private val resources: Resources,
    private val depositOptionDisclaimerProvider: DepositOptionDisclaimerProvider,
    private val purposePickerConfigDisclaimerProvider: PurposePickerConfigDisclaimerProvider
) {
    /**
     * Maps each key to its message string resource, and several keys share one string. For
     * example, AMOUNT_ABOVE_MAX_LIMIT and LIMIT_NOT_ENOUGH both use limitExceededMessage, and
     * NO_ROUTING reuses the smart-card card-deposit message. A key missing here gets an empty
     * message from formatMessage. formatMessage passes format arguments only for the keys it lists
     * and fetches every other string without arguments, so a new string that needs an argument
     * must also get a branch there.
     */
    private val messageResIds = mapOf(
        DisclaimerKey.AMOUNT_ABOVE_MAX_LIMIT to StyleIds.limitExceededMessage,
        DisclaimerKey.LIMIT_NOT_ENOUGH to StyleIds.limitExceededMessage,
        DisclaimerKey.MASTERCARD_ONLY_ALLOWED_ON_GAMBLING to StyleIds.mastercardAllowedOnGamblingMessage,
        DisclaimerKey.COUNTRY_DISALLOWED_GAMBLING to StyleIds.countryDisallowedGamblingMessage,
        DisclaimerKey.CUSTOMER_COUNTRY_DISALLOWED_GAMBLING to StyleIds.countryDisallowedGamblingMessage,
        DisclaimerKey.UK_DISALLOWED_GAMBLING to StyleIds.ukDisallowedGamblingMessage,

        DisclaimerKey.REQUIRES_KYC to StyleIds.requiresKycMessage,
        DisclaimerKey.VERIFY_INSTRUMENT_TO_INCREASE_LIMIT to StyleIds.verifyInstrumentToIncreaseLimitMessage,
        DisclaimerKey.ACH_BANK_VERIFICATION_REQUIRED to StyleIds.achBankVerificationRequiredMessage,
        DisclaimerKey.MASTERCARD_GAMBLING_EEA to StyleIds.mastercardGamblingEeaMessage,
        DisclaimerKey.MASTERCARD_ALLOWED_CERTAIN_WEBSITES to StyleIds.mastercardAllowedOnGamblingMessage,

        DisclaimerKey.INSTRUMENT_NOT_VERIFIED_WARN to StyleIds.instrumentNotVerifiedMessage,
        DisclaimerKey.MASTERCARD_GAMBLING_LTD to StyleIds.mastercardGamblingLtdMessage,
        DisclaimerKey.MASTERCARD_GAMBLING_UK_CC_BAN to StyleIds.mastercardGamblingUkCcBanMessage,
        DisclaimerKey.US_VISA_DISALLOWED_GAMBLING to StyleIds.visaDisallowedGamblingMessage,
        DisclaimerKey.MASTERCARD_NON_GAMBLING_EEA to StyleIds.mastercardNonGamblingEeaMessage,
        DisclaimerKey.MASTERCARD_NON_GAMBLING_LTD to StyleIds.mastercardNonGamblingLtdMessage,
        DisclaimerKey.MASTERCARD_AND_VISA_GAMBLING_RETAIL to StyleIds.visaDisallowedGamblingMessage,

        DisclaimerKey.CARD_IS_RESTRICTED to StyleIds.cardRestrictedMessage,
        DisclaimerKey.CARD_BRAND_DISALLOWED_GAMBLING to StyleIds.cardBrandDisallowedGamblingMessage,
        DisclaimerKey.CARD_BRAND_DISALLOWED_RETAIL to StyleIds.cardBrandDisallowedRetailMessage,

        DisclaimerKey.APM_UPLOAD_PREVIEW_REDIRECT to StyleIds.apmUploadPreviewRedirectMessage,
        DisclaimerKey.APM_DISALLOWED_GAMBLING to StyleIds.apmDisallowedGamblingMessage,
        DisclaimerKey.APM_EXTERNAL_APP_CONFIRMATION to StyleIds.apmExternalAppConfirmationMessage,
        DisclaimerKey.APM_MBWAY_PREVIEW to StyleIds.apmMbwayPreviewMessage,
        DisclaimerKey.APM_BIZUM_PREVIEW to StyleIds.apmBizumPreviewMessage,

        DisclaimerKey.MBT_CURRENCY_COMMON to StyleIds.mbtCurrencyCommonMessage,
        DisclaimerKey.MBT_JPM_LOCAL_CURRENCY to StyleIds.mbtJpmLocalCurrencyMessage,
        DisclaimerKey.MBT_MISMATCH_CURRENCY to StyleIds.mbtMismatchCurrencyMessage,

        DisclaimerKey.METHOD_TEMPORARILY_NOT_AVAILABLE to StyleIds.methodTemporarilyNotAvailableMessage,
        DisclaimerKey.EFT_PAD_AGREEMENT_NOT_ACCEPTED to StyleIds.eftPeldaRaNotAcceptedMessage,
        DisclaimerKey.EFT_BANK_VERIFICATION_REQUIRED to StyleIds.eftVerificationRequiredMessage,
        DisclaimerKey.EFT_MANUAL_VERIFICATION_REQUIRED to StyleIds.eftVerificationRequiredMessage,
        DisclaimerKey.EFT_BANK_ACCOUNT_UNAVAILABLE to StyleIds.eftBankAccountUnavailableMessage,
        DisclaimerKey.EFT_NON_CRYPTOCURRENCIES to StyleIds.noCryptocurrencyOperationsMessage,
        DisclaimerKey.NO_CRYPTOCURRENCY_OPERATIONS to StyleIds.noCryptocurrencyOperationsMessage,

        DisclaimerKey.SMART_CARD_ROUTING_DISALLOWED_GAMING to StyleIds.smartCardRoutingDisallowedGamingMessage,
        DisclaimerKey.SMART_CARD_ROUTING_DISALLOWED_CARD_DEPOSIT to StyleIds.smartCardRoutingDisallowedCardDepositMessage,

        DisclaimerKey.MULTIBANCO_UPLOAD to StyleIds.multibancoUploadMessage,

        DisclaimerKey.POLI_NOT_AVAILABLE_FOR_GAMBLING to StyleIds.apmDisallowedGamblingMessage,

        DisclaimerKey.GAMBLING_ROUTING to StyleIds.gamblingRoutingMessage,
        DisclaimerKey.FOREX_ROUTING to StyleIds.forexRoutingMessage,
        DisclaimerKey.RETAIL_ROUTING to StyleIds.retailRoutingMessage,
        DisclaimerKey.RETAIL_ONLY_ROUTING to StyleIds.retailRoutingMessage,
        DisclaimerKey.NO_ROUTING to StyleIds.smartCardRoutingDisallowedCardDepositMessage,

        DisclaimerKey.CANNOT_USE_FOR_BANKS_GAMBLING_FOREX to StyleIds.cannotUseForBanksGamblingForexMessage,
        DisclaimerKey.CANNOT_USE_FOR_GAMBLING_FOREX to StyleIds.cannotUseForGamblingForexMessage,
        DisclaimerKey.APM_BITPAY_PREVIEW_REDIRECT to StyleIds.apmBitpayPreviewRedirectMessage,
        DisclaimerKey.CARD_BRAND_ISSUER_COUNTRY_NOT_SUPPORTED to StyleIds.cardBrandIssuerCountryNotSupportedMessage,
        DisclaimerKey.AUTO_DEPOSIT_FEE_NOTICE to StyleIds.torviDexFeeNoticeMessage,
        DisclaimerKey.AUTO_DEPOSIT_CONVERSION_FEE_NOTICE to StyleIds.torviDexConversionFeeNoticeMessage,
        DisclaimerKey.PURPOSE_NOT_ACCEPTED to StyleIds.purposeNotAcceptedMessage,
        DisclaimerKey.INSTRUMENT_DISALLOWED_AUTO_TOP_UP_CARD to StyleIds.instrumentDisallowedAutoTopUpCardMessage
    )

    /**
     * Both constants are visible to tests, so expected message text can be built from the same
     * values the mapper uses.
     */
    companion object {
        @VisibleForTesting
        const val MANUAL_BANK_TRANSFER_CURRENCY_MISMATCH_DECIMAL_PLACES = 2

        // Built from a string so that the BigDecimal holds exactly 3.99 rather than a binary
        // floating-point approximation. It is used only in the MBT_MISMATCH_CURRENCY branch of
        // formatMessage.
        @VisibleForTesting
        val MANUAL_BANK_TRANSFER_CURRENCY_MISMATCH_FEE = BigDecimal("3.99")
    }

    /**
     * Both blocker types become ERROR, and UNKNOWN stays UNKNOWN; mapDisclaimerStyle instead turns
     * UNKNOWN into INFO. Because the when has no else, adding a DisclaimerType value breaks
     * compilation here until it is mapped.
     */
    private fun mapCardDisclaimerType(
        disclaimerType: DisclaimerType
    ): CardDisclaimerView.CardDisclaimerType {
        return when (disclaimerType) {
            DisclaimerType.UNKNOWN -> CardDisclaimerView.CardDisclaimerType.UNKNOWN
            DisclaimerType.TERMINAL_BLOCKER -> CardDisclaimerView.CardDisclaimerType.ERROR
            DisclaimerType.TEMP_BLOCKER -> CardDisclaimerView.CardDisclaimerType.ERROR
            DisclaimerType.WARNING -> CardDisclaimerView.CardDisclaimerType.WARNING
            DisclaimerType.INFO -> CardDisclaimerView.CardDisclaimerType.INFO
        }
    }

    /**
     * Returns the link label for thirteen keys and "" for all others. Seven of these labels are
     * also inserted into the message by formatMessage, which keeps the message and the link text
     * in step. MASTERCARD_ONLY_ALLOWED_ON_GAMBLING and MASTERCARD_ALLOWED_CERTAIN_WEBSITES share
     * one link. REQUIRES_KYC and the three EFT keys get a link here, but their messages take no
     * argument.
     */
    private fun getDisclaimerText(disclaimerKey: DisclaimerKey): String {
        return when (disclaimerKey) {
            DisclaimerKey.MASTERCARD_ONLY_ALLOWED_ON_GAMBLING -> {
                resources.getString(StyleIds.mastercardAllowedOnGamblingLink)
            }

            DisclaimerKey.REQUIRES_KYC -> {
                resources.getString(StyleIds.requiresKycLink)
            }

            DisclaimerKey.VERIFY_INSTRUMENT_TO_INCREASE_LIMIT -> {
                resources.getString(StyleIds.verifyInstrumentLink)
            }

            DisclaimerKey.ACH_BANK_VERIFICATION_REQUIRED -> {
                resources.getString(StyleIds.achBankVerificationLink)
            }

            DisclaimerKey.MASTERCARD_GAMBLING_EEA -> {
                resources.getString(StyleIds.mastercardGamblingEeaLink)
            }

            DisclaimerKey.MASTERCARD_ALLOWED_CERTAIN_WEBSITES -> {
                resources.getString(StyleIds.mastercardAllowedOnGamblingLink)
            }

            DisclaimerKey.INSTRUMENT_NOT_VERIFIED_WARN -> {
                resources.getString(StyleIds.instrumentNotVerifiedLink)
            }

            DisclaimerKey.MASTERCARD_GAMBLING_LTD -> {
                resources.getString(StyleIds.mastercardGamblingLtdLink)
            }

            DisclaimerKey.MASTERCARD_NON_GAMBLING_EEA -> {
                resources.getString(StyleIds.mastercardNonGamblingEeaLink)
            }

            DisclaimerKey.MASTERCARD_NON_GAMBLING_LTD -> {
                resources.getString(StyleIds.mastercardNonGamblingLtdLink)
            }

            DisclaimerKey.EFT_PAD_AGREEMENT_NOT_ACCEPTED -> {
                resources.getString(StyleIds.eftPeldaRaLink)
            }

            DisclaimerKey.EFT_BANK_VERIFICATION_REQUIRED -> {
                resources.getString(StyleIds.eftVerificationLink)
            }

            DisclaimerKey.EFT_MANUAL_VERIFICATION_REQUIRED -> {
                resources.getString(StyleIds.eftVerificationLink)
            }

            else -> ""
        }
    }

    /**
     * Despite its name, this returns the tap action, not a type. It covers exactly the thirteen
     * keys that getDisclaimerText covers, so a key with a non-empty link has an action other than
     * NONE. Both lists must change together. Every other key gets NONE, which is separate from the
     * UNKNOWN action used by emptyDisclaimer.
     */
    private fun mapDisclaimerType(
        disclaimerKey: DisclaimerKey
    ): CardDisclaimerUiModel.CardDisclaimerAction {
        return when (disclaimerKey) {
            DisclaimerKey.MASTERCARD_ONLY_ALLOWED_ON_GAMBLING -> {
                CardDisclaimerUiModel.CardDisclaimerAction.MASTERCARD_ONLY_ALLOWED_ON_GAMBLING
            }

            DisclaimerKey.REQUIRES_KYC -> {
                CardDisclaimerUiModel.CardDisclaimerAction.REQUIRES_KYC
            }

            DisclaimerKey.VERIFY_INSTRUMENT_TO_INCREASE_LIMIT -> {
                CardDisclaimerUiModel.CardDisclaimerAction.VERIFY_INSTRUMENT_TO_INCREASE_LIMIT
            }

            DisclaimerKey.ACH_BANK_VERIFICATION_REQUIRED -> {
                CardDisclaimerUiModel.CardDisclaimerAction.ACH_BANK_VERIFICATION_REQUIRED
            }

            DisclaimerKey.MASTERCARD_GAMBLING_EEA -> {
                CardDisclaimerUiModel.CardDisclaimerAction.MASTERCARD_GAMBLING_EEA
            }

            DisclaimerKey.MASTERCARD_ALLOWED_CERTAIN_WEBSITES -> {
                CardDisclaimerUiModel.CardDisclaimerAction.MASTERCARD_ALLOWED_CERTAIN_WEBSITES
            }

            DisclaimerKey.INSTRUMENT_NOT_VERIFIED_WARN -> {
                CardDisclaimerUiModel.CardDisclaimerAction.INSTRUMENT_NOT_VERIFIED_WARN
            }

            DisclaimerKey.MASTERCARD_GAMBLING_LTD -> {
                CardDisclaimerUiModel.CardDisclaimerAction.MASTERCARD_GAMBLING_LTD
            }

            DisclaimerKey.MASTERCARD_NON_GAMBLING_EEA -> {
                CardDisclaimerUiModel.CardDisclaimerAction.MASTERCARD_NON_GAMBLING_EEA
            }

            DisclaimerKey.MASTERCARD_NON_GAMBLING_LTD -> {
                CardDisclaimerUiModel.CardDisclaimerAction.MASTERCARD_NON_GAMBLING_LTD
            }

            DisclaimerKey.EFT_PAD_AGREEMENT_NOT_ACCEPTED -> {
                CardDisclaimerUiModel.CardDisclaimerAction.EFT_PAD_AGREEMENT_NOT_ACCEPTED
            }

            DisclaimerKey.EFT_BANK_VERIFICATION_REQUIRED -> {
                CardDisclaimerUiModel.CardDisclaimerAction.EFT_BANK_VERIFICATION_REQUIRED
            }

            DisclaimerKey.EFT_MANUAL_VERIFICATION_REQUIRED -> {
                CardDisclaimerUiModel.CardDisclaimerAction.EFT_MANUAL_VERIFICATION_REQUIRED
            }

            else -> CardDisclaimerUiModel.CardDisclaimerAction.NONE
        }
    }

    // Some messages take the matching link text or the fee as a format argument.
    private fun formatMessage(disclaimerKey: DisclaimerKey): String {
        // A key missing from messageResIds makes the lookup null, let is skipped, and orEmpty
        // returns "". For example, CARD_IS_RESTRICTED resolves to cardRestrictedMessage fetched
        // with no arguments. VERIFY_INSTRUMENT_TO_INCREASE_LIMIT fetches its message with the
        // verifyInstrumentLink label as the single argument.
        return messageResIds[disclaimerKey]?.let { resId ->
            when (disclaimerKey) {
                // This branch and the six after it each pass the same link string that
                // getDisclaimerText returns for that key. Changing a link resource therefore
                // changes both the message body and the link field.
                DisclaimerKey.VERIFY_INSTRUMENT_TO_INCREASE_LIMIT -> {
                    resources.getString(
                        resId,
                        resources.getString(StyleIds.verifyInstrumentLink)
                    )
                }

                DisclaimerKey.ACH_BANK_VERIFICATION_REQUIRED -> {
                    resources.getString(
                        resId,
                        resources.getString(StyleIds.achBankVerificationLink)
                    )
                }

                DisclaimerKey.MASTERCARD_GAMBLING_EEA -> {
                    resources.getString(
                        resId,
                        resources.getString(StyleIds.mastercardGamblingEeaLink)
                    )
                }

                DisclaimerKey.INSTRUMENT_NOT_VERIFIED_WARN -> {
                    resources.getString(
                        resId,
                        resources.getString(StyleIds.instrumentNotVerifiedLink)
                    )
                }

                DisclaimerKey.MASTERCARD_GAMBLING_LTD -> {
                    resources.getString(
                        resId,
                        resources.getString(StyleIds.mastercardGamblingLtdLink)
                    )
                }

                DisclaimerKey.MASTERCARD_NON_GAMBLING_EEA -> {
                    resources.getString(
                        resId,
                        resources.getString(StyleIds.mastercardNonGamblingEeaLink)
                    )
                }

                DisclaimerKey.MASTERCARD_NON_GAMBLING_LTD -> {
                    resources.getString(
                        resId,
                        resources.getString(StyleIds.mastercardNonGamblingLtdLink)
                    )
                }

                // This is the only argument that is not a link label. The fixed fee of 3.99 is
                // formatted with 2 decimal places and then inserted into the mismatch-currency
                // message.
                DisclaimerKey.MBT_MISMATCH_CURRENCY -> {
                    resources.getString(
                        resId,
                        MANUAL_BANK_TRANSFER_CURRENCY_MISMATCH_FEE.percentFormat(
                            MANUAL_BANK_TRANSFER_CURRENCY_MISMATCH_DECIMAL_PLACES
                        )
                    )
                }

                else -> resources.getString(resId)
            }
        }.orEmpty()
    }

    /**
     * Same split as mapCardDisclaimerType, except UNKNOWN maps to INFO, so a disclaimer of unknown
     * type still shows in the styled view.
     */
    private fun mapDisclaimerStyle(
        disclaimerType: DisclaimerType
    ): DisclaimerView.DisclaimerSeverity {
        return when (disclaimerType) {
            DisclaimerType.UNKNOWN -> DisclaimerView.DisclaimerSeverity.INFO
            DisclaimerType.TERMINAL_BLOCKER -> DisclaimerView.DisclaimerSeverity.ERROR
            DisclaimerType.TEMP_BLOCKER -> DisclaimerView.DisclaimerSeverity.ERROR
            DisclaimerType.WARNING -> DisclaimerView.DisclaimerSeverity.WARNING
            DisclaimerType.INFO -> DisclaimerView.DisclaimerSeverity.INFO
        }
    }

    /**
     * Marks the model with isEmpty = true, with empty message and link and UNKNOWN for both type
     * and action. Callers can test isEmpty instead of comparing strings.
     */
    fun emptyDisclaimer(): CardDisclaimerUiModel {
        return CardDisclaimerUiModel(
            disclaimerMessage = "",
            disclaimerLink = "",
            disclaimerType = CardDisclaimerView.CardDisclaimerType.UNKNOWN,
            disclaimerAction = CardDisclaimerUiModel.CardDisclaimerAction.UNKNOWN,
            isEmpty = true
        )
    }

    /**
     * A null disclaimer gives emptyDisclaimer. Any non-null disclaimer gives isEmpty = false, even
     * when its key has no entry in messageResIds and so has an empty message, or when its type is
     * UNKNOWN.
     */
    fun mapDisclaimer(disclaimer: Disclaimer?): CardDisclaimerUiModel {
        if (disclaimer != null) {
            // The same key drives three lookups: the message, the action and the link. Only the
            // card type comes from disclaimerType.
            val key = disclaimer.disclaimerKey
            val message = formatMessage(key)
            val type = mapCardDisclaimerType(disclaimer.disclaimerType)
            val action = mapDisclaimerType(key)
            val link = getDisclaimerText(key)

            return CardDisclaimerUiModel(
                disclaimerMessage = message,
                disclaimerLink = link,
                disclaimerType = type,
                disclaimerAction = action,
                isEmpty = false
            )
        }
        return emptyDisclaimer()
    }

    /**
     * All four arguments go unchanged to purposePickerConfigDisclaimerProvider. Whatever it
     * resolves, including null, is then turned into a model by mapDisclaimer, and null yields
     * emptyDisclaimer.
     */
    fun mapInstrumentDisclaimer(
        depositInstrument: DepositInstrument,
        amount: String,
        isGamblingPurpose: Boolean?,
        shouldShowPurposeRelatedDisclaimers: Boolean
    ): CardDisclaimerUiModel {
        val disclaimer = purposePickerConfigDisclaimerProvider.resolveDisclaimer(
            depositInstrument = depositInstrument,
            amount = amount,
            isGamblingPurpose = isGamblingPurpose,
            shouldShowPurposeRelatedDisclaimers = shouldShowPurposeRelatedDisclaimers
        )

        return mapDisclaimer(disclaimer)
    }

    /**
     * amount defaults to "" so that callers without an entered amount can still ask. It is passed
     * as-is to depositOptionDisclaimerProvider, and the result is mapped by mapDisclaimer like any
     * other.
     */
    fun mapDepositOptionDisclaimer(
        depositOption: DepositOption,
        amount: String = ""
    ): CardDisclaimerUiModel {
        val disclaimer = depositOptionDisclaimerProvider.getDisclaimer(depositOption, amount)
        return mapDisclaimer(disclaimer)
    }

    /**
     * Here the group's disclaimer is not nullable, so an UNKNOWN type is what marks it as absent
     * and returns emptyDisclaimer. mapDisclaimer, by contrast, maps an UNKNOWN type into a
     * non-empty model.
     */
    fun mapDepositOptionsGroupDisclaimer(depositOptionsGroup: OptionsGroup): CardDisclaimerUiModel {
        return when (depositOptionsGroup.disclaimer.disclaimerType) {
            DisclaimerType.UNKNOWN -> emptyDisclaimer()
            else -> {
                // Repeats the body of mapDisclaimer, so any change to how the message, link, type
                // or action is built must be made in both places.
                val disclaimer = depositOptionsGroup.disclaimer
                val key = disclaimer.disclaimerKey
                val message = formatMessage(key)
                val type = mapCardDisclaimerType(disclaimer.disclaimerType)
                val action = mapDisclaimerType(key)
                val link = getDisclaimerText(key)

                CardDisclaimerUiModel(
                    disclaimerMessage = message,
                    disclaimerLink = link,
                    disclaimerType = type,
                    disclaimerAction = action,
                    isEmpty = false
                )
            }
        }
    }

    /**
     * Takes only a non-null disclaimer and produces just a message and a DisclaimerView severity,
     * with no link or action. The message still goes through formatMessage, so link labels and the
     * fee are inserted as they are for card disclaimers.
     */
    fun mapDisclaimerWithStyle(
        disclaimer: Disclaimer
    ): DisclaimerUiModel {
        return DisclaimerUiModel(
            message = formatMessage(disclaimer.disclaimerKey),
            type = mapDisclaimerStyle(disclaimer.disclaimerType)
        )
    }
}

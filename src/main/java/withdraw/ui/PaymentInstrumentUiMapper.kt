/*
 * Turns a domain WithdrawOption into the list item shown in the withdraw list, choosing the item
 * variant from the option's type and subtype. toUiModel picks a default add-style variant for each
 * type, and wrapInstrument swaps it for a Standard item with an edit, delete or no action when the
 * option is a saved INSTRUMENT. Both model builders fill the same display fields from helpers that
 * read the option's processing time groups: fee text, processing days and the lowest displayed
 * maximum limit. A prepaid card whose eligibility flag is set gets a notice subtitle and no limit.
 * decimalPlaces passes through unchanged, and only the limit formatting uses it.
 */
package withdraw.ui

import activityresult.CurrencyFormatter
import android.content.res.Resources
import app.withdraw.ProcessingTimeGroup
import app.withdraw.WithdrawOption
import app.withdraw.WithdrawOption.WithdrawSubtype
import app.withdraw.WithdrawOption.WithdrawType
import app.withdraw.model.OptionAction
import app.withdraw.model.WithdrawListItem
import app.withdraw.model.WithdrawListItem.OptionItem
import app.withdraw.model.WithdrawOptionUiModel
import fee.mapping.FeeFormatter
import processing.time.ProcessingTimeFormatter
import shared.SharedRes
import java.math.BigDecimal

/**
 * Creates UI model from domain model [WithdrawOption]
 */
class PaymentInstrumentUiMapper(
    private val iconMapper: WithdrawIconResolver,
    private val disclaimerMapper: WithdrawDisclaimerMapper,
    private val enablingMapper: WithdrawOptionEligibility,
    private val paymentOptionFeeUiModelMapper: FeeFormatter,
    private val resources: Resources,
    private val withdrawDaysForProcessingUiMapper: ProcessingTimeFormatter,
) {

    /**
     * Every branch except PREPAID_CARD builds its add-style default item first and hands it to
     * wrapInstrument, which returns it only for options whose subtype is not INSTRUMENT.
     * CRYPTO_WALLET and UNKNOWN reuse the AddCard variant as their default.
     */
    fun toUiModel(domainModel: WithdrawOption, decimalPlaces: Int?): WithdrawListItem.OptionItem {
        return when (domainModel.type) {
            WithdrawType.BANK_ACCOUNT -> {
                wrapInstrument(domainModel,
                    decimalPlaces,
                    OptionItem.AddBankAccount(createInstrumentModel(domainModel, decimalPlaces))
                )
            }
            WithdrawType.CARD -> {
                wrapInstrument(domainModel,
                    decimalPlaces,
                    OptionItem.AddCard(createInstrumentModel(domainModel, decimalPlaces))
                )
            }
            // Prepaid cards skip wrapInstrument, so they always become a PrepaidCard item with no
            // action, whatever their subtype.
            WithdrawType.PREPAID_CARD -> OptionItem.PrepaidCard(createInstrumentModelWithAction(domainModel, decimalPlaces, OptionAction.None))
            WithdrawType.PIX -> {
                wrapInstrument(domainModel,
                    decimalPlaces,
                    OptionItem.AddPixKey(createInstrumentModel(domainModel, decimalPlaces))
                )
            }
            WithdrawType.INTERAC_ETRANSFER -> {
                wrapInstrument(domainModel,
                    decimalPlaces,
                    OptionItem.AddInteracTransferEmail(
                        createInstrumentModel(
                    domainModel, decimalPlaces
                )
                    )
                )
            }
            WithdrawType.MOBILE_WALLET -> {
                wrapInstrument(domainModel,
                    decimalPlaces,
                    OptionItem.AddMobileWallet(
                        createInstrumentModel(
                    domainModel, decimalPlaces
                )
                    )
                )
            }
            WithdrawType.CRYPTO_WALLET, WithdrawType.UNKNOWN -> {
                wrapInstrument(domainModel,
                    decimalPlaces,
                    OptionItem.AddCard(createInstrumentModel(domainModel, decimalPlaces))
                )
            }
        }
    }

    /**
     * The Delete dialog description is formatted with baseModel.title, so the base model must be
     * built first; copy then replaces its None action with the Delete action.
     */
    private fun buildBankAccountModel(option: WithdrawOption, decimalPlaces: Int?): OptionItem.Standard {
        val baseModel = createInstrumentModelWithAction(option, decimalPlaces, OptionAction.None)
        val deleteActionTitle = resources.getString(SharedRes.strings.delete_bank_account_title)
        val deleteActionDescription = resources.getString(SharedRes.strings.delete_dialog_description, baseModel.title)
        return OptionItem.Standard(baseModel.copy(
            action = OptionAction.Delete(
                deleteActionTitle, deleteActionDescription
            )
        ))
    }

    /**
     * Same steps as buildBankAccountModel; only the dialog title resource differs.
     */
    private fun buildInteracModel(option: WithdrawOption, decimalPlaces: Int?): OptionItem.Standard {
        val baseModel = createInstrumentModelWithAction(option, decimalPlaces, OptionAction.None)
        val deleteActionTitle = resources.getString(SharedRes.strings.delete_interac_title)
        val deleteActionDescription = resources.getString(SharedRes.strings.delete_dialog_description, baseModel.title)
        return OptionItem.Standard(baseModel.copy(
            action = OptionAction.Delete(
                deleteActionTitle, deleteActionDescription
            )
        ))
    }

    /**
     * Returns defaultInstrument unless the subtype is INSTRUMENT. In that case bank accounts and
     * Interac get Delete, cards get Edit and every other type gets no action, all as Standard
     * items built by createInstrumentModelWithAction, so they carry no accepted card icons.
     */
    private fun wrapInstrument(option: WithdrawOption, decimalPlaces: Int?, defaultInstrument: OptionItem): OptionItem {
        return when {
            option.subtype != WithdrawSubtype.INSTRUMENT -> defaultInstrument
            else -> when(option.type) {
                WithdrawType.BANK_ACCOUNT -> buildBankAccountModel(option, decimalPlaces)
                WithdrawType.CARD -> OptionItem.Standard(createInstrumentModelWithAction(option, decimalPlaces, OptionAction.Edit))
                WithdrawType.INTERAC_ETRANSFER -> buildInteracModel(option, decimalPlaces)
                else -> OptionItem.Standard(createInstrumentModelWithAction(option, decimalPlaces, OptionAction.None))
            }
        }
    }

    /**
     * Builds localized string of instrument name from instrument type
     */
    private fun getInstrumentName(option: WithdrawOption): String {
        // Saved instruments show their own label, or an empty string when it is null. Every other
        // subtype shows a localized name for the type.
        return if (option.subtype == WithdrawSubtype.INSTRUMENT) {
            option.label ?: ""
        } else {
            when (option.type) {
                WithdrawType.PIX -> {
                    resources.getString(SharedRes.strings.payment_instrument_pix)
                }
                WithdrawType.CARD -> {
                    resources.getString(SharedRes.strings.payment_instrument_credit_or_debit)
                }
                WithdrawType.BANK_ACCOUNT -> {
                    resources.getString(SharedRes.strings.payment_instrument_bank_payment_bank_account)
                }
                WithdrawType.INTERAC_ETRANSFER -> {
                    resources.getString(SharedRes.strings.interac_etransfer)
                }
                // These types have no localized name and show an empty label.
                WithdrawType.UNKNOWN,
                WithdrawType.CRYPTO_WALLET,
                WithdrawType.PREPAID_CARD-> {
                    ""
                }
                WithdrawType.MOBILE_WALLET -> {
                    resources.getString(SharedRes.strings.mobile_wallet)
                }
            }
        }
    }

    /**
     * Passes the card icons as acceptedInstruments and no action. createInstrumentModelWithAction
     * below fills the same fields but passes an action instead of acceptedInstruments.
     */
    private fun createInstrumentModel(option: WithdrawOption, decimalPlaces: Int?): WithdrawOptionUiModel {
        return WithdrawOptionUiModel(
            id = option.id,
            icon = iconMapper.iconResource(option),
            label = getInstrumentName(option),
            nickname = option.nickname,
            title = option.title ?: "",
            subtitle = getPrepaidNoticeText(option),
            isEnabled = enablingMapper.isWithdrawable(option),
            daysForProcessing = getWithdrawDaysText(option),
            fee = getProcessingTimeText(option),
            limit = formatFeeAmount(option, decimalPlaces),
            disclaimer = disclaimerMapper.withdrawDisclaimer(option),
            acceptedInstruments = iconMapper.cardIcons(option)
        )
    }

    private fun createInstrumentModelWithAction(option: WithdrawOption, decimalPlaces: Int?, action: OptionAction): WithdrawOptionUiModel {
        return WithdrawOptionUiModel(
            id = option.id,
            icon = iconMapper.iconResource(option),
            label = getInstrumentName(option),
            nickname = option.nickname,
            title = option.title ?: "",
            subtitle = getPrepaidNoticeText(option),
            isEnabled = enablingMapper.isWithdrawable(option),
            daysForProcessing = getWithdrawDaysText(option),
            fee = getProcessingTimeText(option),
            limit = formatFeeAmount(option, decimalPlaces),
            disclaimer = disclaimerMapper.withdrawDisclaimer(option),
            action = action
        )
    }

    /**
     * Returns the fee text of the only tier, or a generic label when there are several tiers
     */
    private fun getProcessingTimeText(option: WithdrawOption) = when {
        // With exactly one group its fee is shown directly. With several groups the generic
        // multi-fee label is used, and with no groups the fee is null.
        option.processingTimeGroups.size == 1 -> {
            getFeeText(option.processingTimeGroups)
        }
        option.processingTimeGroups.size > 1 -> {
            resources.getString(SharedRes.strings.instruments_preferred_more_than_one_fee_label)
        }
        else -> null
    }


    private fun getFeeText(processingTimeGroups: List<ProcessingTimeGroup>): String {
        // Only reached with exactly one group, so first() has an element here.
        val firstGroup = processingTimeGroups.first()
        // compareTo ignores scale, so a fee of 0.00 counts as zero and shows the no-fee text.
        // equals would treat 0.00 and 0 as different values.
        return if (firstGroup.feeConfiguration.value.compareTo(BigDecimal.ZERO) == 0) {
            return resources.getString(SharedRes.strings.no_fee)
        } else {
            paymentOptionFeeUiModelMapper.format(firstGroup.feeConfiguration)
        }
    }

    /**
     * Finds the processing time group with the lowest maximum limit, or null if any group has no maximum limit
     */
    private fun findMinimumFeeGroup(option: WithdrawOption): ProcessingTimeGroup? {
        // Any group without a displayed maximum makes the whole result null, so the non-null
        // assertion inside minBy only sees groups that have a maximum. This is only called when
        // there are more than one group, so minBy never gets an empty list.
        return if (option.processingTimeGroups.any { group ->
                group.limit.displayMaxAmount == null
            }
        ) {
            null
        } else {
            option.processingTimeGroups.minBy { group ->
                group.limit.displayMaxAmount!!
            }
        }
    }

    /**
     * Builds displayed limit amount string from instrument
     */
    private fun formatFeeAmount(option: WithdrawOption, decimalPlaces: Int?): String? {
        // No limit is shown when there are no groups or when the prepaid notice takes its place.
        return if (option.processingTimeGroups.isEmpty() || isPrepaidCardWithNotice(option)) {
            null
        } else {
            val firstGroup = option.processingTimeGroups.first()
            when {
                // With one group the limit is that group's maximum, formatted only when both the
                // amount and the currency are present.
                option.processingTimeGroups.size == 1 -> {
                    firstGroup.limit.let {
                        if (it.displayMaxAmount != null && it.currency != null) {
                            CurrencyFormatter.formatCurrency(
                                it.displayMaxAmount, it.currency, decimalPlaces
                            )
                        } else null
                    }
                }
                else -> findMinimumFeeGroup(option)?.limit?.let {
                    // With several groups the lowest maximum is shown. For example, maxima of 500
                    // and 200 give the 200 limit in that group's currency. The result is null if
                    // any group lacks a maximum or the chosen group lacks a currency.
                    if (it.displayMaxAmount != null && it.currency != null) {
                        CurrencyFormatter.formatCurrency(
                            it.displayMaxAmount, it.currency, decimalPlaces
                        )
                    } else null
                }
            }
        }
    }

    private fun getWithdrawDaysText(option: WithdrawOption): String? {
        return when {
            // One group formats its days alone, several groups are combined by
            // joinProcessingTimes, and no groups give null.
            option.processingTimeGroups.size == 1 -> {
                withdrawDaysForProcessingUiMapper.formatDays(option.processingTimeGroups.first().daysForProcessing)
            }
            option.processingTimeGroups.size > 1 -> {
                withdrawDaysForProcessingUiMapper.joinProcessingTimes(option.processingTimeGroups)
            }
            else -> null
        }
    }

    private fun getPrepaidNoticeText(option: WithdrawOption): String? {
        return if (isPrepaidCardWithNotice(option)) {
            resources.getString(SharedRes.strings.insuffiecient_balance_card_not_enabled)
        } else null
    }

    /**
     * True only for a prepaid card whose isPrepaidCardEligible flag is set. This one check both
     * adds the notice subtitle and hides the limit.
     */
    private fun isPrepaidCardWithNotice(option: WithdrawOption): Boolean {
        return option.type == WithdrawType.PREPAID_CARD && option.isPrepaidCardEligible
    }

}

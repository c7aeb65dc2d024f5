/*
 * Turns decorated deposit options into a flat list of group UI models, one model per options group
 * across all categories. mapGroups walks the categories and hands each group to a builder that
 * fills in every field from the private helpers and the injected mappers. Titles come from a
 * lazily built map of localized strings and descriptions from a map of string resource ids, each
 * with a fallback when a type is missing. The disclaimer is resolved first because it also decides
 * whether the group is enabled. The session's country ISO code is read each time a group icon or
 * option icon is resolved.
 */
package com.fenretia.wallet.deposit.ui.optionsgroup.mapper

import android.content.res.Resources
import com.fenretia.wallet.components.disclaimer.CardDisclaimerView
import com.fenretia.wallet.deposit.R
import com.fenretia.wallet.deposit.ui.common.mapper.DepositFeeMapper
import com.fenretia.wallet.deposit.ui.common.mapper.DisclaimerMapper
import com.fenretia.wallet.deposit.ui.common.mapper.PaymentGroupFeeMapper
import com.fenretia.wallet.deposit.ui.common.utils.DepositOptionNameResolver
import activityresult.formatCurrencyWithCode
import deposit6.Category
import deposit6.DepositOption
import deposit6.DepositOptionType
import deposit6.DepositSubOption
import deposit6.FundsSourceType
import deposit6.OptionsDecorated
import deposit6.OptionsGroup
import deposit6.PaymentMethodType
import deposit6.PaymentMethodType.*
import app.consent2.getDepositGroupIcon
import app.consent2.getDepositOptionIcon
import app.consent2.DepositOptionTypeResolver
import deposit.disclaimer.CardDisclaimerUiModel
import deposit.options.DepositOptionsGroupUiModel
import deposit.processing.AlternativeProcessingTimeText
import session.SessionStorage
import java.math.BigDecimal

class DepositOptionsGroupMapper(
    private val disclaimerMapper: DisclaimerMapper,
    private val depositFeeMapper: DepositFeeMapper,
    private val resources: Resources,
    private val depositProcessingTimeMapper: AlternativeProcessingTimeText,
    private val plaidResolver: DepositOptionTypeResolver,
    private val sessionStorage: SessionStorage,
    private val paymentGroupFeeMapper: PaymentGroupFeeMapper,
    private val depositOptionNameResolver: DepositOptionNameResolver
) {
    /**
     * Built on first access, so every string is read from resources once and then reused for the
     * life of this mapper. The BITCOIN entry's resource is picked by depositOptionNameResolver
     * only at that moment and is never re-resolved afterwards. The PayAtOption entries insert the
     * method's own name string into a shared template. Several types share a title: EPAY and
     * EPAY_DIRECT share one, and so do ASTROPAY_PIX and SAFETYPAY_PIX.
     */
    private val titleMap: Map<PaymentMethodType, String> by lazy {
        mapOf(
            BANKWIRE to resources.getString(R.string.DepositBankwire),
            PAYSAFECARD to resources.getString(R.string.DepositPaysafecard),
            PAYSAFECASH to resources.getString(R.string.DepositPaysafecash),
            ADDCARD to resources.getString(R.string.AddCardHeaderText),
            ADDBANKACCOUNT to resources.getString(R.string.BankTransferAddBankAccount),
            BOKU to resources.getString(R.string.DepositBoku),
            EPAY to resources.getString(R.string.EpayGroupTitle),
            EPAY_DIRECT to resources.getString(R.string.EpayGroupTitle),
            ASTROPAY_CASH to resources.getString(R.string.DepositAcceptedPayments),
            RAPYD_CASH to resources.getString(R.string.PayAtOption, resources.getString(R.string.Deposit_Rapyd_Cash)),
            BOLETO to resources.getString(R.string.PayAtOption, resources.getString(R.string.Deposit_Rapyd_Boleto)),
            ASTROPAY_PIX to resources.getString(
                R.string.PayAtOption,
                resources.getString(R.string.Deposit_Astropay_Pix)
            ),
            SAFETYPAY_PIX to resources.getString(
                R.string.PayAtOption,
                resources.getString(R.string.Deposit_Astropay_Pix)
            ),
            SAFETYPAY_MACH to resources.getString(R.string.Deposit_SEPA_instant_credit_transfer),
            GLUEPAY to resources.getString(R.string.GluepayDirectCurrencyOptions_GBP),
            NETPAY to resources.getString(R.string.DepositNetpayTitle),
            FASTBANKTRANSFER to resources.getString(R.string.global_instant_transfer),
            MISTERCASH to resources.getString(R.string.MisterCashDepositTitle),
            ASTROPAY_OFFLINE_BANK to resources.getString(R.string.DepositBank),
            PAGO_EFECTIVO to resources.getString(R.string.DepositPayNowCash),
            BLIK to resources.getString(R.string.PayAtOption, resources.getString(R.string.BLIK)),
            SOFORT to resources.getString(R.string.InstantBank),
            IDEAL to resources.getString(R.string.name_bank_de),
            PRZELEWY to resources.getString(R.string.GBPDigitalBankPrzelewy),
            POLI to resources.getString(R.string.GlobalbankEGBPOption),
            MULTIBANCO to resources.getString(R.string.EURBnkMultiBanco),
            GIR to resources.getString(R.string.GlobalbankEurGiroPayOption),
            INSTANT_BANK_TRANSFER to resources.getString(R.string.GlobalbankEurRapydInstantBankTransfer),
            RAPYD_BANK_REDIRECT to resources.getString(R.string.EURBnkOpenBankingPay),
            CASH_PAYMENTS to resources.getString(R.string.DepositAcceptedPayments),
            SAFETYPAY_KHIPU to resources.getString(R.string.DepositCashFundingPaymentReceiptTitle),
            MBWAY to resources.getString(R.string.Rapyd_Mbway_name),
            EUTELLER to resources.getString(R.string.DepositEUTeller),
            RAPYD_EWALLET_REDIRECT to resources.getString(R.string.deposityRapydebWallet),
            SAFETYPAY_SPEI to resources.getString(R.string.DepositBankTransferTitleSpei),
            BANK_TRANSFER to resources.getString(R.string.Rapyd_stp_name),
            INTERAC_ETRANSFER to resources.getString(R.string.DepositInteracETransferTitle),
            SAFETYPAY_ITAU_DEBIN to resources.getString(R.string.safetypay_itau_debin_title),
            SAFETYPAY_PAGO_FACIL to resources.getString(R.string.safetypay_pago_facil_name),
            PAYCONIQ to resources.getString(R.string.paysafecash_banktransfer_title),
            MYBANK to resources.getString(R.string.deposit_mybank_title),
            BITCOIN to resources.getString(depositOptionNameResolver.resolveTitleRes()),
            CVS to resources.getString(R.string.DepositCEECVSOptionSmall),
            DOLLAR_GENERAL to resources.getString(R.string.GlobalCashPaymentsDollarGeneralOption),
            BIZUM to resources.getString(R.string.BizumOption),
            UNKNOWN to resources.getString(R.string.value_N_a),
        )
    }

    /**
     * Holds resource ids rather than strings, so building this map eagerly at construction touches
     * no resources. UNKNOWN has no entry, so it falls back to 0 in getFormattedDescription. Many
     * bank-transfer types point to the same BankTransferEnabledExpandInfoText id.
     */
    private val descriptionResIds: Map<PaymentMethodType, Int> = mapOf(
        BANKWIRE to R.string.DepositBankwireExpandInfoText,
        PAYSAFECARD to R.string.DepositPaysafecardExpandInfoText,
        PAYSAFECASH to R.string.DepositPaysafecashExpandInfoText,
        ADDCARD to R.string.AddCardExpandInfoText,
        ADDBANKACCOUNT to R.string.BankTransferEnabledExpandInfoText,
        BOKU to R.string.DepositBokuExpandInfoText,
        EPAY to R.string.EpayDeposit_ExpandInfoText,
        EPAY_DIRECT to R.string.EpayDeposit_ExpandInfoText,
        MISTERCASH to R.string.Deposit_MisterCash_ExpandInfoText,
        ASTROPAY_OFFLINE_BANK to R.string.OfflineBank_ExpandInfoText,
        ASTROPAY_CASH to R.string.AstropayCash_ExpandInfoText,
        RAPYD_CASH to R.string.RapydCash_ExpandInfoText,
        BOLETO to R.string.AstropayCash_ExpandInfoText,
        ASTROPAY_PIX to R.string.Pix_ExpandInfoText,
        SAFETYPAY_PIX to R.string.Pix_ExpandInfoText,
        SAFETYPAY_MACH to R.string.SafetyPayMach_ExpandInfoText,
        PAGO_EFECTIVO to R.string.PagoEfectivo_enabledExpandInfoText,
        BLIK to R.string.blik_enabled_ExpandInfoText,
        GLUEPAY to R.string.BankTransferEnabledExpandInfoText,
        FASTBANKTRANSFER to R.string.BankTransferEnabledExpandInfoText,
        SOFORT to R.string.BankTransferEnabledExpandInfoText,
        IDEAL to R.string.BankTransferEnabledExpandInfoText,
        PRZELEWY to R.string.BankTransferEnabledExpandInfoText,
        POLI to R.string.BankTransferEnabledExpandInfoText,
        MULTIBANCO to R.string.BankTransferEnabledExpandInfoText,
        GIR to R.string.BankTransferEnabledExpandInfoText,
        INSTANT_BANK_TRANSFER to R.string.BankTransferEnabledExpandInfoText,
        RAPYD_BANK_REDIRECT to R.string.BankTransferEnabledExpandInfoText,
        CASH_PAYMENTS to R.string.pago_facil_enabled_ExpandInfoText,
        SAFETYPAY_KHIPU to R.string.Khipu_ExpandInfoText,
        MBWAY to R.string.safetypay_mbway_title_sub,
        RAPYD_EWALLET_REDIRECT to R.string.Rapyd_EwalletRedirect_enabledExpandInfoText,
        SAFETYPAY_SPEI to R.string.Khipu_ExpandInfoText,
        BANK_TRANSFER to R.string.Stp_ExpandInfoText,
        INTERAC_ETRANSFER to R.string.InteracETransfer_enabledExpandInfoText,
        SAFETYPAY_ITAU_DEBIN to R.string.Khipu_ExpandInfoText,
        SAFETYPAY_PAGO_FACIL to R.string.pago_facil_enabled_ExpandInfoText,
        PAYCONIQ to R.string.Pix_ExpandInfoText,
        MYBANK to R.string.deposit_mybank_bottom_sheet,
        BITCOIN to R.string.eminica_InstantCash_ExpandInfoText,
        CVS to R.string.cvs_deposit_enabledExpandInfoText,
        DOLLAR_GENERAL to R.string.deposit_options_dollar_general_bottom_sheet_generic,
        BIZUM to R.string.DepositOptionEnabled_Bizum,
    )

    /**
     * Output order is category order, then group order within each category, and each group is
     * tagged with its own category's type. A category with no groups adds nothing, and no
     * categories give an empty list.
     */
    fun mapGroups(depositOptions: OptionsDecorated): List<DepositOptionsGroupUiModel> {
        val depositOptionsGroups = depositOptions.categories.flatMap { category ->
            category.optionsGroups.map { depositOptionsGroup ->
                mapToDepositOptionsGroupUiModel(depositOptionsGroup, category)
            }
        }
        return depositOptionsGroups
    }

    /**
     * Builds one group model by calling each helper once. The only cross-field dependency is
     * isEnabled, which is read from the disclaimer.
     */
    private fun mapToDepositOptionsGroupUiModel(
        depositOptionsGroup: OptionsGroup,
        category: Category
    ): DepositOptionsGroupUiModel {
        // Kept in a local because both the disclaimer field and isEnabled need it, so the
        // disclaimer mapper runs only once per group.
        val disclaimer = getFormattedDisclaimer(depositOptionsGroup)
        // instrumentType comes from the first option only, and a group with no options gets
        // FundsSourceType.UNKNOWN. isEnabled is false only when the disclaimer type is ERROR;
        // every other disclaimer type leaves the group enabled.
        return DepositOptionsGroupUiModel(
            categoryType = category.type,
            optionsGroupType = depositOptionsGroup.type,
            drawableId = getGroupIcon(depositOptionsGroup.type),
            acceptedInstrumentsDrawableList = getMultipleMethodsIcons(
                depositOptionsGroup.type,
                depositOptionsGroup.options
            ),
            title = getFormattedOptionTitle(depositOptionsGroup.type),
            fee = getFormattedFee(depositOptionsGroup),
            limit = getFormattedLimit(
                depositOptionsGroup.limit,
                depositOptionsGroup.isUnlimited,
                depositOptionsGroup.limitCurrency
            ),
            processingTime = depositProcessingTimeMapper.formatProcessingTime(depositOptionsGroup.processingTime),
            bottomSheetDescriptionResId = getFormattedDescription(depositOptionsGroup.type),
            disclaimer = disclaimer,
            instrumentType = depositOptionsGroup.options.firstOrNull()?.instrumentType ?: FundsSourceType.UNKNOWN,
            isEnabled = disclaimer.disclaimerType != CardDisclaimerView.CardDisclaimerType.ERROR
        )
    }

    /**
     * The first call here triggers the lazy build of titleMap. A type with no entry gets the same
     * N/A string that UNKNOWN maps to.
     */
    private fun getFormattedTitle(type: PaymentMethodType): String {
        return titleMap[type] ?: resources.getString(R.string.value_N_a)
    }

    /**
     * Falls back to 0 for any type absent from descriptionResIds, such as UNKNOWN. Android treats
     * 0 as "no resource" (ID_NULL), so callers must check for it before resolving the id.
     */
    private fun getFormattedDescription(type: PaymentMethodType): Int = descriptionResIds[type] ?: 0

    /**
     * For SOFORT and GIR the disclaimer is taken from the group's first option instead of the
     * group as a whole. first() throws NoSuchElementException if such a group has no options.
     * Every other type uses the group-level disclaimer.
     */
    private fun getFormattedDisclaimer(paymentOption: OptionsGroup): CardDisclaimerUiModel {
        return when (paymentOption.type) {
            SOFORT,
            GIR -> disclaimerMapper.mapDepositOptionDisclaimer(paymentOption.options.first())
            else -> disclaimerMapper.mapDepositOptionsGroupDisclaimer(paymentOption)
        }
    }


    /**
     * The group icon also depends on the session country, so the same type may map to
     * different icons for different users.
     */
    private fun getGroupIcon(type: PaymentMethodType): Int =
        getDepositGroupIcon(type, sessionStorage.countryIsoCode)

    /**
     * A present feeConfiguration is formatted by the group fee mapper. Otherwise the flat fee and
     * its feeUnit go to depositFeeMapper. Because of ?.let ... ?: run, the flat path also runs
     * whenever the let block itself yields null.
     */
    private fun getFormattedFee(opt: OptionsGroup) =
        opt.feeConfiguration?.let {
            paymentGroupFeeMapper.formatFee(it)
        } ?: run {
            depositFeeMapper.formatFee(opt.fee, opt.feeUnit)
        }

    private fun getFormattedLimit(
        limit: BigDecimal,
        isUnlimited: Boolean,
        limitCurrency: String
    ): String {
        // isUnlimited takes priority over the amount. For example, limit 0 with isUnlimited true
        // shows the unlimited text, never a zero amount.
        return if (isUnlimited) {
            resources.getString(R.string.depositOptions_card_currency_unlimited)
        } else {
            // Only reached for limited groups: the limit is shown together with limitCurrency as
            // its code, for example 500 with "EUR".
            formatCurrencyWithCode(
                limit,
                currency = limitCurrency
            )
        }
    }

    /**
     * Only ADDCARD and ADDBANKACCOUNT groups can produce icons; every other type returns an empty
     * list. Icon ids are resolved per option type and session country.
     */
    private fun getMultipleMethodsIcons(
        type: PaymentMethodType,
        options: List<DepositOption>,
    ): List<Int> {
        // Groups holding a Plaid bank account show no sub-option icons
        return if (!options.any { plaidResolver.isBankAccountType(optionType = it.type) }) {
            when (type) {
                // Today's sub-options carry field categories (mandatory, optional, ...), not the e-wallet brands the
                // sub-option icons were drawn for, so this group shows none.
                RAPYD_EWALLET_REDIRECT -> emptyList()
                // At most one icon: the first option's. An empty options list yields an empty
                // list.
                ADDCARD -> {
                    options.take(n = 1).map {
                        getDepositOptionIcon(it.type, sessionStorage.countryIsoCode)
                    }.toList()
                }
                // One icon per option, in option order. If two options share a type, the same icon
                // appears twice.
                ADDBANKACCOUNT -> {
                    options.map {
                        getDepositOptionIcon(it.type, sessionStorage.countryIsoCode)
                    }.toList()
                }
                else -> emptyList()
            }
        } else emptyList()
    }

    /**
     * Kept as the entry point used by the model builder. It only forwards to getFormattedTitle, so
     * both return the same string for every type.
     */
    private fun getFormattedOptionTitle(type: PaymentMethodType) =
        getFormattedTitle(type)

    companion object
}

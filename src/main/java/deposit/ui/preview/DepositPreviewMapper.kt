/*
 * Builds the deposit preview screen model from a deposit preview, either for an option picked in
 * the amount flow or for a chosen deposit instrument. Each entry point first resolves one
 * conversion channel from the preview's processing currencies, customer currency and provider
 * currency. It then passes that channel to every FX helper, so the amount, secondary, tertiary,
 * rate and hint lines all follow the same branch. The remaining fields come from injected mappers
 * for titles, processing time, disclaimers, consents and fees, and from session storage for the
 * icon. The mapper keeps no state of its own between calls.
 */
package deposit.ui.preview

import android.content.res.Resources
import app.conversion.ConversionChannel
import app.conversion.ConversionChannelResolver
import app.consent2.getDepositOptionIcon
import app.deposit2.DepositOptionNameMapper2
import app.res3.StyleIds
import com.fenretia.wallet.deposit.domain.repository.model.DepositInstrument
import com.fenretia.wallet.deposit.ui.common.mapper.DisclaimerMapper
import com.fenretia.wallet.deposit.ui.instruments.mapper.DepositInstrumentIdentifierMapper
import deposit.preview.DepositPreviewUiModel
import deposit.processing.DefaultProcessingTimeText
import deposit3.DepositAmountFlowParams
import deposit6.AlternativeDepositOption
import deposit6.DepositOption
import deposit6.DepositPreview
import deposit6.DepositPreviewConsent
import deposit6.DepositSubOption
import deposit6.DepositSubOption.DepositSubOptionType.DepositSubOptionCategory
import deposit6.Disclaimer
import deposit6.OptionType
import session.SessionStorage
import activityresult.CurrencyFormatter

class DepositPreviewMapper(
    private val disclaimerMapper: DisclaimerMapper,
    private val depositPreviewConsentUiModelMapper: ConsentUiMapper,
    private val depositInstrumentIdentifierMapper: DepositInstrumentIdentifierMapper,
    private val depositOptionTypeNameMapper: DepositOptionNameMapper2,
    private val resources: Resources,
    private val depositPreviewProcessingTimeMapper: DefaultProcessingTimeText,
    private val fxConversionHelper: ConversionChannelResolver,
    private val depositPreviewFxMapper: DepositPreviewFxFormatter,
    private val sessionStorage: SessionStorage,
    private val paymentPreviewFeeMapper: PaymentFeeFormatter
) {
    /**
     * Used for the amount flow: the icon and title take the flow's sub-option into account, and
     * merchantId comes from the flow parameters.
     */
    fun toAmountUiModel(
        depositPreview: DepositPreview,
        depositOption: DepositOption,
        depositAmountFlowParams: DepositAmountFlowParams,
        decimalPlaces: Int
    ): DepositPreviewUiModel {
        val fxType = fxConversionHelper.resolveChannel(
            depositPreview.availableProcessingCurrencies,
            depositPreview.customerCurrency,
            depositPreview.displayProviderCurrency
        )

        // Arguments are positional and many are Strings, so a swapped order still compiles; keep
        // it matched with DepositPreviewUiModel's constructor. The third slot always formats
        // feeAmountEur in the customer currency, whatever the channel, and a null feeConfiguration
        // leaves the fee field null.
        return DepositPreviewUiModel(
            resolveSubOptionIcon(depositOption.type, depositAmountFlowParams.depositSubOption),
            formatOptionTitle(depositOption, depositAmountFlowParams.depositSubOption),
            CurrencyFormatter.formatCurrency(
                depositPreview.feeAmountEur,
                depositPreview.customerCurrency,
                decimalPlaces
            ),
            formatProcessingTime(depositOption),
            depositAmountFlowParams.merchantId,
            formatFxSecondary(depositPreview, fxType, decimalPlaces),
            depositPreview.feeConfiguration?.let { paymentFee -> paymentPreviewFeeMapper.formatFee(paymentFee) },
            formatFxTertiary(depositPreview, fxType, decimalPlaces),
            mapDisclaimers(depositPreview.disclaimers),
            mapConsents(depositPreview.consents),
            formatFxAmount(depositPreview, fxType, decimalPlaces),
            formatFxRate(depositPreview, fxType, decimalPlaces),
            formatFxHint(depositPreview, fxType),
            depositPreview.availableProcessingCurrencies
        )
    }

    /**
     * Used when a deposit instrument is chosen: the title is the instrument's identifier instead
     * of the option name, no sub-option is passed for the icon, and merchantId is taken as given.
     */
    fun toInstrumentUiModel(
        depositPreview: DepositPreview,
        depositInstrument: DepositInstrument,
        depositOption: DepositOption,
        merchantId: String,
        decimalPlaces: Int
    ): DepositPreviewUiModel {
        val fxType = fxConversionHelper.resolveChannel(
            depositPreview.availableProcessingCurrencies,
            depositPreview.customerCurrency,
            depositPreview.displayProviderCurrency
        )
        // Same argument order as toAmountUiModel; only the icon input, title and merchantId
        // differ.
        return DepositPreviewUiModel(
            resolveSubOptionIcon(depositOption.type, null),
            formatInstrument(depositInstrument),
            CurrencyFormatter.formatCurrency(
                depositPreview.feeAmountEur,
                depositPreview.customerCurrency,
                decimalPlaces
            ),
            formatProcessingTime(depositOption),
            merchantId,
            formatFxSecondary(depositPreview, fxType, decimalPlaces),
            depositPreview.feeConfiguration?.let { paymentFee -> paymentPreviewFeeMapper.formatFee(paymentFee) },
            formatFxTertiary(depositPreview, fxType, decimalPlaces),
            mapDisclaimers(depositPreview.disclaimers),
            mapConsents(depositPreview.consents),
            formatFxAmount(depositPreview, fxType, decimalPlaces),
            formatFxRate(depositPreview, fxType, decimalPlaces),
            formatFxHint(depositPreview, fxType),
            depositPreview.availableProcessingCurrencies
        )
    }

    /**
     * The option-type icon, drawn by the customer's country (instant bank transfer). The sub-option's own icons
     * (deposit/banner/PaymentMethodIconMapper) name e-wallet categories that DepositSubOption's types do not have, so a
     * sub-option shows its option's icon.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun resolveSubOptionIcon(
        depositOptionType: OptionType,
        subOption: DepositSubOption?
    ) = getDepositOptionIcon(depositOptionType, sessionStorage.countryIsoCode)

    /**
     * Branches are tried in order, so a category sub-option wins over the option type. For
     * example, with no sub-option, null fails the type check and an EUTELLER option gets its name
     * wrapped in the StyleIds.styleResC3 format string; any other type gets the bare name
     * resource.
     */
    private fun formatOptionTitle(
        depositOption: DepositOption,
        depositSubOption: DepositSubOption?
    ) =
        when {
            // The is-check also rules out null, which lets the sub-option's name be read without a
            // null check.
            depositSubOption?.type is DepositSubOptionCategory -> depositSubOption.name
            // Two lookups: the option name resource is resolved first, then inserted into the
            // outer format string.
            depositOption.type == AlternativeDepositOption.EUTELLER || depositOption.type == AlternativeDepositOption.BIZUM ->
                resources.getString(
                    StyleIds.styleResC3,
                    resources.getString(
                        depositOptionTypeNameMapper.getDepositOptionNameRes(
                            depositOption.type
                        )
                    )
                )

            else -> resources.getString(
                depositOptionTypeNameMapper.getDepositOptionNameRes(
                    depositOption.type
                )
            )
        }

    /**
     * The text comes from DefaultProcessingTimeText, given only the option's processingTime.
     */
    private fun formatProcessingTime(depositOption: DepositOption) =
        depositPreviewProcessingTimeMapper.formatProcessingTime(depositOption.processingTime)


    private fun formatInstrument(depositInstrument: DepositInstrument) =
        depositInstrumentIdentifierMapper.buildIdentifier(depositInstrument)

    /**
     * Keeps list order and size; an empty list yields an empty list.
     */
    private fun mapDisclaimers(disclaimers: List<Disclaimer>) =
        disclaimers.map(disclaimerMapper::mapDisclaimerWithStyle)

    /**
     * Each consent maps through ConsentUiMapper, keeping order.
     */
    private fun mapConsents(consents: List<DepositPreviewConsent>) =
        consents.map { depositPreviewConsent ->
            depositPreviewConsentUiModelMapper.map(
                depositPreviewConsent
            )
        }

    /**
     * These formatFx helpers only forward to DepositPreviewFxFormatter, where the channel grouping
     * is decided.
     */
    private fun formatFxHint(depositPreview: DepositPreview, fxType: ConversionChannel) =
        depositPreviewFxMapper.formatHint(depositPreview, fxType)

    /**
     * Fills the main FX amount slot through formatPrimary, despite the different name.
     */
    private fun formatFxAmount(
        depositPreview: DepositPreview,
        fxType: ConversionChannel,
        decimalPlaces: Int
    ) =
        depositPreviewFxMapper.formatPrimary(depositPreview, fxType, decimalPlaces)

    private fun formatFxSecondary(
        depositPreview: DepositPreview,
        fxType: ConversionChannel,
        decimalPlaces: Int
    ) =
        depositPreviewFxMapper.formatSecondary(depositPreview, fxType, decimalPlaces)

    private fun formatFxTertiary(
        depositPreview: DepositPreview,
        fxType: ConversionChannel,
        decimalPlaces: Int
    ) = depositPreviewFxMapper.formatTertiary(depositPreview, fxType, decimalPlaces)

    private fun formatFxRate(
        depositPreview: DepositPreview,
        fxType: ConversionChannel,
        decimalPlaces: Int
    ) = depositPreviewFxMapper.formatRate(depositPreview, fxType, decimalPlaces)
}

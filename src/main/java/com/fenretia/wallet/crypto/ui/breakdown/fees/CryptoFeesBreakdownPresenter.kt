/*
 * Turns a fee-breakdown configuration into formatted rows and pushes them to the view. initViews
 * resolves the fiat and crypto currencies of the total fee and passes everything to the formatter.
 * It then shows the description and each row that is present, or sends any failure to onError. The
 * info-click handlers build bottom sheets from string resources. Only the network-fee sheet
 * carries a clickable part: the terms-link text, which onClickablePart matches by string equality
 * to open the terms disclosure.
 */
package com.fenretia.wallet.crypto.ui.breakdown.fees

import android.content.res.Resources
import app.auth3.ModelProvider
import com.fenretia.wallet.base.ui.BasePresenter
import crypto.fees.CryptoFeesBreakdownConfiguration
import app.fees.format.FeeBreakdownFormatter
import kotlinx.coroutines.coroutineScope
import legal.CryptoDocumentType
import legal.LegalDisclosure
import session.CurrencyRepository
import app.fxrate.StringIds

internal class CryptoFeesBreakdownPresenter(
    private val resources: Resources,
    private val currencyRepository: CurrencyRepository,
    private val feesBreakdownMapper: FeeBreakdownFormatter,
    presenterFacade: ModelProvider
) : BasePresenter<CryptoFeesBreakdownView>(presenterFacade), CryptoFeesBreakdownContract {

    override fun initViews(configuration: CryptoFeesBreakdownConfiguration) {
        launch {
            runCatching {
                // An exception thrown by a currency lookup or by the formatter lands in onFailure,
                // so the view gets onError instead of a partial breakdown.
                coroutineScope {
                    // A null fiat or crypto amount skips its lookup and passes a null currency to
                    // the formatter.
                    val currency = configuration.totalFee.fiatAmount?.let { currencyRepository.getCurrencyById(it.currency) }
                    val secondaryCurrency =
                        configuration.totalFee.cryptoAmount?.let { currencyRepository.getCurrencyById(it.currency) }
                    feesBreakdownMapper.createFeeBreakdown(
                        fees = configuration.fees,
                        totalFee = configuration.totalFee,
                        withdrawPrecision = configuration.currencyPrecision,
                        fiatCurrency = currency,
                        cryptoCurrency = secondaryCurrency
                    )
                }
            }.onSuccess { uiModel ->
                applyOnView { showDescription(uiModel.description) }
                // The description is always shown, but each row only when present; for example, a
                // breakdown with a null fxFee renders every row except FX.
                uiModel.networkFee?.let { value -> applyOnView { showNetworkFee(value) } }
                uiModel.fxFee?.let { value -> applyOnView { showFxFee(value) } }
                uiModel.transactionFee?.let { value -> applyOnView { showTransactionFee(value) } }
                uiModel.totalFee?.let { value -> applyOnView { showTotalFee(value) } }
            }.onFailure { onError(it) }
        }
    }

    /**
     * The single clickable part is the resolved terms-link string, the same value onClickablePart
     * compares against.
     */
    override fun onNetworkFeeInfoClick() {
        applyOnView {
            showInfoBottomSheet(
                title = resources.getString(StringIds.networkFeeInfoTitle),
                description = resources.getString(StringIds.networkFeeInfoDescription),
                clickableParts = arrayListOf(
                    resources.getString(StringIds.termsLink)
                )
            )
        }
    }

    /**
     * Matching works on the displayed text, so the sheet's part and this branch must resolve the
     * same resource; any other part matches no branch and is ignored.
     */
    override fun onClickablePart(part: String) {
        when (part) {
            resources.getString(StringIds.termsLink) -> {
                val agreementUrl =
                    LegalDisclosure.CryptoDisclosure(CryptoDocumentType.TERMS)
                // The tapped link text doubles as the title of the agreement page.
                applyOnView { showAgreement(part, agreementUrl) }
            }
        }
    }

    /**
     * With no clickable parts given, the view's default of null applies and the sheet has no
     * links.
     */
    override fun onFxFeeInfoClick() {
        applyOnView {
            showInfoBottomSheet(
                title = resources.getString(StringIds.fxFeeInfoTitle),
                description = resources.getString(StringIds.fxFeeInfoDescription)
            )
        }
    }

    override fun onTransactionFeeInfoClick() {
        applyOnView {
            showInfoBottomSheet(
                title = resources.getString(StringIds.transactionFeeInfoTitle),
                description = resources.getString(StringIds.transactionFeeInfoDescription)
            )
        }
    }

}

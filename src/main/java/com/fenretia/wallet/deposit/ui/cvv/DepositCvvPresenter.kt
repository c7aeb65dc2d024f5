/*
 * Runs the deposit CVV screen. init loads the chosen card instrument, labels the view and builds a
 * form validator for that card's type. CVV text changes go into the validator, and its validity
 * stream enables or disables the continue button. Continue loads the instrument again and passes
 * preview-mode flow params, now carrying the CVV and card id, to the view. A hint click also loads
 * the instrument, to show a tooltip for its card type.
 */
package com.fenretia.wallet.deposit.ui.cvv

import com.fenretia.wallet.deposit.domain.repository.DepositOptionsRepository
import ck.InstrumentBrand
import com.fenretia.wallet.deposit.ui.base.BaseDepositPresenter
import session.SessionStorage
import fe.CreditCardValidator
import fk.DepositFlowMode
import ge.CardTypeMapper
import kl.toLabelRes
import kotlinx.coroutines.flow.onEach
import l40.CardType
import ll.CvvPresenter
import ll.CvvView
import me.CvvTooltipMapper
import pj.DepositFields
import pj.DepositStrings
import u40.KycStatusHelper
import app.auth3.ModelProvider as PresenterFacade
import yl.DepositAmountFlowParams
import z90.DispatchersProvider
import z90.FormValidator

internal class DepositCvvPresenter(
    sessionStorage: SessionStorage,
    kycStatusHelper: KycStatusHelper,
    presenterFacade: PresenterFacade,
    private val dispatchersProvider: DispatchersProvider,
    private val addCreditCardValidator: CreditCardValidator,
    private val depositOptionsRepository: DepositOptionsRepository,
    private val cvvTooltipMapper: CvvTooltipMapper,
    private val cardTypeMapper: CardTypeMapper,
) : BaseDepositPresenter<CvvView>(sessionStorage, kycStatusHelper, presenterFacade), CvvPresenter {

    /**
     * Assigned only inside init's coroutine after the instrument loads, so text changes before
     * then hit null and are ignored.
     */
    private var formValidator: FormValidator? = null

    private fun brandLabelRes(instrumentBrand: InstrumentBrand): Int = instrumentBrand.toLabelRes()

    private fun DepositAmountFlowParams.showParams() {
        applyOnView { proceedToPreview(this@showParams) }
    }

    private fun isCvvValid(cardCvv: String, cardType: CardType): Boolean {
        return addCreditCardValidator.isValidCvv(cardCvv, cardType)
    }

    // Validation feedback is shown only once the field has lost focus with some input in it
    private fun validateCvvChange(cvv: String?, hasFocus: Boolean, cardType: CardType) {
        // The max length is pushed to the view on every update, whatever the focus state.
        val cvvLength = addCreditCardValidator.cvvLength(cardType)
        if (hasFocus) {
            applyOnView { clearCvvError() }
        } else {
            // Unfocused input that is null or empty shows no validation, so an untouched field
            // stays quiet.
            cvv?.let { if (it.isNotEmpty()) applyOnView { showCvvValidation() } }
        }
        applyOnView { setCvvMaxLength(cvvLength) }
    }

    private fun setUpFormValidation(cardType: CardType) {
        // The lambdas capture cardType, so every check and UI update uses the brand mapped in
        // init, and validation runs on the background dispatcher.
        formValidator = FormValidator.Builder(dispatchersProvider.background())
            .addField(
                tag = DepositFields.CVV,
                validator = { cvv -> isCvvValid(cvv, cardType) },
                uiUpdater = { cvv, hasFocus -> validateCvvChange(cvv, hasFocus, cardType) }
            )
            .build()
        // Each validity value emitted by the validator sets the continue button's state.
        formValidator?.let { formValidator ->
            launchCollect(formValidator.observeValidity().onEach { isValid ->
                if (isValid) applyOnView { enableContinueButton() } else applyOnView { disableContinueButton() }
            })
        }
    }

    override fun onCvvHintClicked(depositAmountFlowParams: DepositAmountFlowParams) {
        launchInScope {
            val cardInstrument = depositOptionsRepository.getInstrument(depositAmountFlowParams.instrumentId)
            // The brand's name string is mapped to a card type, and the tooltip mapper gets a
            // one-element list.
            val data = listOf(cardTypeMapper.map(cardInstrument.brand.name))
            applyOnView { showCvvTooltip(cvvTooltipMapper.addCardTypes(data)) }
        }
    }

    override fun init(depositAmountFlowParams: DepositAmountFlowParams) {
        applyOnView { setTitle(DepositStrings.CVV_TITLE) }
        launchInScope {
            val cardInstrument = depositOptionsRepository.getInstrument(depositAmountFlowParams.instrumentId)
            applyOnView {
                setCardBrandLabel(brandLabelRes(cardInstrument.brand))
                showContent()
                setCardName(cardInstrument.displayName)
            }
            // Runs after the view content is shown, in the same coroutine, so the field exists
            // before validation starts.
            setUpFormValidation(cardTypeMapper.map(cardInstrument.brand.name))
        }
    }

    override fun onContinueButtonClicked(depositAmountFlowParams: DepositAmountFlowParams, cvv: String) {
        // Loading is shown before the instrument fetch starts.
        applyOnView { showLoading() }
        launchInScope {
            val cardInstrument = depositOptionsRepository.getInstrument(depositAmountFlowParams.instrumentId)
            // copy keeps all other flow params and replaces only the mode, cvv and card id.
            depositAmountFlowParams.copy(
                flowMode = DepositFlowMode.PREVIEW,
                cvv = cvv,
                cardId = cardInstrument.id,
            ).showParams()
        }
    }

    override fun onCvvTextChanged(text: String?) {
        formValidator?.updateField(DepositFields.CVV, text)
    }
}

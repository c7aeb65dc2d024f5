/*
 * Drives a prepaid-card education screen. loadEducation fetches card-apply info for a program and
 * provider on an IO thread, maps it, and shows eligibility and the info on the view. It also picks
 * the apply form or the education content from loyalty-card state, and shows the formatted
 * provider name. submitCardApply runs the apply flow and turns each emitted event into a view
 * action, such as opening the apply form with request code 101. onActivityResult shows the apply
 * result only when that request returns RESULT_OK, and both streams are registered through
 * addDisposable.
 */
package com.solvibex.skrillpayments.v2.ui.prepaidcard.educationscreen

import android.app.Activity
import android.content.Intent
import com.fenretia.wallet.prepaid.domain.repository.PrepaidCardRepository
import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.v2.data.model.prepaidcard.PrepaidCardProvider
import com.solvibex.skrillpayments.v2.ui.BasePresenter
import com.solvibex.skrillpayments.v2.ui.loyalty.LoyaltyCardResolver
import com.solvibex.skrillpayments.v2.ui.prepaidcard.CardNumberFormatter
import com.solvibex.skrillpayments.v2.ui.prepaidcard.model.CardApplyDetails
import com.solvibex.skrillpayments.v2.ui.prepaidcard.model.CardApplyInfoModel
import com.solvibex.skrillpayments.v2.ui.prepaidcard.applyflow.PrepaidCardApplyEvent
import com.solvibex.skrillpayments.v2.ui.prepaidcard.applyflow.PrepaidCardApplyFlowInteractor
import com.solvibex.skrillpayments.v2.ui.prepaidcard.mapper.PrepaidCardApplyInfoMapper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PrepaidCardEducationScreenPresenter(
    tracker: Tracker,
    private val loyaltyCardResolver: LoyaltyCardResolver,
    private val prepaidCardApplyFlowInteractor: PrepaidCardApplyFlowInteractor,
    private val prepaidCardRepository: PrepaidCardRepository,
    private val prepaidCardApplyInfoMapper: PrepaidCardApplyInfoMapper
) : BasePresenter<PrepaidCardEducationScreenView>(tracker), PrepaidCardEducationPresenter {

    /**
     * Does nothing when provider is null; otherwise the name is passed through CardNumberFormatter
     * before display.
     */
    private fun displayProviderName(provider: String?) {
        provider?.let {
            runOnView {
                showProviderName(CardNumberFormatter.format(it))
            }
        }
    }

    private fun loadCardApplyInfo(program: String, provider: String) {
        runOnView { showLoading() }

        val applyFlowDisposable = prepaidCardRepository.requestCardApplyInfo(program, provider)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                runOnView { hideLoading() }
            }.subscribe({ cardApplyInfoResponse ->
                val model = prepaidCardApplyInfoMapper.map(cardApplyInfoResponse)
                // Eligibility is shown before the apply info itself, and both come from the same
                // mapped model.
                showEligibility(model.details())
                runOnView {
                    showCardApplyInfo(model)
                }
            }, this::handleError)

        addDisposable(applyFlowDisposable)
    }

    private fun handleApplyEvent(event: PrepaidCardApplyEvent) {
        runOnView {
            // Maps each apply event to one view action. StartEvent opens the form with
            // OPEN_CARD_APPLY_FORM_RC so onActivityResult can recognise its result, RetryEvent and
            // ErrorEvent both show failure, and any other event type falls to showUnknownError.
            when (event) {
                is PrepaidCardApplyEvent.StartEvent -> openCardApplyForm(OPEN_CARD_APPLY_FORM_RC)
                is PrepaidCardApplyEvent.ReadyEvent -> {
                    showDialog()
                }
                is PrepaidCardApplyEvent.RetryEvent -> showFailure()
                is PrepaidCardApplyEvent.ErrorEvent -> showFailure()
                else -> showUnknownError()
            }
        }
    }

    private fun showEligibility(details: CardApplyDetails) {
        if (details.isEligible()) {
            runOnView {
                showEligible()
            }
        } else {
            runOnView {
                showIneligible(details.title(), details.message())
            }
        }
    }

    private fun showApplyOrEducation() {
        // An active loyalty card shows the apply form; otherwise the education content is shown.
        if (loyaltyCardResolver.isLoyaltyCardActive()) {
            runOnView { showApplyForm() }
        } else {
            runOnView { showEducation() }
        }
    }

    override fun submitCardApply(program: String, provider: PrepaidCardProvider, cardApplyInfoModel: CardApplyInfoModel) {
        runOnView { showLoading() }

        // Only productId, cardType and verificationType are taken from the model for the apply
        // request.
        val disposable = prepaidCardApplyFlowInteractor.applyForCard(cardApplyInfoModel.details().productId(),
            cardApplyInfoModel.cardType(), cardApplyInfoModel.verificationType())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                runOnView {
                    hideLoading()
                }
            }.subscribe { event ->
                handleApplyEvent(event)
            }
        addDisposable(disposable)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Both the request code and RESULT_OK must match, so a cancelled form or any other request
        // is ignored, and data is never read.
        if (OPEN_CARD_APPLY_FORM_RC == requestCode && Activity.RESULT_OK == resultCode) {
            runOnView { showApplyResult() }
        }
    }

    override fun loadEducation(program: String, provider: PrepaidCardProvider) {
        // The fetch is asynchronous, so the apply-or-education choice and the provider name are
        // shown before the apply info arrives; the provider's enum name is both the request
        // argument and the display text.
        loadCardApplyInfo(program, provider.name)
        showApplyOrEducation()
        displayProviderName(provider.name)
    }

    companion object {
        /**
         * Used both to open the apply form and to match its result; the two uses must stay equal.
         */
        const val OPEN_CARD_APPLY_FORM_RC = 101
    }
}

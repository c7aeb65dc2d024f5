/*
 * Shows an opening vote screen and routes its actions. bindOpeningVote shows loading, then in a
 * coroutine asks the loyalty API whether the user is enrolled, maps that answer together with the
 * given model, and shows the outcome. A failure of the enrollment call is passed to handleError.
 * onVoteAction turns the model's action into a view navigation.
 */
package com.fenretia.wallet.sportscornerv2.ui.openingVote

import com.fenretia.wallet.base.ui.BasePresenter
import loyalty.LoyaltySharedApi
import app.auth3.ModelProvider as PresenterFacade
import votemapper.OpeningVoteUiMapper
import votemodel.OpeningVoteAction
import votemodel.OpeningVoteUiModel

class ElsaToOpeningVotePresenter(
    private val loyaltySharedApi: LoyaltySharedApi,
    private val openingVoteUiMapper: OpeningVoteUiMapper,
    presenterFacade: PresenterFacade
) : BasePresenter<OpeningVoteView>(presenterFacade), OpeningVoteContract {

    override fun bindOpeningVote(openingVoteUiModel: OpeningVoteUiModel) {
        applyOnView { showLoading() }
        launch {
            runCatching {
                loyaltySharedApi.isEnrolled()
            }
                .map { openingVoteUiMapper.map(it, openingVoteUiModel) }
                .onSuccess {
                applyOnView {
                    showOpeningVote(it)
                    hideLoading()
                }
            }.onFailure(::handleError)
        }
    }

    override fun onVoteAction(openingVoteUiModel: OpeningVoteUiModel) {
        when (openingVoteUiModel.action) {
            OpeningVoteAction.JOIN_KNECT -> applyOnView { navigateToLoyaltyJoin() }
            OpeningVoteAction.CLOSE -> applyOnView { close() }
            // UNKNOWN is accepted and leaves the view unchanged.
            OpeningVoteAction.UNKNOWN -> Unit
        }
    }

}

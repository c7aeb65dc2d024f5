/*
 * Drives a screen that lists votes for one soccer fixture. loadVotes shows a spinner and fetches
 * voting options from the repository, then renderVotingOptions hands the options and the mapped
 * list items to the view. submitVote posts a vote, records a usage event and reloads through that
 * same path. Load failures go to onError, which shows an error state; submit failures go to
 * handleError, which shows a dialog. Both pass session errors to the base presenter. The two link
 * methods open a URL only when it is not blank.
 */
package com.fenretia.wallet.elsato.ui.morevotes

import android.content.res.Resources
import app.auth3.ModelProvider
import app.betting.MatchInfo
import app.betting.SportType
import app.betting.TimeStatus
import app.betting.VoteOptions
import app.errors.ErrorCode
import app.matches.isSessionError
import app.resources6.StringResources
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.business.events.model.SportContentSource
import com.fenretia.wallet.components.snowflakes.matchvoting.MatchVotingView
import com.fenretia.wallet.networking.model.DataException
import elsato.ElsaToRepository
import com.fenretia.wallet.elsato.domain.interactor.ElsaToUsageEventInteractor
import com.fenretia.wallet.elsato.domain.repository.ElsaToRemoteConfig
import com.fenretia.wallet.elsato.ui.mapper.ElsaToErrorStateUiMapper
import elsato.ui.mapper.ElsaToErrorType
import com.fenretia.wallet.elsato.ui.morevotes.mapper.VoteOptionsUiMapper
import elsato.votes.model.VoteListItem

class MoreVotesPresenter(
    private val elsaToRepository: ElsaToRepository,
    private val voteOptionsUiMapper: VoteOptionsUiMapper,
    private val remoteConfig: ElsaToRemoteConfig,
    private val resources: Resources,
    private val errorStateUiMapper: ElsaToErrorStateUiMapper,
    private val usageEventInteractor: ElsaToUsageEventInteractor,
    presenterFacade: ModelProvider
) : BasePresenter<MoreVotesView>(presenterFacade), MoreVotesContract {

    /**
     * A null or blank url does nothing at all, so no source event is tracked either.
     */
    override fun requestVoteUrl(fixtureId: String, url: String?) {
        if (!url.isNullOrBlank()) {
            usageEventInteractor.trackDashboardSource(SportContentSource.MORE_VOTING)
            applyOnView { openUrl(url, fixtureId) }
        }
    }

    /**
     * A null votingOptions is ignored without showing the spinner or calling the repository.
     */
    override fun submitVote(option: String, market: String, votingOptions: VoteOptions?) {
        if (votingOptions != null) {
            applyOnView { showLoading() }
            launchCoroutine {
                runCatching {
                    elsaToRepository.submitVoteV2(
                        fixtureUuid = votingOptions.matchInfo.id,
                        vote = option,
                        market = market
                    )
                }.onSuccess {
                    usageEventInteractor.trackPredictionVote(
                        source = SportContentSource.MORE_VOTING,
                        vote = option,
                        matchDetailsUiModel = voteOptionsUiMapper.mapMatchDetails(votingOptions.matchInfo)
                    )
                    // Reloading redraws the list with the new vote state. The spinner shown before
                    // the submit stays up until renderVotingOptions or onError hides it.
                    loadVotingOptions(votingOptions.matchInfo.id)
                }.onFailure { throwable ->
                    handleError(throwable)
                }
            }
        }
    }

    override fun loadVotes(fixtureId: String) {
        applyOnView { showLoading() }
        loadVotingOptions(fixtureId)
    }

    /**
     * Tracking needs matchInfo, but the URL still opens when matchInfo is null.
     */
    override fun loadMatchInfo(fixtureId: String, url: String?, matchInfo: MatchInfo?) {
        if (!url.isNullOrBlank()) {
            if (matchInfo != null) {
                usageEventInteractor.trackMatchDetailsSource(
                    source = SportContentSource.MORE_VOTING,
                    matchDetailsUiModel = voteOptionsUiMapper.mapMatchDetails(matchInfo)
                )
            }
            applyOnView { openUrl(url, fixtureId) }
        }
    }

    private fun loadVotingOptions(fixtureId: String) {
        launchCoroutine {
            runCatching {
                // The sport is fixed to SOCCER for every fixtureId.
                elsaToRepository.getVotingOptions(fixtureId, SportType.SOCCER)
            }.onSuccess { votingOptions ->
                renderVotingOptions(votingOptions)
            }.onFailure { throwable ->
                onError(throwable)
            }
        }
    }

    /**
     * The view receives the raw options first, while the spinner is hidden. The list items are
     * built between the two view updates.
     */
    private fun renderVotingOptions(votingOptions: VoteOptions) {
        applyOnView {
            hideProgress()
            setVoteOptions(votingOptions)
        }
        val voteItems = buildVoteItems(votingOptions)
        applyOnView {
            showVotesList()
            showVotes(voteItems)
        }
    }

    private fun buildVoteItems(votingOptions: VoteOptions): List<VoteListItem> {
        val items = voteOptionsUiMapper.mapVoteOptions(votingOptions)
        // Only a FUTURE time status counts as pending; any other status keeps the mapped items.
        val isMatchPending = votingOptions.matchInfo.matchStatus.timeStatus == TimeStatus.FUTURE
        return applyMatchPendingState(isMatchPending, items)
    }

    // For matches not yet started, the vote buttons show the "match pending" text instead of odds.
    private fun applyMatchPendingState(
        isMatchPending: Boolean,
        uiModels: List<VoteListItem>
    ): List<VoteListItem> {
        // Both conditions must hold. A FUTURE match with the odds flag off returns the items
        // unchanged.
        if (!isMatchPending || !remoteConfig.isOddsMobileEnabled()) {
            return uiModels
        }
        return uiModels.map { uiModel ->
            when (uiModel) {
                is VoteListItem.VoteDetails -> {
                    // Each button state gets its right title replaced with the pending text.
                    // MatchState variants also make the title clickable, and TitlesState passes
                    // through as is.
                    val updatedState = when (val state = uiModel.details.state) {
                        is MatchVotingView.VotingViewState.VotingTypeState.TwoOptionsState -> {
                            state.copy(rightButtonTitle = resources.getString(StringResources.MATCH_PENDING))
                        }
                        is MatchVotingView.VotingViewState.VotingTypeState.ThreeOptionsState -> {
                            state.copy(rightButtonTitle = resources.getString(StringResources.MATCH_PENDING))
                        }
                        is MatchVotingView.VotingViewState.MatchState.TwoButtonsState -> {
                            state.copy(
                                rightButtonTitle = resources.getString(StringResources.MATCH_PENDING),
                                shouldTitleBeClickable = true
                            )
                        }
                        is MatchVotingView.VotingViewState.MatchState.ThreeButtonsState -> {
                            state.copy(
                                rightButtonTitle = resources.getString(StringResources.MATCH_PENDING),
                                shouldTitleBeClickable = true
                            )
                        }
                        is MatchVotingView.VotingViewState.TitlesState -> state
                    }
                    // Only VoteDetails items are rebuilt with the new state; every other item type
                    // is returned unchanged.
                    uiModel.copy(
                        details = uiModel.details.copy(
                            state = updatedState
                        )
                    )
                }
                else -> uiModel
            }
        }
    }

    /**
     * Used only for submit failures. A DataException whose reason is UNAUTHORIZED or
     * SESSION_EXPIRED goes to the base handler. Anything else hides the spinner and shows an OK
     * dialog, leaving the current list in place.
     */
    private fun handleError(throwable: Throwable) {
        when {
            (throwable is DataException && (throwable.reason == ErrorCode.UNAUTHORIZED || throwable.reason == ErrorCode.SESSION_EXPIRED)) -> {
                // This calls the base onError directly and skips this class's override, so no
                // error state replaces the list.
                super.onError(throwable)
            }
            else -> {
                applyOnView {
                    hideProgress()
                    showOkDialog()
                }
            }
        }
    }

    /**
     * Used for load failures. Errors that isSessionError flags go to the base presenter; all
     * others replace the content with the football dashboard error state.
     */
    override fun onError(throwable: Throwable) {
        if (throwable.isSessionError()) {
            super.onError(throwable)
        } else {
            applyOnView {
                hideProgress()
                showErrorState(errorStateUiMapper.toErrorState(ElsaToErrorType.FOOTBALL_DASHBOARD_ERROR))
            }
        }
    }
}

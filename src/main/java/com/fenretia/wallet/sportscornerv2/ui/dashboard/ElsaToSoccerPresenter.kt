/*
 * Drives the soccer section of a wallet screen. It loads soccer fixtures and merchant offers in
 * coroutines, maps the results into screen state, and pushes each part to the view through
 * applyOnView. User actions either rebuild a copied fixture list locally (favorite toggle, vote
 * result) or start a fetch whose failure goes to one of two error paths. The only state kept
 * between calls is the last search query, which stops fixtures from reloading for an unchanged
 * query. The usage-tracking calls run before the view update they go with.
 */
package com.fenretia.wallet.sportscornerv2.ui.dashboard

import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.business.events.model.SportContentInteractionType
import sportsinteractor.SoccerGamesInteractor
import sportsinteractor.UsageEventInteractor
import elsato.ElsaToRepository
import soccerscreenmapper.SoccerScreenStateUiMapper
import soccerscreenmapper.SoccerScreenUiModelMapper
import sportsuimodel.SoccerLeagueFixturesUiModel
import sportsuimodel.SoccerScreenState
import sportsresources.StringKeys
import apierror.ApiErrorType
import com.solvibex.skrillpayments.core.data.ApiException
import com.fenretia.wallet.elsato.ui.mapper.MatchVotingUiModelMapper
import sportsuimapper.MerchantOfferUiModelMapper
import app.auth3.ModelProvider as PresenterFacade
import sportsmodel.FixtureUiModel
import sportsmodel.GameFilterOption
import sportsmodel.GameFilterType
import app.points.Promotion
import app.betting.VoteOption
import sportsvoting.VoteResultMerger

class ElsaToSoccerPresenter(
    private val elsaToRepository: ElsaToRepository,
    private val getSoccerGamesInteractor: SoccerGamesInteractor,
    private val soccerScreenStateUiMapper: SoccerScreenStateUiMapper,
    private val soccerScreenUiModelMapper: SoccerScreenUiModelMapper,
    private val merchantOfferUiModelMapper: MerchantOfferUiModelMapper,
    private val matchVotingUiModelMapper: MatchVotingUiModelMapper,
    private val usageEventInteractor: UsageEventInteractor,
    presenterFacade: PresenterFacade
) : BasePresenter<ElsaToView>(presenterFacade),
    ElsaToSoccerContract {

    /**
     * Starts as null, so a first onSearchQueryChanged(null) compares null to null and loads no
     * fixtures; only merchant offers are fetched.
     */
    private var lastSearchQuery: String? = null

    override fun onLeagueFixtureClicked(
        soccerLeagueFixturesUiModel: SoccerLeagueFixturesUiModel,
        soccerLeagueFixturesUiModelList: List<SoccerLeagueFixturesUiModel>
    ) {
        // The event is chosen from the clicked model's current flag: a model with isFavorite false
        // is tracked as favorited, because the click is about to set it.
        trackFixtureFavorite(soccerLeagueFixturesUiModel)
        applyOnView {
            // Only entries with the clicked id are copied. The new flag is the negation of the
            // clicked model's isFavorite, not the list entry's own value. Nothing is sent to the
            // repository, so the toggle exists only in the list shown on screen.
            val updatedList =
                soccerLeagueFixturesUiModelList.map { model ->
                    if (model.id == soccerLeagueFixturesUiModel.id
                    ) {
                        model.copy(
                            isFavorite =
                                !soccerLeagueFixturesUiModel.isFavorite
                        )
                    } else {
                        model
                    }
                }
            showFixtures(updatedList)
        }
    }

    override fun onPromotionClicked(promotion: Promotion) {
        applyOnView { openPromotion(promotion) }
    }

    override fun onVoteOptionClicked(
        voteOption: VoteOption,
        fixtureUiModel: FixtureUiModel,
        soccerLeagueFixturesUiModelList: List<SoccerLeagueFixturesUiModel>
    ) {
        launchCoroutine {
            // Both the network vote and the merge run inside runCatching, so a failure in either
            // reaches handleError and shows a load error instead of replacing the screen with the
            // error state.
            runCatching {
                val voteResponse =
                    elsaToRepository.submitVote(
                        fixtureUiModel.match.id,
                        voteOption.option
                    )
                // Of the merged result, updateFixturesVote later reads only the match id and the
                // vote.
                VoteResultMerger.merge(
                    fixtureUiModel,
                    matchVotingUiModelMapper.map(voteResponse)
                )
            }
                .onSuccess { updated ->
                    updateFixturesVote(
                        soccerLeagueFixturesUiModelList,
                        updated
                    )
                }
                .onFailure { handleError(it) }
        }
    }

    /**
     * Unauthorized and expired-session API errors go to the base presenter. Any other throwable
     * replaces the screen with the mapper's error state. The fixture-loading paths use this
     * method; the vote path uses handleError.
     */
    override fun showError(throwable: Throwable) {
        if (throwable is ApiException &&
            (
                throwable.errorType == ApiErrorType.UNAUTHORIZED ||
                    throwable.errorType == ApiErrorType.SESSION_EXPIRED
            )
        ) {
            super.showError(throwable)
        } else {
            applyOnView {
                renderScreenState(
                    soccerScreenStateUiMapper.createErrorState()
                )
            }
        }
    }

    /**
     * Offers reload on every call, but fixtures reload only when the query differs from the
     * previous one. lastSearchQuery must be updated after the comparison: assigning it first would
     * make both arguments equal and block every reload.
     */
    override fun onSearchQueryChanged(query: String?) {
        loadMerchantOffers()
        loadSoccerLeaguesFixtures(query, lastSearchQuery)
        lastSearchQuery = query
    }

    override fun onBottomSheetClosed() {
        usageEventInteractor.trackBottomSheetClosed()
        applyOnView { showEmptyState() }
    }

    override fun onBottomSheetItemClicked(
        filterGamesBottomSheetOptionList: List<GameFilterOption>,
        query: String?,
        selectedItemPosition: Int
    ) {
        // Exactly one option is marked selected, the one at selectedItemPosition. The position
        // must be a valid index; otherwise no option is selected and the first call below throws
        // NoSuchElementException.
        val updatedStates =
            filterGamesBottomSheetOptionList.mapIndexed { index, itemState ->
                itemState.copy(isSelected = index == selectedItemPosition)
            }
        val selectedItem =
            updatedStates.first {
                it.isSelected
            }
        // With the live filter, the search text is replaced by null in the request, so live games
        // are fetched whatever the user typed.
        val isLiveGamesFilter = selectedItem.type == GameFilterType.LIVE_MATCHES
        trackLeagueSearch(selectedItem.id)
        launchCoroutine {
            runCatching {
                getSoccerGamesInteractor.getSoccerGames(
                    query = if (isLiveGamesFilter) null else query
                )
            }
                .onSuccess { soccerGames ->
                    val uiState =
                        applyLiveFilter(
                            holder = soccerScreenUiModelMapper.map(
                                games = soccerGames,
                                isLiveGamesFilter =
                                    isLiveGamesFilter
                            ),
                            isLiveGameSelected = isLiveGamesFilter,
                            updatedBottomSheetItems = updatedStates
                        )
                    // For a non-live filter this is the mapper's state unchanged, so its own
                    // filterOptions are shown, not updatedStates.
                    showScreenState(uiState)
                }
                .onFailure { showError(it) }
        }
    }

    override fun loadSoccerLeaguesFixtures(
        query: String?,
        previousQuery: String?
    ) {
        // Equal queries, including two nulls, skip the fetch. For example, "arsenal" followed by
        // "arsenal" loads only once.
        if (query == previousQuery) {
            return
        }
        launchCoroutine {
            runCatching { getSoccerGamesInteractor.getSoccerGames(query) }
                .onSuccess { soccerGames ->
                    showScreenState(
                        soccerScreenUiModelMapper.map(soccerGames, false)
                    )
                }
                .onFailure { showError(it) }
        }
    }

    private fun showScreenState(state: SoccerScreenState) {
        applyOnView {
            setTitle(state.headerTitle)
            setSubtitle(state.subtitle)
            setFilterOptions(state.filterOptions)
            // The state must contain a selected filter option, or first throws before the fixtures
            // are shown.
            val selectedGame =
                state.filterOptions.first { it.isSelected }
            setSelectedGame(selectedGame.id)
            setSelectedFilter(StringKeys.selectedFilter)
        }
        // The header fields are always set first. A non-null errorMessage is then shown instead of
        // the fixtures; the fixtures are shown only when it is null.
        state.errorMessage?.let { applyOnView { showErrorMessage(it) } }
            ?: applyOnView { showFixtures(state.fixtures) }
    }

    override fun onPromotionRedirect(promotion: Promotion?) {
        // The redirect is tracked even for a null promotion, using an empty id from orEmpty.
        // Details open only when a promotion is present.
        usageEventInteractor.trackInteraction(promotion?.promotionId.orEmpty(), SportContentInteractionType.REDIRECT)
        promotion?.let { applyOnView {
            showPromotionDetails(it.detailsUrl)
        } }
    }

    private fun showPromotions(promotions: List<Promotion>) {
        // An empty result leaves the promotions already on screen in place. A non-empty result
        // replaces them through clear-then-add.
        if (promotions.isNotEmpty()) {
            applyOnView {
                clearPromotions()
                addPromotions(promotions)
            }
        }
    }

    /**
     * Same session check as showError, but any other error shows a load error and does not render
     * the error screen state.
     */
    private fun handleError(throwable: Throwable) {
        when {
            throwable is ApiException &&
                (
                    throwable.errorType == ApiErrorType.UNAUTHORIZED ||
                        throwable.errorType ==
                        ApiErrorType.SESSION_EXPIRED
                ) -> super.showError(throwable)

            else -> applyOnView { showLoadError() }
        }
    }

    private fun updateFixturesVote(
        soccerLeagueFixturesUiModelList: List<SoccerLeagueFixturesUiModel>,
        updated: FixtureUiModel
    ) {
        // Fixtures in every league are matched by match id, and only vote is taken from updated.
        // Every league is copied, even one with no matching fixture.
        val updatedFixtures =
            soccerLeagueFixturesUiModelList.map { league ->
                league.copy(
                    fixtures =
                        league.fixtures.map { fixture ->
                            if (fixture.match.id == updated.match.id) {
                                fixture.copy(vote = updated.vote)
                            } else {
                                fixture
                            }
                        }
                )
            }
        applyOnView { showFixtures(updatedFixtures) }
    }

    private fun loadMerchantOffers() {
        // Failures are ignored; promotions are only shown when loaded.
        launchCoroutine {
            // Each offer is mapped one-to-one into a Promotion before display.
            runCatching { elsaToRepository.getMerchantOffers() }
                .onSuccess { offers ->
                    val promotions =
                        offers.map(
                            merchantOfferUiModelMapper::map
                        )
                    showPromotions(promotions)
                }
        }
    }

    override fun onMatchDetailsClicked(matchDetailsUrl: String, matchId: String) {
        // An empty URL means the click does nothing.
        if (matchDetailsUrl.isNotEmpty()) {
            applyOnView { showMatchDetails(matchDetailsUrl, matchId) }
        }
    }

    private fun trackLeagueSearch(leagueId: String) {
        usageEventInteractor.trackLeagueSearch(leagueId)
    }

    private fun trackFixtureFavorite(leagueFixtureUIModel: SoccerLeagueFixturesUiModel) {
        if (!leagueFixtureUIModel.isFavorite) {
            usageEventInteractor.trackFixtureFavorited(leagueFixtureUIModel.id)
        } else {
            usageEventInteractor.trackFixtureUnfavorited(leagueFixtureUIModel.id)
        }
    }

    private fun applyLiveFilter(
        holder: SoccerScreenState,
        isLiveGameSelected: Boolean,
        updatedBottomSheetItems: List<GameFilterOption>
    ): SoccerScreenState {
        // In the live case a loading indicator is requested with null before the merged state is
        // returned for rendering.
        if (!isLiveGameSelected) return holder
        applyOnView { showLoading(null) }
        val merged = mergeBottomSheetSelections(updatedBottomSheetItems, holder)
        return holder.copy(filterOptions = merged)
    }

    // Keeps the enabled state of each option from the mapped screen state.
    private fun mergeBottomSheetSelections(
        updatedBottomSheetItems: List<GameFilterOption>,
        holder: SoccerScreenState
    ) = updatedBottomSheetItems.map { new ->
        val old = holder.filterOptions.firstOrNull { it.type == new.type }
        // Options are matched by type, first match only. For example, a newly selected
        // LIVE_MATCHES option whose mapped counterpart has isEnabled false stays selected but
        // disabled. Options with no matching type keep their own isEnabled.
        if (old != null) {
            new.copy(isEnabled = old.isEnabled)
        } else {
            new
        }
    }
}

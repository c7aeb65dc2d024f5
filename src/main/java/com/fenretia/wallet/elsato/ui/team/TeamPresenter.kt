/*
 * Loads a team's info from the repository, maps it to a UI model and pushes it to TeamView. It
 * also forwards tab selections to the usage tracker and turns matches clicks into a tab switch on
 * the view.
 */
package com.fenretia.wallet.elsato.ui.team

import app.auth3.ModelProvider
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.elsato.domain.interactor.ElsaToUsageEventInteractor
import velrovio.ui.mapper.TeamInfoUiMapper
import sports.team.TeamInfoUiModel
import elsato.TeamsRepository
import app.matches.isSessionError
internal class TeamPresenter constructor(
    presenterFacade: ModelProvider,
    private val teamsRepository: TeamsRepository,
    private val teamInfoUiMapper: TeamInfoUiMapper,
    private val usageEventInteractor: ElsaToUsageEventInteractor
) : BasePresenter<TeamView>(presenterFacade), TeamPresenterContract {

    override fun loadTeam(teamId: String) {
        launch {
            // A throw in either the repository call or the mapper ends up in onFailure, so both
            // kinds of failure reach onError.
            runCatching { teamsRepository.getTeamInfo(teamId) }
                .mapCatching { teamInfoUiMapper.toTeamUiModel(it) }
                .onSuccess { applyTeamInfo(it) }
                .onFailure { onError(it) }
        }
    }

    override fun onTabSelected(tabIndex: Int?, teamName: String) {
        applyOnView {
            // The tabIndex is forwarded unchanged, even when it is null.
            usageEventInteractor.trackTeamTabView(tabIndex, teamName)
        }
    }

    override fun onMatchesClicked() {
        applyOnView { selectMatchesTab() }
    }

    private fun applyTeamInfo(teamInfoUiModel: TeamInfoUiModel) {
        applyOnView {
            showTeamInfo(teamInfoUiModel)
            showTitle(teamInfoUiModel.name)
        }

        when {
            teamInfoUiModel.jersey != null -> applyOnView { showJersey(teamInfoUiModel.jersey) }
            teamInfoUiModel.flag != null -> applyOnView { showPlaceholder(teamInfoUiModel.flag) }
        }
    }

    // Only session errors get the default handling; any other failure just hides the team info.
    override fun onError(throwable: Throwable) {
        if (throwable.isSessionError()) {
            super.onError(throwable)
        } else {
            applyOnView { hideTeamInfo() }
        }
    }
}

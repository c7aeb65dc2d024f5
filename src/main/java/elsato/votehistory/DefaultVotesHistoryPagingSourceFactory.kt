/*
 * Builds vote history paging sources, handing each one the same injected service and mappers plus
 * the caller's parameters. Each call creates a fresh instance and shares no state between sources
 * apart from those injected dependencies. The two methods differ only in which parameter type they
 * take and which source type they return.
 */
package elsato.votehistory

import app.betting.VotesHistoryParameters
import app.betting.VotesHistoryParametersNew
import app.sports.mapping.VotesHistoryQueryMapper
import com.fenretia.wallet.elsato.data.network.mapper.dashboard.VotesHistoryResponseMapper
import com.fenretia.wallet.elsato.domain.repository.pagingsource.VotesHistoryNewPagingSource
import com.fenretia.wallet.elsato.domain.repository.pagingsource.VotesHistoryPagingSource
import elsato.api.SportsDataApi

class DefaultVotesHistoryPagingSourceFactory(
	private val elsaToService: SportsDataApi,
	private val votesHistoryResponseMapper: VotesHistoryResponseMapper,
	private val votesHistoryQueryParametersMapper: VotesHistoryQueryMapper,
) : VotesHistoryPagingSourceFactory {

	/**
	 * The older parameter type yields the older source type.
	 */
	override fun createPagingSource(votesHistoryParameters: VotesHistoryParameters): VotesHistoryPagingSource = VotesHistoryPagingSource(
		sportsContentService = elsaToService,
		votesHistoryResponseMapper = votesHistoryResponseMapper,
		votesHistoryQueryParametersMapper = votesHistoryQueryParametersMapper,
		votesHistoryParameters = votesHistoryParameters
	)

	/**
	 * Same wiring as createPagingSource; only the parameter and source types differ.
	 */
	override fun createNewPagingSource(votesHistoryParameters: VotesHistoryParametersNew): VotesHistoryNewPagingSource =
		VotesHistoryNewPagingSource(
			sportsContentService = elsaToService,
			votesHistoryResponseMapper = votesHistoryResponseMapper,
			votesHistoryQueryParametersMapper = votesHistoryQueryParametersMapper,
			votesHistoryParameters = votesHistoryParameters
		)
}

/*
 * Contract for creating vote history paging sources, one method per parameter type: the older
 * parameters map to one source type, the newer parameters to another.
 */
package elsato.votehistory

import app.betting.VotesHistoryParameters
import app.betting.VotesHistoryParametersNew
import com.fenretia.wallet.elsato.domain.repository.pagingsource.VotesHistoryNewPagingSource
import com.fenretia.wallet.elsato.domain.repository.pagingsource.VotesHistoryPagingSource

interface VotesHistoryPagingSourceFactory {
	fun createPagingSource(votesHistoryParameters: VotesHistoryParameters): VotesHistoryPagingSource

	fun createNewPagingSource(votesHistoryParameters: VotesHistoryParametersNew): VotesHistoryNewPagingSource
}

/*
 * Converts a redirection response to the domain model, mapping the link only when it is present
 * and copying the method and parameters.
 */
package deposit.mapper2

import com.fenretia.wallet.deposit.data.network.model.RedirectionResponse
import com.fenretia.wallet.deposit.domain.repository.model.Redirection

class RedirectionMapper(
    private val linkResponseMapper: LinkMapper
) {
    fun map(response: RedirectionResponse): Redirection =
        Redirection(
            link = response.link?.let(linkResponseMapper::mapLink),
            method = response.method,
            parameters = response.parameters.toMap()
        )
}

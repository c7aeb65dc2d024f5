/*
 * Converts each network match criterion into its domain counterpart. It keeps the target field id
 * and the criterion's payload, which is option ids or regex text.
 */
package compliance.mapping

import app.compliance.model.ComplianceCriteria
import com.fenretia.wallet.risk.data.network.model.complianceform.NetworkMatchCriteria

internal class MatchCriteriaMapper {

    /**
     * There is no fallback branch. IsEmpty carries only the field id, and the regex text is passed
     * on as a plain string without being compiled here.
     */
    fun mapMatchCriteria(matchCriteria: NetworkMatchCriteria): ComplianceCriteria = when (matchCriteria) {
        is NetworkMatchCriteria.ContainsTextOptionsIds -> ComplianceCriteria.ContainsTextOptionIds(
            fieldId = matchCriteria.fieldId,
            textOptionIds = matchCriteria.containedTextOptionIds,
        )
        is NetworkMatchCriteria.MatchRegex -> ComplianceCriteria.MatchRegex(
            fieldId = matchCriteria.fieldId,
            regexText = matchCriteria.regexText,
        )
        is NetworkMatchCriteria.IsEmpty -> ComplianceCriteria.IsEmpty(
            fieldId = matchCriteria.fieldId,
        )
    }

}

/*
 * Builds domain compliance conditions from network ones. The match criterion goes to the criteria
 * mapper, and both action lists go to the action mapper.
 */
package compliance.mapping

import app.compliance.model.ComplianceCondition
import com.fenretia.wallet.risk.data.network.model.complianceform.NetworkComplianceCondition

internal class ComplianceConditionMapper(
    private val matchCriteriaMapper: MatchCriteriaMapper,
    private val actionsMapper: ComplianceActionMapper,
) {

    /**
     * Each condition keeps its position. The matched and not-matched action lists are mapped
     * separately, so an empty list stays empty.
     */
    fun mapConditions(conditions: List<NetworkComplianceCondition>): List<ComplianceCondition> = conditions.map { condition ->
        ComplianceCondition(
            matchCriteria = matchCriteriaMapper.mapMatchCriteria(condition.matchCriteria),
            onCriteriaMatched = actionsMapper.mapActions(condition.onCriteriaMatched),
            onCriteriaNotMatched = actionsMapper.mapActions(condition.onCriteriaNotMatched),
        )
    }

}

/*
 * Copies network text options into domain options by id and text. It can also keep only the
 * selected options.
 */
package compliance.mapping

import app.compliance.model.ComplianceTextOption
import com.fenretia.wallet.risk.data.network.model.complianceform.NetworkComplianceTextOption

internal class TextOptionMapper {

    /**
     * The result follows the order of options, not of selectedOptionIds. Selected ids with no
     * matching option are dropped.
     */
    fun filterOptions(
        selectedOptionIds: List<String>,
        options: List<NetworkComplianceTextOption>,
    ): List<ComplianceTextOption> = mapOptions(options.filter { selectedOptionIds.contains(it.id) })

    fun mapOptions(options: List<NetworkComplianceTextOption>): List<ComplianceTextOption> = options.map { ComplianceTextOption(it.id, it.text) }

}

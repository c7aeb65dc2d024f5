package com.fenretia.wallet.userprofile.ui.userprofile.personaldetails

import app.enums.VulnerabilityReason
import com.fenretia.wallet.userprofile.data.network.vulnerabilities.VulnerabilitiesResponse
import ui.model4.ListItem

/**
 * Maps the vulnerabilities the server knows to selection list items, and the customer's selected
 * vulnerabilities to the text of the personal details row.
 */
class VulnerabilitiesMapper {

    /**
     * Each group gives its header followed by its options, in server order. An option is selected
     * when its name is among the response's selected vulnerabilities.
     */
    fun mapVulnerabilityGroups(response: VulnerabilitiesResponse): List<ListItem> =
        response.vulnerabilityGroups.flatMap { group ->
            listOf<ListItem>(ListItem.GroupHeader(group.name)) +
                group.vulnerabilities.map { vulnerability ->
                    ListItem.VulnerabilityOption(
                        id = VulnerabilityReason(vulnerability.name),
                        name = vulnerability.description,
                        isSelected = vulnerability.name in response.selectedVulnerabilities
                    )
                }
        }

    /**
     * The selected names joined by ", "; empty when nothing is selected.
     */
    fun formatVulnerabilities(selectedVulnerabilities: List<VulnerabilityReason>?): String =
        selectedVulnerabilities.orEmpty().mapNotNull { it.name }.joinToString(", ")
}

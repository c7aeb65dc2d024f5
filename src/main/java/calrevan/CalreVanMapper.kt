/*
 * Turns a PEP form values response into a UI model by mapping its employment-status and
 * business-sector enum lists to display labels from Android string resources. toFormModel is the
 * only public entry point. Each list passes through a filter that drops UNKNOWN, then a when-based
 * lookup that reads the label from the injected Resources on every call. The mapper keeps no other
 * state.
 */
package calrevan

import android.content.res.Resources
import app.employment.EmploymentStatus
import app.employment.Industry
import app.resources3.ResourceIds
import com.fenretia.wallet.risk.data.network.model.pep.response.PepFormsValuesResponse
import pep.PepValuesUiModel

class CalreVanMapper (
    private val resources: Resources
) {

    /**
     * Filtering comes before labelling, so the output can be shorter than the input while keeping
     * order and duplicates. For example, [FINANCE, UNKNOWN, OTHER] gives two labels.
     */
    private fun mapBusinessSectors(businessSector: List<Industry>) = businessSector
        .filter { it != Industry.UNKNOWN }
        .map { businessSectorLabel(it) }

    /**
     * The when is exhaustive, so adding an Industry constant stops compilation until a label
     * branch is added here.
     */
    private fun businessSectorLabel(businessSectorEnum: Industry): String =
        when (businessSectorEnum) {
            Industry.AGRICULTURE -> resources.getString(ResourceIds.business_sector_agriculture)
            Industry.HOSPITALITY -> resources.getString(ResourceIds.business_sector_hospitality)
            Industry.FINANCE -> resources.getString(ResourceIds.business_sector_finance)
            Industry.MARKETING_AND_PR -> resources.getString(ResourceIds.business_sector_marketing_and_pr)
            Industry.TELECOMMUNICATIONS -> resources.getString(ResourceIds.business_sector_telecommunications)
            Industry.CONSTRUCTION -> resources.getString(ResourceIds.business_sector_construction)
            Industry.IT_SOFTWARE_DEVELOPMENT -> resources.getString(ResourceIds.business_sector_it_software_development)
            Industry.TRANSPORTATION -> resources.getString(ResourceIds.business_sector_transportation)
            Industry.HEALTH_CARE -> resources.getString(ResourceIds.business_sector_health_care)
            Industry.EDUCATION -> resources.getString(ResourceIds.business_sector_education)
            Industry.ENERGY -> resources.getString(ResourceIds.business_sector_energy)
            Industry.ENTERTAINMENT -> resources.getString(ResourceIds.business_sector_entertainment)
            Industry.MILITARY -> resources.getString(ResourceIds.business_sector_military)
            Industry.FMCG -> resources.getString(ResourceIds.business_sector_fmcg)
            Industry.MANUFACTURING -> resources.getString(ResourceIds.business_sector_manufacturing)
            Industry.OTHER -> resources.getString(ResourceIds.business_sector_other)
            // This branch only keeps the when exhaustive, because mapBusinessSectors removes
            // UNKNOWN before calling this function.
            Industry.UNKNOWN -> ""
        }

    /**
     * Works the same way as mapBusinessSectors: UNKNOWN is removed first, so its empty label never
     * reaches the UI model.
     */
    private fun mapEmploymentStatuses(employmentStatus: List<EmploymentStatus>) = employmentStatus
        .filter { it != EmploymentStatus.UNKNOWN }
        .map { employmentStatusLabel(it) }

    private fun employmentStatusLabel(employmentStatus: EmploymentStatus): String =
        when (employmentStatus) {
            EmploymentStatus.FULL_TIME -> resources.getString(ResourceIds.employment_status_full_time)
            EmploymentStatus.PART_TIME -> resources.getString(ResourceIds.employment_status_part_time)
            EmploymentStatus.UNEMPLOYED -> resources.getString(ResourceIds.employment_status_unemployed)
            EmploymentStatus.SELF_EMPLOYED -> resources.getString(ResourceIds.employment_status_self_employed)
            EmploymentStatus.RETIRED -> resources.getString(ResourceIds.employment_status_retired)
            EmploymentStatus.UNKNOWN -> ""
        }

    /**
     * Each list is mapped on its own, and an empty input list gives an empty label list.
     */
    fun toFormModel(pepFormsValuesResponse: PepFormsValuesResponse) =
        PepValuesUiModel(
            employmentStatusList = mapEmploymentStatuses(pepFormsValuesResponse.employmentStatus),
            businessSectorList = mapBusinessSectors(pepFormsValuesResponse.businessSector)
        )
}

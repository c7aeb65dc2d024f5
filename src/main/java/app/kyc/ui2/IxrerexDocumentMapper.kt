/*
 * Resolves Ixrerex document IDs in two ways: into help document types, and into localized display
 * names on KycDocumentType copies. Both use the same set of IDs, where LAG and CUS_LTC are treated
 * as one document. Only the type lookup logs unknown IDs, through the analytics hub.
 */
package app.kyc.ui2

import analytics.AnalyticsHub
import android.content.res.Resources
import app.resources3.ResourceIds
import app.ui.help.HelpDocType
import kyc3.KycDocumentType

class IxrerexDocumentMapper(
    private val res: Resources,
    private val tracker: AnalyticsHub
) {

    /**
     * Maps Ixrerex document IDs to help document types
     */
    fun toIxrerexDocumentType(docId: String): HelpDocType {
        // Matching is exact and case-sensitive. For example, "LAG" and "CUS_LTC" both give
        // CUS_LTC, while "lag" falls to the else branch.
        return when (docId) {
            "CCS" -> HelpDocType.CCS
            "LAG" -> HelpDocType.CUS_LTC
            "SEL" -> HelpDocType.SEL
            "CUS_LTC" -> HelpDocType.CUS_LTC
            "TR" -> HelpDocType.TR
            "UB" -> HelpDocType.UB
            "BS" -> HelpDocType.BS
            "CB" -> HelpDocType.CB
            "CUS_CD" -> HelpDocType.CUS_CD
            "CUS_PD" -> HelpDocType.CUS_PD
            else -> {
                // The log message leaves out the ID value itself.
                tracker.log("Unknown Ixrerex document ID")
                HelpDocType.UNKNOWN
            }
        }
    }

    fun localizeDocument(doc: KycDocumentType): KycDocumentType {
        // A known ID picks a string resource; for example, "LAG" reads docNameCusLtc. Any other ID
        // keeps the current userFriendlyName.
        val name = when (doc.ixrerexDocumentId) {
            "CCS" -> res.getString(ResourceIds.docNameCcs)
            "BS" -> res.getString(ResourceIds.docNameBs)
            "UB" -> res.getString(ResourceIds.docNameUb)
            "SEL" -> res.getString(ResourceIds.docNameSel)
            "LAG", "CUS_LTC" -> res.getString(ResourceIds.docNameCusLtc)
            "TR" -> res.getString(ResourceIds.docNameTr)
            "CUS_CD" -> res.getString(ResourceIds.docNameCusCd)
            "CUS_PD" -> res.getString(ResourceIds.docNameCusPd)
            "CB" -> res.getString(ResourceIds.docNameCb)
            else -> doc.userFriendlyName
        }
        // Only the name changes. The document passed in is not modified, because a new copy is
        // returned.
        return doc.copy(
            userFriendlyName = name
        )
    }
}

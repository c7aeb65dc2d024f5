/*
 * Turns identity document types into localized labels read from Android resources.
 */
package app.documenttype

import android.content.res.Resources
import app.crypto3.IdDocType
import app.fxrate.StringIds

class DocumentTypeLabelMapper(private val resources: Resources) {

    private fun getDocumentTypeLabel(documentType: IdDocType): String = when (documentType) {
        IdDocType.ID_CARD -> resources.getString(StringIds.documentTypeIdCard)
        IdDocType.PASSPORT -> resources.getString(StringIds.documentTypePassport)
        IdDocType.DRIVERS_LICENSE -> resources.getString(StringIds.documentTypeDriversLicense)
        IdDocType.UNKNOWN -> ""
    }

    /**
     * UNKNOWN entries are dropped before mapping, so the empty-string branch is never reached from
     * here, while order and duplicates are kept; for example, [PASSPORT, UNKNOWN, PASSPORT] gives
     * two passport labels.
     */
    fun getDocumentTypeLabels(documentType: List<IdDocType>) : List<String> =
        documentType.filter { it != IdDocType.UNKNOWN }.map {
            getDocumentTypeLabel(it)
        }
}

/*
 * Sealed Parcelable actions: SubmitTaxId carries the required fields and the values already held,
 * while TaxIdConfirm carries no data.
 */
package app.crypto3

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class TaxIdAction : Parcelable {

    @Parcelize
    data class SubmitTaxId(
        val requiredDocuments: List<RequiredDocument>,
        val documentsValues: DocumentsValues
    ) : TaxIdAction()

    @Parcelize
    object TaxIdConfirm : TaxIdAction()
}

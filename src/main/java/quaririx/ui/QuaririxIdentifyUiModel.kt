/*
 * Parcelable form data whose five properties are all var, so editing them in place also changes
 * equals and hashCode.
 */
package quaririx.ui

import android.os.Parcelable
import app.model.OccupationUiModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class QuaririxIdentifyUiModel(
    var firstName: String,
    var lastName: String,
    var ssn: String,
    var isCertificationChecked: Boolean,
    var occupation: OccupationUiModel
) : Parcelable

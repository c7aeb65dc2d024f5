/*
 * Parcelable choice between loading a form by name and using no form; the no-form case prints as
 * None.
 */
package app.compliance.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class FormSelection : Parcelable {
    @Parcelize
    data class LoadForm(val formName: String) : FormSelection()

    @Parcelize
    data object NoneForm : FormSelection() {
        override fun toString(): String = "None"
    }
}

/*
 * Sealed Parcelable base that gives every form field a key, a label and a mandatory flag.
 */
package app.form

import android.os.Parcelable

sealed class FormField : Parcelable {
    abstract val field: String
    abstract val label: String
    abstract val isMandatory: Boolean
}

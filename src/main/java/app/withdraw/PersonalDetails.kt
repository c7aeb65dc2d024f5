/*
 * Pairs an instrument type with its form fields; it has no parcel support.
 */
package app.withdraw

import app.form.FormField

data class PersonalDetails(
        val instrumentType: String,
        val fields: List<FormField>
)

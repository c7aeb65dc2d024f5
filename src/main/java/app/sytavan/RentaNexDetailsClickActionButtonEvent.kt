/*
 * Three plain strings describing an action-button click, its type and subtype.
 */
package app.sytavan

data class RentaNexDetailsClickActionButtonEvent(
    val action: String,
    val actionDtlType: String,
    val actionDtlSubType: String,
)

/*
 * Plain data pair linking a mapped request field name to its string value.
 */
package app.form3

data class RequiredFieldModel(val mappedRequestField: String, val value: String)

/*
 * Lists the kinds a field can take, with UNKNOWN among them.
 */
package app.attestation

enum class FieldType {
    INPUT, INPUT_DOB, PASSWORD, SELECT, MULTISELECT, PHONE, OTP, TOGGLE, CHECKBOX, TEXTAREA, UNKNOWN
}

/*
 * Enumerates input field kinds: dropdown, text, phone number, or UNKNOWN.
 */
package deposit6

enum class InputFieldType {
    DROPDOWN,
    TEXT,
    PHONE_NUMBER,
    UNKNOWN
}

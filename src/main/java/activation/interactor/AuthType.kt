/*
 * Enumerates the two authentication kinds, each paired with a fixed string value.
 */
package activation.interactor

enum class AuthType(val value: String) {
    REGISTER("Register"),
    LOGIN("Login")
}

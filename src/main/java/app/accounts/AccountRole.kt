/*
 * Lists the two roles an account can hold: primary or secondary.
 */
package app.accounts

public enum class AccountRole {
    PRIMARY,
    SECONDARY,
}

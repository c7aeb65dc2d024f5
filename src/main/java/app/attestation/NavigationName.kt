/*
 * Lists the fixed set of names a Navigation2 entry can carry.
 */
package app.attestation

enum class NavigationName {
    FAQ, LOGIN, REGISTRATION, TERMS_AND_CONDITIONS, CONTINUE, CONTACT_US, LEARN_MORE, UNKNOWN
}

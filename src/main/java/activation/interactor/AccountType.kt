/*
 * Defines a closed set of three account kinds, with no attached data or behaviour.
 */
package activation.interactor

enum class AccountType {
    V2,
    ENTERPRISE,
    SHADOW
}

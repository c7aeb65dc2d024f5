/*
 * Mutable holder for an optional deposit description, null until set.
 */
package feature.deposit

class DepositDetails {

    var description: String? = null
}

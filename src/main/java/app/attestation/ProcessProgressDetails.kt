/*
 * Carries an ordered list of step id strings, empty by default, and compares instances by that
 * list alone, including its order.
 */
package app.attestation

class ProcessProgressDetails(val allStepIds: List<String> = listOf<String>()) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProcessProgressDetails) return false

        if (allStepIds != other.allStepIds) return false

        return true
    }

    override fun hashCode(): Int {
        return allStepIds.hashCode()
    }

    override fun toString(): String {
        return "ProcessProgressDetails(allStepIds=$allStepIds)"
    }


}

/*
 * Describes a chosen purpose with an optional answer, an optional associated purpose string, an
 * optional disclaimer and a last-used flag, all defaulted so an empty Purpose() is valid.
 */
package deposit6

class Purpose(
    val valueKey: YesNoAnswer? = null,
    val associatedPurpose: String? = null,
    val disclaimer: Disclaimer? = null,
    val lastUsed: Boolean = false
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Purpose) return false

        if (valueKey !== other.valueKey) return false
        if (associatedPurpose != other.associatedPurpose) return false
        if (disclaimer != other.disclaimer) return false
        if (lastUsed != other.lastUsed) return false

        return true
    }

    override fun hashCode(): Int {
        // Each nullable field adds 0 when null, and lastUsed adds the Boolean hash, 1231 for true
        // or 1237 for false.
        var result = valueKey?.hashCode() ?: 0
        result = 31 * result + (associatedPurpose?.hashCode() ?: 0)
        result = 31 * result + (disclaimer?.hashCode() ?: 0)
        result = 31 * result + lastUsed.hashCode()
        return result
    }

    override fun toString(): String {
        return "Purpose(valueKey=$valueKey, associatedPurpose=$associatedPurpose, disclaimer=$disclaimer, lastUsed=$lastUsed)"
    }

}

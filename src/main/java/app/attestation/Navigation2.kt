/*
 * Describes a navigation entry as a NavigationName, a localization key string, a list of
 * MetadataObject pairs and an optional target, and compares entries by all four fields.
 */
package app.attestation

/**
 * Navigation class, contains:
 * + name
 * + localizationKey
 * + metadata
 * + target
 */
class Navigation2(
    val name: NavigationName,
    val localizationKey: String,
    val metadata: List<MetadataObject>,
    val target: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Navigation2) return false

        if (name != other.name) return false
        if (localizationKey != other.localizationKey) return false
        // List equality compares elements in order through MetadataObject.equals, so the same
        // pairs in a different order make two entries unequal.
        if (metadata != other.metadata) return false
        if (target != other.target) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + localizationKey.hashCode()
        result = 31 * result + metadata.hashCode()
        result = 31 * result + (target?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Navigation(name=$name, localizationKey=$localizationKey, metadata=$metadata, target=$target)"
    }


}

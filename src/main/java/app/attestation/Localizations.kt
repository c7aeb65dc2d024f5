package app.attestation

/**
 * To express localization the generic to use at least is a map of
 * key -> value
 */
class Localizations (
    val language: String,
    val map: Map<String, String>
) {
    /**
     * Value equality: instances match only when the language and every key/value pair match, and
     * hashCode combines the same two fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Localizations) return false

        if (language != other.language) return false
        if (map != other.map) return false

        return true
    }

    override fun hashCode(): Int {
        var result = language.hashCode()
        result = 31 * result + map.hashCode()
        return result
    }

    override fun toString(): String {
        return "Localizations(language=$language, map=$map)"
    }


}

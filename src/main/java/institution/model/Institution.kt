/*
 * Models an institution as either named Info or Unspecified. InfoBuilder turns null names and URLs
 * into empty strings and derives a short name when none is given.
 */
package institution.model

sealed class Institution {

    class Info(
        val name: String,
        val shortName: String,
        val url: String?
    ) : Institution() {

        private constructor(builder: InfoBuilder) : this(builder.name, builder.shortName, builder.url)

        class InfoBuilder {
            lateinit var name: String
            lateinit var shortName: String
            // setNames and setUrl must both be called before build(). Otherwise reading an unset
            // lateinit property throws.
            lateinit var url: String

            fun build() = Info(this)

            fun setNames(name: String?, shortName: String? = null): InfoBuilder {
                this.name = name.orEmpty()
                this.shortName = shortName.orEmpty()

                // Without a short name, use the initials of the words in the name
                if (this.shortName.isEmpty() && this.name.isNotEmpty()) {
                    // For example, "First National Bank" gives "FNB". Empty pieces from repeated
                    // spaces are skipped, so "a  b" gives "ab".
                    this.shortName = this.name.split(" ").fold("") { acc, s -> if (s.isEmpty()) acc else acc + s[0] }
                }

                return this
            }

            fun setUrl(url: String?): InfoBuilder {
                this.url = url.orEmpty()
                return this
            }
        }
    }

    object Unspecified : Institution()
}

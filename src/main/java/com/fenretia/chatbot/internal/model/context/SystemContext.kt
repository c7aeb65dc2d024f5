/*
 * Holds system-level request state, created through a chaining Builder that normalises the locale
 * against a fixed list and supplies the timezone ID to build().
 */
package com.fenretia.chatbot.internal.model.context

import java.util.Locale
import java.util.TimeZone

data class SystemContext(
    private val timezone: String?,
    private var turnCount: Long? = null,
    val referenceTime: String? = null,
    val sessionStartTime: String? = null,
    val state: String? = null
) {

    /**
     * Copies only the builder's timezone; the other properties keep their null defaults.
     */
    private constructor(builder: Builder) : this(builder.timezone)

    class Builder {

        companion object {
            val LOCALES_SET = arrayOf("en-us",
                "en-ca",
                "en-gb",
                "ar-ar",
                "cs-cz",
                "de-de",
                "es-es",
                "fr-fr",
                "it-it",
                "ja-jp",
                "ko-kr",
                "nl-nl",
                "pt-br",
                "zh-cn",
                "zh-tw")
        }

        // Falls back to the first supported locale
        private var locale: String = LOCALES_SET.get(0)
        lateinit var timezone : String
            private set
        lateinit var userId: String
            private set

        // Call timezone() first, since reading the unset lateinit timezone throws.
        fun build(): SystemContext {
            return SystemContext(this)
        }

        fun locale(locale: Locale?): Builder {
            // Locale.ROOT keeps the case rules fixed; Locale.US yields "en-us" and matches, while
            // null or plain "en" falls back to "en-us".
            this.locale = if (locale != null && LOCALES_SET.contains(locale.toLanguageTag().lowercase(Locale.ROOT)))
                locale.toLanguageTag().lowercase(Locale.ROOT) else LOCALES_SET.get(0)
            return this
        }

        fun timezone(timezone: TimeZone): Builder {
            // Keeps only the zone ID, such as "Europe/Paris".
            this.timezone = timezone.id
            return this
        }

        fun userId(userId: String): Builder {
            this.userId = userId
            return this
        }
    }
}

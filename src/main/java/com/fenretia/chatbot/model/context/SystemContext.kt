/*
 * Describes the system part of a request context, built through a nested builder that collects a
 * timezone, locale and user id. The builder path copies only the timezone, so turn count,
 * reference time, session start time and state stay null unless given to the primary constructor.
 */
package com.fenretia.chatbot.model.context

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
     * Calling build before timezone throws UninitializedPropertyAccessException, because the
     * lateinit timezone is first read here.
     */
    private constructor(builder: Builder) :
        this(
            builder.timezone
        )

    /**
     * Builder for SystemContext.
     */
    class Builder {
        companion object {
            /**
             * These are the lowercase language tags that locale accepts, and the first entry is
             * both the default and the fallback.
             */
            val LOCALES_SET = arrayOf(
                "en-us",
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
                "zh-tw"
            )

        }

        lateinit var timezone: String
            private set
        private var locale: String = LOCALES_SET[0]
        lateinit var userId: String
            private set

        /**
         * Finalize and return the SystemContext.
         */
        fun build(): SystemContext {
            return SystemContext(this)
        }

        // Falls back to the first supported locale when the tag is not supported
        fun locale(locale: Locale?): Builder {
            // Locale.GERMANY gives "de-DE", lowercased to "de-de" and kept; Locale.FRENCH gives
            // "fr", which is not listed, so it becomes "en-us".
            this.locale = if (locale != null && locale.toLanguageTag().lowercase(Locale.ROOT) in LOCALES_SET)
                locale.toLanguageTag().lowercase(Locale.ROOT)
            else
                LOCALES_SET[0]
            return this
        }

        fun timezone(timezone: TimeZone): Builder {
            // Keeps only the zone ID string, such as "Europe/Paris", rather than the TimeZone
            // object.
            this.timezone = timezone.id
            return this
        }

        fun userId(userId: String): Builder {
            this.userId = userId
            return this
        }

    }
}

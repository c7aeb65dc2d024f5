/*
 * Turns a typed key into display text. The key is formatted, looked up in a flat translation map,
 * and any {{prefix:key}} placeholders in the result are expanded; metadata placeholders also
 * produce Link entries. setLocalizations swaps in the map that every later lookup reads. Before it
 * is called the map is empty, so each lookup misses, is reported through
 * SignupConfigHolder.onError and returns the formatted key itself.
 */
package com.fenretia.wallet.obrovia.domain.localizations

import app.attestation.MetadataObject
import localization.Link2 as Link
import localization.Localization
import localization.LocalizationKey
import resource.ids.SignupConfigHolder
import resource.ids.ObroViaError
import java.util.Locale
import kotlin.ranges.IntRange

class LocalizationsProvider {

    companion object {
        /**
         * Group 1 is the prefix and group 2 the key; \w allows only letters, digits and
         * underscore, so "{{context:user name}}" never matches and stays in the text unchanged.
         */
        private val placeholderPattern = Regex("\\{\\{(\\w+):(\\w+)\\}\\}")
    }

    private var language: String = "en"
    private var localizations: Map<String, String> = mapOf()

    private fun appendMetadataLink(
        key: String,
        links: MutableList<Link>,
        metadata: List<MetadataObject>?
    ) {
        // Only the first metadata entry with this key counts, and no link is added when metadata
        // is null, lacks the key or has a null value; the link label is the translated metadata
        // key.
        metadata?.find { it.key == key }?.value?.let { value ->
            val localizationKey = buildKey(LocalizationKey.METADATA, key)
            links.add(Link(translate(localizationKey), value))
        }
    }

    private fun buildKey(type: LocalizationKey, key: String): String {
        return type.format.format(Locale.ROOT, key)
    }

    private fun translate(fullKey: String): String {
        // A missing key is reported but not fatal: the caller gets the full key string back, so
        // the UI shows the key instead of failing.
        return localizations[fullKey] ?: run {
            SignupConfigHolder.onError.invoke(
                ObroViaError(
                    code = "USU.MISSING_TRANSLATION_KEY",
                    message = fullKey
                )
            )
            fullKey
        }
    }

    private fun replaceWithMetadata(
        text: String,
        range: IntRange,
        key: String
    ): String {
        val replacement = translate(buildKey(LocalizationKey.METADATA, key))
        return text.replaceRange(range, replacement)
    }

    private fun replaceWithContext(
        text: String,
        range: IntRange,
        key: String,
        context: Map<String, String>
    ): String {
        // A missing context value leaves the bare key, e.g. "{{context:email}}" with no "email"
        // entry becomes "email".
        val replacement = context[key] ?: key
        return text.replaceRange(range, replacement)
    }

    fun localize(
        type: LocalizationKey,
        key: String,
        metadata: List<MetadataObject>? = null,
        context: Map<String, String> = emptyMap()
    ): Localization {
        var result = translate(buildKey(type, key))
        val links = mutableListOf<Link>()

        // Resolves {{prefix:key}} placeholders one at a time until none are left
        while (placeholderPattern.containsMatchIn(result)) {
            // Replacement text is scanned again, so a translation that itself contains a
            // placeholder is expanded on a later pass.
            val match = placeholderPattern.find(result) ?: continue
            val fullMatch = match.groups[0] ?: continue
            val matchRange = fullMatch.range
            val prefix = match.groups[1]?.value ?: continue
            val metadataKey = match.groups[2]?.value ?: continue

            when (prefix) {
                "metadata" -> {
                    appendMetadataLink(metadataKey, links, metadata)
                    result = replaceWithMetadata(result, matchRange, metadataKey)
                }
                "context" -> {
                    result = replaceWithContext(result, matchRange, metadataKey, context)
                }
                else -> {
                    // Unknown prefixes keep only the key, e.g. "{{foo:bar}}" becomes "bar".
                    result = result.replaceRange(matchRange, metadataKey)
                }
            }
        }
        return Localization(result, links)
    }

    fun setLocalizations(language: String, localizations: Map<String, String>) {
        this.language = language
        this.localizations = localizations
    }
}

package translation

import translator.Translator

/**
 * Holds a [List] of [Translator]s.
 */
class TranslatorList(
    val translators: List<Translator>
)

/*
 * Turns chatbot bot-message models into lists of chat-screen Message objects. Each Message is
 * stamped with the current time and the given session id, and ingoing ones get the
 * Institution.Unspecified avatar. Options and text messages are routed by marker tags in their
 * title or text. Score forms classify each option by looking up its label in one of two private
 * score maps. Every function returns a list, so callers can join the results, but only search can
 * yield more than one message.
 */
package app.chat.mapping

import com.fenretia.chatbot.internal.model.ScoreType
import com.fenretia.chatbot.model.bot.BotMessageConnectToAgent
import com.fenretia.chatbot.model.bot.BotMessageImage
import com.fenretia.chatbot.model.bot.BotMessageOptions
import com.fenretia.chatbot.model.bot.BotMessagePause
import com.fenretia.chatbot.model.bot.BotMessageSearch
import com.fenretia.chatbot.model.bot.BotMessageText
import com.fenretia.chatbot.presentation.view.chat.model.Message
import institution.model.Institution
import java.lang.System.currentTimeMillis

// Score classification used by the "<NPSChatForm />" options
private val npsScoreTypes = mapOf(
    "0" to ScoreType.DETRACTOR,
    "1" to ScoreType.DETRACTOR,
    "2" to ScoreType.DETRACTOR,
    "3" to ScoreType.DETRACTOR,
    "4" to ScoreType.DETRACTOR,
    "5" to ScoreType.DETRACTOR,
    "6" to ScoreType.DETRACTOR,
    "7" to ScoreType.PASSIVE,
    "8" to ScoreType.PASSIVE,
    "9" to ScoreType.PROMOTER,
    "10" to ScoreType.PROMOTER,
)

// Score classification used by the "<CSEChatForm />" options
private val cseScoreTypes = mapOf(
    "1" to ScoreType.DETRACTOR,
    "2" to ScoreType.DETRACTOR,
    "3" to ScoreType.PASSIVE,
    "4" to ScoreType.PROMOTER,
    "5" to ScoreType.PROMOTER,
)

internal fun BotMessageOptions.OptionItem.toScoreItem(
    scoreMap: Map<String, ScoreType>
): Message.Ingoing.Score.ScoreItem {

    // The lookup uses the option's label, not its input text. For example, label "7" maps to
    // PASSIVE in the NPS map, but "7" is absent from the CSE map and so falls through to Promoter.
    val type = scoreMap[label]

    // Labels missing from the map are treated as promoters
    return when (type) {
        ScoreType.DETRACTOR -> Message.Ingoing.Score.ScoreItem.Detractor(label, value.input.text)
        ScoreType.PASSIVE -> Message.Ingoing.Score.ScoreItem.Passive(label, value.input.text)
        else -> Message.Ingoing.Score.ScoreItem.Promoter(label, value.input.text)
    }

}

/**
 * Only caseNotLogged is optional, so its message becomes null when it is absent. agentAvailable
 * and agentUnavailable are read directly.
 */
internal fun BotMessageConnectToAgent.connectToAgentMessages(sessionId: String): List<Message> {
    return listOf(
        Message.Ingoing.RequestAgent(
            currentTimeMillis(),
            sessionId,
            avatar = Institution.Unspecified,
            agentAvailable = this.agentAvailable.message,
            agentUnavailable = this.agentUnavailable.message,
            caseNotLogged = this.caseNotLogged?.message
        )
    )
}

internal fun BotMessageImage.imageMessages(sessionId: String): List<Message> {
    return listOf(
        Message.Ingoing.Image(
            currentTimeMillis(),
            sessionId,
            avatar = Institution.Unspecified,
            this.source,
            this.title,
            this.description
        )
    )
}

internal fun BotMessageOptions.optionsMessages(sessionId: String): List<Message> {
    // The title is trimmed before matching, so markers padded with whitespace still match, but the
    // match is exact and case-sensitive. Rating and score items keep only the label and input
    // text, not the payload.
    return when (title.trim()) {
        "<postChatForm />" -> listOf(
            Message.Ingoing.Rating(
                currentTimeMillis(),
                sessionId,
                avatar = Institution.Unspecified,
                ratings = this.options.map { Message.Ingoing.Rating.RatingItem(it.label, it.value.input.text) }
            )
        )

        "<CSEChatForm />" -> listOf(
            Message.Ingoing.Score(
                currentTimeMillis(),
                sessionId,
                avatar = Institution.Unspecified,
                scores = this.options.map { it.toScoreItem(cseScoreTypes) }
            )
        )

        "<NPSChatForm />" -> listOf(
            Message.Ingoing.Score(
                currentTimeMillis(),
                sessionId,
                avatar = Institution.Unspecified,
                scores = this.options.map { it.toScoreItem(npsScoreTypes) }
            )
        )

        else -> {
            // Any unrecognised title becomes a plain options message that keeps the untrimmed
            // title. Each item also forwards its payload.
            listOf(
                Message.Ingoing.Options(
                    currentTimeMillis(),
                    sessionId,
                    avatar = Institution.Unspecified,
                    this.title,
                    this.options.map {
                        Message.Ingoing.Options.OptionItem(
                            it.label,
                            value = it.value.input.text,
                            payload = it.value.payload
                        )
                    }
                )
            )
        }
    }
}

internal fun BotMessagePause.pauseMessages(sessionId: String): List<Message> {
    // When typing is null, it is derived from time. For example, time 1500 gives true, while
    // exactly 1000 gives false.
    return listOf(
        Message.Service.Pause(
            currentTimeMillis(),
            sessionId,
            this.time,
            this.typing ?: (this.time > 1000L)
        )
    )
}

internal fun BotMessageSearch.searchMessages(sessionId: String): List<Message.Ingoing> {
    // The header comes first as a text message, followed by one SearchSkill per result in result
    // order. Empty results yield only the header. Each result's title is passed in two argument
    // positions.
    return listOf(
        Message.Ingoing.Text(
            currentTimeMillis(),
            sessionId,
            avatar = Institution.Unspecified,
            this.header
        )
    ) + this.results.map {
        Message.Ingoing.SearchSkill(
            currentTimeMillis(),
            sessionId,
            avatar = Institution.Unspecified,
            it.title,
            it.body,
            it.title,
            it.url
        )
    }
}

internal fun BotMessageText.textMessages(sessionId: String): List<Message> {
    return listOf(
        when {
            // An exact match after trimming replaces the whole message with an attachment prompt,
            // and the text is not passed on.
            this.text.trim() == "<AttachForm />" -> {
                Message.Ingoing.FileAttachment(
                    currentTimeMillis(),
                    sessionId
                )
            }

            // This is checked only after the attach case, and the tag may appear anywhere. The
            // full text, tag included, is passed on; for example "Hi <gptGenerated />" becomes
            // StyledFaqText.
            this.text.contains("<gptGenerated />") -> Message.Ingoing.StyledFaqText(
                currentTimeMillis(),
                sessionId,
                avatar = Institution.Unspecified,
                this.text
            )

            else -> Message.Ingoing.Text(
                currentTimeMillis(),
                sessionId,
                avatar = Institution.Unspecified,
                this.text
            )
        }
    )
}

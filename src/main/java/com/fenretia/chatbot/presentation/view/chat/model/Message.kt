/*
 * Models each chat row as a closed hierarchy with four families: incoming content (Ingoing), the
 * user's own content (Outgoing), status and error notices (Service) and session announcements. The
 * base class holds the numeric id and the session id for every instance, and each subclass adds
 * only its own payload. Because every level is sealed, a `when` over Message or any family can be
 * exhaustive without an else branch. Many payload fields are `var`, so their content can be
 * changed in place after creation. `isIngoingMessage` reads only the concrete subtype, and
 * `SessionStart.assistant` reads only the avatar's subtype.
 */
package com.fenretia.chatbot.presentation.view.chat.model

import androidx.annotation.DrawableRes
import com.fenretia.chatbot.internal.model.AssistantType
import institution.model.Institution

sealed class Message(
    val id: Long,
    val sessionId: String
) {
    /**
     * The avatar defaults to null, but only FileAttachment uses that default. Every other Ingoing
     * subclass requires a non-null Institution, so code that reads `avatar` through the Ingoing
     * type must still handle null.
     */
    sealed class Ingoing(
        id: Long,
        sessionId: String,
        val avatar: Institution? = null,
    ) : Message(id, sessionId) {
        class Text(
            id: Long,
            sessionId: String,
            avatar: Institution,
            var text: String,
            val messageId: String? = null,
        ) : Ingoing(id, sessionId, avatar)

        class StyledFaqText(
            id: Long,
            sessionId: String,
            avatar: Institution,
            var htmlText: String,
        ) : Ingoing(id, sessionId, avatar)

        class Image(
            id: Long,
            sessionId: String,
            avatar: Institution,
            var imageUrl: String,
            var title: String? = null,
            var description: String? = null,
        ) : Ingoing(id, sessionId, avatar)

        /**
         * `answer` starts as null until a value is set. `text` is also optional, so a row may hold
         * only its option list.
         */
        class Options(
            id: Long,
            sessionId: String,
            avatar: Institution,
            var text: String? = null,
            var options: List<OptionItem>,
            var answer: String? = null,
        ) : Ingoing(id, sessionId, avatar) {
            class OptionItem(
                var label: String,
                var value: String,
                var payload: String? = null,
            )
        }

        /**
         * FileAttachment carries no payload and no avatar, so its `avatar` is always null.
         */
        class FileAttachment(
            id: Long,
            sessionId: String,
        ) : Ingoing(id, sessionId)

        /**
         * `typing` starts as true and is mutable, so the same indicator instance can be switched
         * off rather than replaced.
         */
        class TypingIndicator(
            id: Long,
            sessionId: String,
            avatar: Institution,
            var typing: Boolean = true,
        ) : Ingoing(id, sessionId, avatar)

        /**
         * `answered` starts as false and can be set on the same instance.
         */
        class Rating(
            id: Long,
            sessionId: String,
            avatar: Institution,
            var ratings: List<RatingItem>,
            var answered: Boolean = false,
        ) : Ingoing(id, sessionId, avatar) {
            class RatingItem(
                var label: String,
                var value: String,
            )
        }

        class Score(
            id: Long,
            sessionId: String,
            avatar: Institution,
            var scores: List<ScoreItem>,
            var answered: Boolean = false,
        ) : Ingoing(id, sessionId, avatar) {
            /**
             * The three variants share the same label, value and enabled fields, and `isEnabled`
             * defaults to true. They are data classes with `val` fields, so they compare by value,
             * and a changed flag needs a `copy` placed into the mutable `scores` list.
             */
            sealed class ScoreItem {
                abstract val label: String
                abstract val value: String
                abstract val isEnabled: Boolean

                data class Detractor(
                    override val label: String,
                    override val value: String,
                    override val isEnabled: Boolean = true,
                ) : ScoreItem()

                data class Passive(
                    override val label: String,
                    override val value: String,
                    override val isEnabled: Boolean = true,
                ) : ScoreItem()

                data class Promoter(
                    override val label: String,
                    override val value: String,
                    override val isEnabled: Boolean = true,
                ) : ScoreItem()
            }
        }

        /**
         * `caseNotLogged` is nullable but has no default, so every constructor call must pass it,
         * even when the value is null.
         */
        class RequestAgent(
            id: Long,
            sessionId: String,
            avatar: Institution,
            var agentAvailable: String,
            var agentUnavailable: String,
            var answered: Boolean = false,
            var caseNotLogged: String?,
        ) : Ingoing(id, sessionId, avatar)

        class SearchSkill(
            id: Long,
            sessionId: String,
            avatar: Institution,
            var title: String,
            var body: String,
            var linkText: String,
            var linkUrl: String,
        ) : Ingoing(id, sessionId, avatar)
    }

    sealed class Outgoing(
        id: Long,
        sessionId: String,
    ) : Message(id, sessionId) {
        class Text(
            id: Long,
            sessionId: String,
            var text: String
        ) : Outgoing(id, sessionId)

        class FileUploadSuccess(
            id: Long,
            sessionId: String,
            var text: String,
            @DrawableRes var icon: Int,
        ) : Outgoing(id, sessionId)
    }

    /**
     * StatusChatEnded, Pause and Error all pass an empty list, so `text` holds entries only for
     * Status and StatusQueue.
     */
    sealed class Service(
        id: Long,
        sessionId: String,
        val text: List<String>,
    ) : Message(id, sessionId) {
        class StatusChatEnded(
            id: Long,
            sessionId: String,
        ) : Service(id, sessionId, emptyList())

        class Status(
            id: Long,
            sessionId: String,
            text: List<String>
        ) : Service(id, sessionId, text)

        /**
         * The queue number becomes a one-element list of its decimal string, for example 3 gives
         * ["3"].
         */
        class StatusQueue(
            id: Long,
            sessionId: String,
            number: Int
        ) : Service(id, sessionId, listOf(number.toString()))

        class Pause(
            id: Long,
            sessionId: String,
            val time: Long,
            val typing: Boolean,
        ) : Service(id, sessionId, listOf())

        class Error(
            id: Long,
            sessionId: String,
            val message: String? = null,
        ) : Service(id, sessionId, emptyList())
    }

    sealed class Announcement(
        id: Long,
        sessionId: String,
    ) : Message(id, sessionId) {
        class SessionStart(
            id: Long,
            sessionId: String,
            val createdAt: Long,
            val avatar: Institution,
            val messageId: String? = null,
        ) : Message.Announcement(id, sessionId) {
            /**
             * The value is computed again on each read. An avatar of type Institution.Info gives
             * LIVE_AGENT, and any other Institution subtype gives VIRTUAL_ASSISTANT.
             */
            internal val assistant: AssistantType
                get() =
                    if (avatar is Institution.Info) {
                        AssistantType.LIVE_AGENT
                    } else {
                        AssistantType.VIRTUAL_ASSISTANT
                    }
        }
    }

    /**
     * The flag is true for every Ingoing subtype except TypingIndicator, and it is also true for
     * SessionStart. Outgoing and Service subtypes fall to `else` and give false. For example, an
     * Ingoing.Image gives true and a Service.Pause gives false.
     */
    val isIngoingMessage: Boolean
        get() =
            when (this) {
                is Ingoing -> this !is Ingoing.TypingIndicator
                is Announcement.SessionStart -> true
                else -> false
            }
}

package com.fenretia.chatbot.internal.data.repository.mock

import app.mock.message.endSessionMessages
import app.mock.message.feesOptionsMessages
import app.mock.message.fileAttachmentMessages
import app.mock.message.gifImageMessages
import app.mock.message.helpfulOptionsMessages
import app.mock.message.idCardImageMessages
import app.mock.message.knowledgeBaseMessages
import app.mock.message.linkTextMessages
import app.mock.message.linksMessages
import app.mock.message.liveAgentMessages
import app.mock.message.longTextMessages
import app.mock.message.pauseSequenceMessages
import app.mock.message.pngImageMessages
import app.mock.message.portraitImageMessages
import app.mock.message.ratingMessages
import app.mock.message.requestAgentStatusMessages
import app.mock.message.scoreMessages
import app.mock.message.styledFaqMessages
import app.mock.message.welcomeMessages
import com.fenretia.chatbot.presentation.view.chat.model.Message
import institution.model.Institution

/**
 * Maps test input text to canned bot replies for UI testing.
 */
internal class MockBotMessageProvider {

    /**
     * Replays messageSequence in order and joins the reply lists into one; every step gets the
     * same currentAvatar.
     */
    private fun buildConversation(
        currentAvatar: Institution,
        sessionId: String,
        liveAgentAvatar: Institution.Info,
        onAvatarChanged: (Institution) -> Institution,
    ): List<Message> =
        messageSequence
            .map { provideResponse(sessionId, it, currentAvatar, liveAgentAvatar, onAvatarChanged) }
            .flatten()

    /**
     * Matching is exact and case-sensitive, and input with no case, such as "12", returns an empty
     * list. "14" throws so the error path can be exercised.
     */
    fun provideResponse(
        sessionId: String,
        message: String,
        currentAvatar: Institution,
        liveAgentAvatar: Institution.Info,
        onAvatarChanged: (Institution) -> Institution,
    ): List<Message> =
        when (message) {
            // pause sequence test
            "1" -> pauseSequenceMessages(currentAvatar)
            // long text test
            "2" -> longTextMessages()
            // link text test
            "3" -> linkTextMessages()
            // 2 links message
            "4" -> linksMessages(currentAvatar)
            // png image test
            "5" -> pngImageMessages(currentAvatar)
            // portrait image test
            "6" -> portraitImageMessages(currentAvatar)
            // gif image test
            "7" -> gifImageMessages(currentAvatar)
            // options type-1 test
            "8" -> helpfulOptionsMessages(currentAvatar)
            // rating test
            "9" -> ratingMessages(currentAvatar)
            // KB title/link message
            "10" -> knowledgeBaseMessages(currentAvatar)
            // agent status request
            "11" -> requestAgentStatusMessages()
            // end of session with the live agent
            "13" -> endSessionMessages(liveAgentAvatar, onAvatarChanged)
            // fault test
            "14" -> throw Exception("Something went wrong.")
            // live agent test
            "15" -> liveAgentMessages(currentAvatar)
            // fees option message
            "16" -> feesOptionsMessages(currentAvatar)
            // rating scoreboard test
            "17" -> scoreMessages(currentAvatar)
            // ID card front image test
            "18" -> idCardImageMessages()
            // file attachment test
            "19" -> fileAttachmentMessages()
            // styled faq test
            "20" -> styledFaqMessages(currentAvatar)
            // provide default conversation flow
            "Hello" -> welcomeMessages(currentAvatar)
            // provide full conversation flow
            "000" -> buildConversation(currentAvatar, sessionId, liveAgentAvatar, onAvatarChanged)
            else -> listOf()
        }

    /**
     * Leaves out "14", so the full flow never reaches the fault case, and "000", so it never calls
     * itself. "11" recurs between steps, "8" and "9" run twice, and "13" comes just before the
     * final step.
     */
    companion object {
        // sequence of messages for which
        //  UI should be tested
        private val messageSequence: List<String> =
            listOf(
                "1",
                "2",
                "3",
                "11",
                "4",
                "11",
                "5",
                "6",
                "11",
                "7",
                "11",
                "8",
                "8",
                "16",
                "11",
                "9",
                "9",
                "11",
                "10",
                "13",
                "20"
            )
    }
}

package components

import app.attachment2.FailureMessageMapper
import app.dialog3.DialogDataFactory
import app.file.FileCreatorAndroidHelper
import app.session.Session
import app.sound.SoundResource
import app.storage.FileQueue
import app.storage.KeyValueStore
import app.storage.MessageHistory
import app.storage.SessionKeyFormatter
import chatbot.ChatFileUploader
import chatbot.ChatMessageRepository
import com.fenretia.chatbot.internal.data.cache.MessagesLocalCache
import com.fenretia.chatbot.internal.data.poll.MessagesPoller
import com.fenretia.chatbot.internal.utils.file.FileValidator
import core.MessageEventHandler
import typing.TypingInteractor

/**
 * The chat session's collaborators, built once by ChatbotModule (its controller) and shared by
 * everything the session screen runs.
 */
internal class ChatbotComponents(
    val audioPlayer: SoundResource,
    val conversationStore: KeyValueStore,
    val dispatcher: SessionKeyFormatter,
    val messagesPoller: MessagesPoller,
    val fileValidator: FileValidator,
    val imageFormatter: FileCreatorAndroidHelper,
    val messageFormatter: MessageHistory,
    val chatSession: FileQueue,
    val sessionFlags: Session,
    val botMessageRepository: ChatMessageRepository,
    val messagesRepository: ChatFileUploader,
    val failureMessageMapper: FailureMessageMapper,
    val dialogDataFactory: DialogDataFactory,
    val messageEventHandler: MessageEventHandler,
    val typingInteractor: TypingInteractor,
    val localCache: MessagesLocalCache,
)

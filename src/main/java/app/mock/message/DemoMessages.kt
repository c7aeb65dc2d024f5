/*
 * Builds canned chat messages for a demo mode. Low-level builders each wrap one Message subtype
 * constructor, passing the session string "SESSION_ID" and, in most cases, the fixed Long
 * 100101101L. The list-returning functions then combine these builders into ready-made sequences.
 * Nothing is shared between calls: each call creates new objects, and the only values that change
 * from call to call are clock readings taken when a message is built.
 */
package app.mock.message

import com.fenretia.chatbot.presentation.view.chat.model.Message
import app.R
import institution.model.Institution

/**
 * The third argument is read from the system clock when this function runs, so two announcements
 * built at different moments differ even with the same avatar.
 */
fun sessionStartAnnouncement(avatar: Institution) = Message.Announcement.SessionStart(
    100101101L,
    "SESSION_ID",
    System.currentTimeMillis(),
    avatar,
)

/**
 * Title and description default to null, so callers can pass only the URL, as pngImageMessages
 * does.
 */
fun imageMessage(
    avatar: Institution,
    url: String,
    title: String? = null,
    description: String? = null,
) = Message.Ingoing.Image(
    100101101L,
    "SESSION_ID",
    avatar,
    url,
    title,
    description
)

/**
 * Passes the same fixed id and session string as the other ingoing builders, so messages built
 * here cannot be told apart by those two values.
 */
fun textMessage(
    avatar: Institution,
    text: String
) = Message.Ingoing.Text(
    100101101L,
    "SESSION_ID",
    avatar,
    text
)

/**
 * Unlike the other ingoing builders, this one takes no avatar and no content and passes only the
 * id and the session string.
 */
fun fileAttachmentMessage() = Message.Ingoing.FileAttachment(
    100101101L,
    "SESSION_ID",
)

/**
 * The answer defaults to null, and none of the sequences below set it, so every options message
 * they build keeps that null answer.
 */
fun optionsMessage(
    avatar: Institution,
    text: String,
    options: List<Message.Ingoing.Options.OptionItem>,
    answer: String? = null
) = Message.Ingoing.Options(
    100101101L,
    "SESSION_ID",
    avatar,
    text,
    options,
    answer
)

/**
 * Twelve items, each pairing a display label with a short lowercase value; the values are all
 * distinct, and "None of these" with "none" is the last entry.
 */
fun feeOptionItems() = listOf(
    Message.Ingoing.Options.OptionItem(
        "Withdrawal fees",
        "withdrawal"
    ),
    Message.Ingoing.Options.OptionItem(
        "Deposit fees",
        "deposit"
    ),
    Message.Ingoing.Options.OptionItem(
        "Walletly Money Transfer (International Money Transfer) fees",
        "smt"
    ),
    Message.Ingoing.Options.OptionItem(
        "Walletly to Walletly fees",
        "p2p"
    ),
    Message.Ingoing.Options.OptionItem(
        "Fees for paying online",
        "online"
    ),
    Message.Ingoing.Options.OptionItem(
        "Receive money fees",
        "receive"
    ),
    Message.Ingoing.Options.OptionItem(
        "Walletly Prepaid Card fees",
        "prepaid"
    ),
    Message.Ingoing.Options.OptionItem(
        "Crypto fees",
        "crypto"
    ),
    Message.Ingoing.Options.OptionItem(
        "FX fees",
        "fx"
    ),
    Message.Ingoing.Options.OptionItem(
        "Inactivity fees",
        "inactivity"
    ),
    Message.Ingoing.Options.OptionItem(
        "Business account fees",
        "business"
    ),
    Message.Ingoing.Options.OptionItem(
        "None of these",
        "none"
    ),
)

/**
 * The ratings list is passed through unchanged, in the order the caller supplies.
 */
fun ratingMessage(
    avatar: Institution,
    ratings: List<Message.Ingoing.Rating.RatingItem>
) = Message.Ingoing.Rating(
    100101101L,
    "SESSION_ID",
    avatar,
    ratings
)

/**
 * Five items that use the same emoji for both strings, ordered from the saddest face to the
 * happiest.
 */
fun ratingItems(): List<Message.Ingoing.Rating.RatingItem> = listOf(
    Message.Ingoing.Rating.RatingItem(
        "😞",
        "😞",
    ),
    Message.Ingoing.Rating.RatingItem(
        "🙁",
        "🙁",
    ),
    Message.Ingoing.Rating.RatingItem(
        "😐",
        "😐",
    ),
    Message.Ingoing.Rating.RatingItem(
        "🙂",
        "🙂",
    ),
    Message.Ingoing.Rating.RatingItem(
        "😀",
        "😀",
    )
)

/**
 * Takes two separate texts, one for when an agent is available and one for when none is, so both
 * outcomes travel in a single message; answered starts false and caseNotLogged starts null unless
 * given.
 */
fun requestAgentMessage(
    avatar: Institution,
    agentAvailable: String,
    agentUnavailable: String,
    answered: Boolean = false,
    caseNotLogged: String? = null
) = Message.Ingoing.RequestAgent(
    100101101L,
    "SESSION_ID",
    avatar,
    agentAvailable,
    agentUnavailable,
    answered,
    caseNotLogged
)

/**
 * The parameter is a List of ScoreItem, so it also accepts scoreItems' List of Detractor, because
 * Kotlin's List is covariant.
 */
fun scoreMessage(
    avatar: Institution,
    scores: List<Message.Ingoing.Score.ScoreItem>
) = Message.Ingoing.Score(
    100101101L,
    "SESSION_ID",
    avatar,
    scores
)

/**
 * Ten Detractor items for "1" through "10", where each second string is the first with a period
 * appended.
 */
fun scoreItems(): List<Message.Ingoing.Score.ScoreItem.Detractor> = listOf(
    Message.Ingoing.Score.ScoreItem.Detractor(
        "1",
        "1."
    ),
    Message.Ingoing.Score.ScoreItem.Detractor(
        "2",
        "2."
    ),
    Message.Ingoing.Score.ScoreItem.Detractor(
        "3",
        "3."
    ),
    Message.Ingoing.Score.ScoreItem.Detractor(
        "4",
        "4."
    ),
    Message.Ingoing.Score.ScoreItem.Detractor(
        "5",
        "5."
    ),
    Message.Ingoing.Score.ScoreItem.Detractor(
        "6",
        "6."
    ),
    Message.Ingoing.Score.ScoreItem.Detractor(
        "7",
        "7."
    ),
    Message.Ingoing.Score.ScoreItem.Detractor(
        "8",
        "8."
    ),
    Message.Ingoing.Score.ScoreItem.Detractor(
        "9",
        "9."
    ),
    Message.Ingoing.Score.ScoreItem.Detractor(
        "10",
        "10."
    )
)

/**
 * The four strings are passed straight through in the order title, body, link text, URL, so
 * callers must keep that order.
 */
fun searchSkillMessage(
    avatar: Institution,
    title: String,
    body: String,
    linkText: String,
    url: String
) = Message.Ingoing.SearchSkill(
    100101101L,
    "SESSION_ID",
    avatar,
    title,
    body,
    linkText,
    url
)

/**
 * The first argument is a clock reading rather than the fixed id, so every upload-success message
 * differs; icon must be a drawable resource id, as idCardImageMessages passes.
 */
fun fileUploadSuccessMessage(text: String, icon: Int) = Message.Outgoing.FileUploadSuccess(
    System.currentTimeMillis(),
    "SESSION_ID",
    text,
    icon
)

/**
 * Uses named arguments; only the first item passes a payload string, and the second leaves payload
 * at the constructor's default.
 */
fun helpfulOptionItems() = listOf(
    Message.Ingoing.Options.OptionItem(
        label = "Yes, it was",
        value = "Yes",
        payload = "[payload_json]"
    ),
    Message.Ingoing.Options.OptionItem(
        label = "No, it wasn't",
        value = "No"
    )
)

/**
 * An outgoing message with no avatar, unlike the ingoing text builder.
 */
fun outgoingTextMessage(text: String) = Message.Outgoing.Text(
    100101101L,
    "SESSION_ID",
    text
)

/**
 * time is passed through unchanged, and the sequences below pass values in milliseconds; isTyping
 * is a plain flag with no default, so every caller chooses it.
 */
fun pauseMessage(time: Long, isTyping: Boolean) = Message.Service.Pause(
    100101101L,
    "SESSION_ID",
    time,
    isTyping
)

/**
 * Each string in the list is passed as a separate entry, so one status message can hold several
 * lines.
 */
fun statusMessage(text: List<String>) = Message.Service.Status(
    100101101L,
    "SESSION_ID",
    text
)

/**
 * The HTML is handed over as-is; nothing here escapes or checks it.
 */
fun styledFaqTextMessage(avatar: Institution, html: String) = Message.Ingoing.StyledFaqText(
    100101101L,
    "SESSION_ID",
    avatar,
    html
)

/**
 * Returns a one-element list so it can be handled the same way as the multi-message sequences.
 */
fun feesOptionsMessages(currentAvatar: Institution, ): List<Message> {
    return listOf(
        optionsMessage(
            currentAvatar,
            "What fees are you referring to?",
            feeOptionItems()
        )
    )
}

/**
 * Pairs the question text with helpfulOptionItems, so the first option carries a payload and the
 * second does not.
 */
fun helpfulOptionsMessages(currentAvatar: Institution): List<Message> {
    return listOf(
        optionsMessage(
            currentAvatar,
            "Was the information helpful?",
            helpfulOptionItems()
        )
    )
}

/**
 * Uses the app's R class for the icon, so the drawable must exist in the app's resources.
 */
fun idCardImageMessages(): List<Message> {
    return listOf(
        fileUploadSuccessMessage(
            "id_card_front_side.png",
            R.drawable.ic_file_upload_success
        )
    )
}

/**
 * A single outgoing text of several hundred characters built by repeating filler words.
 */
fun longTextMessages(): List<Message> {
    return listOf(
        outgoingTextMessage(
            "You’re the smartest bot I’ve seen! Lorem ipsum lorem ipsum lorem ipsum lorem ipsum lorem ipsum lorem ipsum lorem ipsum lorem ipsum lorem ipsum lorem ipsum lorem ipsum lorem ipsum lorem ipsum lorem ipsum lorem ipsum lorem ipsum lorem ipsum lorem ipsum lorem ipsum lorem ipsum lorem ipsum lorem ipsum lorem ipsum lorem ipsum lorem ipsum lorem ipsum."
        )
    )
}

/**
 * The URL sits in the middle of ordinary text rather than being passed as a separate field.
 */
fun linkTextMessages(): List<Message> {
    return listOf(
        outgoingTextMessage(
            "Some link http://google.com here"
        )
    )
}

/**
 * Passes a title but no description, so description falls back to null.
 */
fun portraitImageMessages(currentAvatar: Institution): List<Message> {
    return listOf(
        imageMessage(
            currentAvatar,
            "https://upload.wikimedia.org/wikipedia/commons/thumb/b/bd/Morocco_Africa_Flickr_Rosino_December_2005_84514010.jpg/532px-Morocco_Africa_Flickr_Rosino_December_2005_84514010.jpg",
            "Portrait layout image"
        )
    )
}

/**
 * Uses the five emoji items in their fixed order.
 */
fun ratingMessages(currentAvatar: Institution): List<Message> {
    return listOf(
        ratingMessage(
            currentAvatar,
            ratingItems()
        )
    )
}

/**
 * Builds two messages in order: a plain text first, then the request-agent message with answered
 * left false.
 */
fun liveAgentMessages(currentAvatar: Institution): List<Message> {
    return listOf(
        textMessage(
            currentAvatar,
            "Thank you. Please wait while I see if a live agent can join this chat."
        ),
        requestAgentMessage(
            currentAvatar,
            "Live agents are available. If you choose to talk to one, please keep the window open whilst I hand you over to an agent",
            "Sorry, there is no available agents at that moment"
        )
    )
}

/**
 * Wraps all ten score items in one message.
 */
fun scoreMessages(currentAvatar: Institution): List<Message> {
    return listOf(
        scoreMessage(
            currentAvatar,
            scoreItems()
        )
    )
}

/**
 * Three messages: an introductory text followed by two search-skill entries, both pointing at the
 * same URL string.
 */
fun knowledgeBaseMessages(currentAvatar: Institution): List<Message> {
    return listOf(
        textMessage(
            currentAvatar,
            "I searched my knowledge base and found this information which might be useful:"
        ),

        searchSkillMessage(
            currentAvatar,
            "How do I use my credit/debit card with Walletly?",
            "With the credit / debit card deposit option you can instantly add money to your Walletly account. Walletly supports most of the popular international and local card types. You can check the accepted card types as per your country of residence on our Fees page.",
            "FAQ / How do I use my credit/debit card with Walletly",
            "https://www.walletly.example/en/siteinformation/fees/"
        ),

        searchSkillMessage(
            currentAvatar,
            "How do I verify my credit/debit card with Walletly?",
            "Verifying your card will increase the amount you can deposit with it. This is also a security step that Walletly undertake to help you protect your Walletly account and card information. *",
            "FAQ / How do I verify my credit/debit card with Walletly",
            "https://www.walletly.example/en/siteinformation/fees/"
        )
    )
}

/**
 * One status message holding two lines, in the order they will be passed on.
 */
fun requestAgentStatusMessages(): List<Message> {
    return listOf(
        statusMessage(
            listOf(
                "Request for agent sent.",
                "You're first in line."
            )
        )
    )
}

/**
 * A raw triple-quoted string, so the tabs, newlines and double quotes inside are kept exactly as
 * written, with no trimIndent.
 */
fun styledFaqMessages(currentAvatar: Institution): List<Message> {
    return listOf(
        styledFaqTextMessage(
            currentAvatar,
            html = """<div class="ibm-web-chat--default-styles">
	<p class="WACWidget__MarkdownP">Walletly
		<a href="https://www.walletly.example/en/support/question/6" target="_blank" class="ref">1</a> To verify your account, you must send a color copy of your ID, driver’s license or passport. To verify your account, you must send a color copy of your ID, driver's license or passport <a href="https://www.walletly.example/en/support/question/8" target="_blank" class="ref">2</a>
	</p>
	<hr class="message-separator" />
	<p class="WACWidget__MarkdownP">
		<em class="disclaimer">This response was generated by AI. For more information refer to the following articles:</em>
	</p>
	<ol class="references-list">
		<li>
			<a href="https://www.walletly.example/en/support/question/8" target="_blank" title="How do I verify my account and raise my limits?"><span>1</span>How do I verify my account and raise my limits?</a>
		</li>
		<li>
			<a href="https://www.walletly.example/en/support/question/8#" target="_blank" title="What is an ID document?"><span>2</span>What is an ID document?</a>
		</li>
	</ol>
</div>
"""
        )
    )
}

/**
 * The texts describe the pauses before them (5000 with isTyping true, then 2000 with false), so
 * changing a pause value or flag means updating the text that follows it.
 */
fun pauseSequenceMessages(currentAvatar: Institution): List<Message> {
    return listOf(
        textMessage(
            currentAvatar,
            "Hello!"
        ),
        pauseMessage(5000, true),
        textMessage(
            currentAvatar,
            "Message after 5000ms pause (with typing indicator), next will be after 2000ms (without typing indicator)"
        ),
        pauseMessage(2000, false),
        textMessage(
            currentAvatar,
            "For now, I can answer basic questions - discover more about me here. Please don’t input any personal data unless I ask you explicitly for authentication purposes."
        )
    )
}

/**
 * Puts bare URLs and an HTML anchor into one text message.
 */
fun linksMessages(currentAvatar: Institution): List<Message> {
    return listOf(
        textMessage(
            currentAvatar,
            "Few more links: https://www.walletly.example https://www.payco.example/en/ <a href=http://google.com>Google</a>"
        )
    )
}

/**
 * liveAgentAvatar is an Institution.Info passed where an Institution is expected, so Info is a
 * subtype. The callback runs once, while the list is being built and after the status message is
 * created, and whatever Institution it returns becomes the announcement's avatar.
 */
fun endSessionMessages(liveAgentAvatar: Institution.Info, onAvatarChanged: (avatar: Institution) -> Institution): List<Message> {
    return listOf(
        statusMessage(
            listOf(
                "End of session."
            )
        ),
        sessionStartAnnouncement(onAvatarChanged.invoke(liveAgentAvatar))
    )
}

/**
 * Wraps the content-free attachment message in a list, matching the other sequence functions.
 */
fun fileAttachmentMessages(): List<Message> {
    return listOf(fileAttachmentMessage())
}

/**
 * The only image sequence that passes both a title and a description.
 */
fun gifImageMessages(currentAvatar: Institution): List<Message> {
    return listOf(
        imageMessage(
            currentAvatar,
            "https://theclikk.com/wp-content/uploads/2021/03/gif.gif",
            "GIF animation",
            "This is a test description"
        )
    )
}

/**
 * Passes only the URL, so title and description both stay null.
 */
fun pngImageMessages(currentAvatar: Institution): List<Message> {
    return listOf(
        imageMessage(
            currentAvatar,
            "https://upload.wikimedia.org/wikipedia/commons/thumb/b/b6/Image_created_with_a_mobile_phone.png/1200px-Image_created_with_a_mobile_phone.png"
        )
    )
}

/**
 * Each of the three texts is preceded by a 200 pause with isTyping false, giving six messages that
 * alternate pause and text.
 */
fun welcomeMessages(currentAvatar: Institution): List<Message> {
    return listOf(
        pauseMessage(200, false),
        textMessage(
            currentAvatar,
            "Welcome to Chatbot SDK Demo Mode!"
        ),
        pauseMessage(200, false),
        textMessage(
            currentAvatar,
            "Type a digits starting from '1' to get different view types responses with various content"
        ),
        pauseMessage(200, false),
        textMessage(
            currentAvatar,
            "'000' will add all types"
        )
    )
}

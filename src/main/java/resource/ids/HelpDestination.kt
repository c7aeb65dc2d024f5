package resource.ids

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where a help button of an ObroVia registration step leads: one FAQ topic, the contact page or the
 * learn-more page. Passed to SignupConfigHolder.startFaq and on to the host's FAQ screen.
 */
sealed class HelpDestination : Parcelable {

    @Parcelize
    data class Faq(val topicId: String) : HelpDestination()

    @Parcelize
    object ContactUs : HelpDestination()

    @Parcelize
    object LearnMore : HelpDestination()
}

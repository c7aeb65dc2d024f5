/*
 * Hosts the chatbot SDK's ChatFragment: onCreate removes any chat fragment found under the tag,
 * sets the layout and calls viewModel.init(). setupChatFragment, part of the view contract, sends
 * the SDK's error, file-send error, close-warning and closed callbacks to the presenter, puts a
 * new ChatFragment in content_layer and registers a theme-based FAQ color provider.
 * showCloseConfirmation and closeScreen let the view contract ask the user and finish the
 * activity.
 */
package com.fenretia.wallet.contactus.ui.chat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.annotation.AttrRes
import attrs.IconResources
import app.auth3.NextStep as AuthMode
import com.fenretia.chatbot.ChatSDK
import com.fenretia.chatbot.presentation.ChatFragment
import com.fenretia.wallet.contactus.R
import com.fenretia.wallet.contactus.databinding.ChatbotContainerBinding
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import faq.FaqMessageColorConfig
import theme.IconResolver

class ChatbotContainerActivity :
    BaseChatbotMvpActivity<ChatbotContainerView, ChatbotContainerPresenter>(), ChatbotContainerView {

    override val viewModelClass: Class<ChatbotContainerPresenter> =
        ChatbotContainerPresenter::class.java

    override val authMode: AuthMode
        get() = AuthMode.PIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView and viewModel.init(), so a ChatFragment restored from saved
        // state is gone before any new one is placed in content_layer.
        removeChatFragment()
        setContentView(ChatbotContainerBinding.inflate(layoutInflater).root)
        viewModel.init()
    }

    override fun setupChatFragment() {
        // Listeners are registered before the transaction below, so they are in place when the new
        // ChatFragment starts; each one only forwards to the presenter.
        ChatSDK.setOnErrorListener { viewModel.onError(it) }
        ChatSDK.setOnFileSendErrorListener { exception, callback -> viewModel.onFileSendError(exception, callback) }
        ChatSDK.setOnChatCloseWarning { viewModel.onCloseWarning(it) }
        ChatSDK.setOnChatFragmentClosed { viewModel.onChatClosed() }

        // replace clears anything in content_layer, and the tag lets removeChatFragment find this
        // fragment after recreation; commit is queued, not applied at once.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.content_layer,
                ChatFragment(),
                TAG_CHAT_FRAGMENT
            )
            .commit()

        // The provider resolves colors each time the SDK calls it, so they come from this
        // activity's theme at that moment rather than once at registration.
        configureFaqColors()
    }

    override fun showCloseConfirmation(confirmation: (Boolean) -> Unit) {
        // The positive button passes true and the negative passes false to the caller's
        // confirmation lambda; the dialog is shown under TAG_CLOSE_CHAT.
        ConfigurableDialogFragment.newConfirmationDialogInstance(
            context = this,
            titleText = R.string.chatbot_close_chat_title,
            messageText = R.string.chatbot_close_chat_message,
            positiveButton = R.string.chatbot_close_chat_positive,
            negativeButton = R.string.chatbot_close_chat_negative,
            positiveCallback = { confirmation(true) },
            negativeCallback = { confirmation(false) }
        ).show(supportFragmentManager, TAG_CLOSE_CHAT)
    }

    override fun closeScreen() {
        finish()
    }

    private fun configureFaqColors() {
        ChatSDK.setGetFaqMessageColorConfig {
            FaqMessageColorConfig(
                titleTextColor = resolveColor(this, IconResources.titleTextColor),
                questionsTextColor = resolveColor(this, IconResources.questionsTextColor),
                moreQuestionBackgroundColor = resolveColor(this, IconResources.moreQuestionBackgroundColor),
                questionsBackgroundColor = resolveColor(this, IconResources.questionsBackgroundColor),
                subtitleTextColor = resolveColor(this, IconResources.subtitleTextColor),
                questionsBorderColor = resolveColor(this, IconResources.questionsBorderColor),
                yesButtonBackgroundColor = resolveColor(this, IconResources.yesButtonBackgroundColor),
                noButtonBackgroundColor = resolveColor(this, IconResources.noButtonBackgroundColor),
            )
        }
    }

    /**
     * Takes a theme attribute, not a color resource, and returns the color it resolves to.
     */
    private fun resolveColor(activity: ChatbotContainerActivity, @AttrRes color: Int): Int {
        return IconResolver.resolveThemeColor(activity, color)
    }

    // Drops a chat fragment that is already attached before the layout is set.
    private fun removeChatFragment() {
        val fragmentManager = supportFragmentManager
        val previousFragment = fragmentManager.findFragmentByTag(TAG_CHAT_FRAGMENT)
        if (previousFragment != null) {
            // A null lookup, as on a first launch, skips this; commitNow applies the removal
            // before onCreate continues.
            fragmentManager.beginTransaction()
                .remove(previousFragment)
                .commitNow()
        }
    }

    companion object {
        private const val TAG_CHAT_FRAGMENT = "TAG_CHAT_FRAGMENT"
        private const val TAG_CLOSE_CHAT = "TAG_CLOSE_CHAT"

        /**
         * Starts the activity and also returns the intent it launched.
         */
        fun start(from: Activity): Intent =
            Intent(from, ChatbotContainerActivity::class.java).also { from.startActivity(it) }
    }
}

/*
 * Hosts the chatbot SDK's chat fragment and links the SDK's shared singleton callbacks back to
 * this screen's presenter. onCreate drops any leftover chat fragment, sets the layout and calls
 * presenter.init. In ChatbotPresenter, init calls back showChatFragment only when a session email
 * exists. showChatFragment installs error and closed listeners and a FAQ colour provider on
 * ChatbotSdk, then records those exact objects. onDestroy detaches each hook only if the SDK still
 * holds the object this instance installed, so a newer instance's hooks stay in place.
 */
package com.fenretia.wallet.helpcenter.ui.chat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.annotation.AttrRes
import app.network.ChatError
import app.network.FaqColorConfig
import com.fenretia.chatbot.ChatbotSdk
import com.fenretia.chatbot.presentation.ChatFragment
import app.ui.binding2.FragmentContainerBinding2
import app.auth3.NextStep
import app.resourceids.ResourceIds
import app.resources2.ColorResources
import app.ui.util.getThemeColor
class ChatbotContainerActivity : ChatbotContainerBaseActivity<ChatbotContainerView, ChatbotContract>(), ChatbotContainerView {

    override val presenterClass: Class<ChatbotContract> = ChatbotContract::class.java

    override val nextStep: NextStep
        get() = NextStep.PIN

    /**
     * These fields record which objects this instance installed on the SDK. They stay null until
     * showChatFragment runs, and while they are null onDestroy changes nothing on the SDK.
     */
    private var sdkErrorListener: Any? = null
    private var sdkClosedListener: Any? = null
    private var sdkColorConfig: Any? = null

    companion object {
        /**
         * ChatbotFragment.openChatbot ignores the returned Intent; the activity is already started
         * when it is returned.
         */
        fun start(from: Activity): Intent {
            val intent = Intent(from, ChatbotContainerActivity::class.java)
            from.startActivity(intent)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // remove a previously added chat fragment
        removeExistingChatFragment()

        // inflate the layout that hosts the chatbot
        setContentView(FragmentContainerBinding2.inflate(layoutInflater).root)

        presenter.init()
    }

    override fun showChatFragment() {
        // set on chat error listener
        ChatbotSdk.getInstance().onErrorListener = object : ChatbotSdk.OnError {
            // Each listener holds this activity and forwards the SDK event to this activity's
            // presenter.
            override fun onError(error: ChatError) = onChatError(this@ChatbotContainerActivity, error)
        }

        // set listener for when the chat fragment is closed
        ChatbotSdk.getInstance().onChatFragmentClosed = object : ChatbotSdk.OnChatFragmentClosed {
            override fun onChatFragmentClosed() = onChatClosed(this@ChatbotContainerActivity)
        }

        // display the chatbot sdk fragment
        supportFragmentManager.beginTransaction().apply {
            // The tag must match the one removeExistingChatFragment looks up, or a restored
            // fragment would not be found and removed.
            replace(ResourceIds.chatFragmentContainer, ChatFragment(), "TAG_CHAT_FRAGMENT")
            commit()
        }

        setupFaqColors()

        // The snapshot is taken after setupFaqColors so that sdkColorConfig refers to this
        // instance's provider and not the previous one.
        ChatbotSdk.getInstance().let {
            sdkErrorListener = it.onErrorListener
            sdkClosedListener = it.onChatFragmentClosed
            sdkColorConfig = it.getFaqMessageColorConfig
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val sdk = ChatbotSdk.getInstance()
        // The identity check (===) means that if another ChatbotContainerActivity has since
        // installed its own listener, that newer listener is kept.
        if (sdkErrorListener != null && sdk.onErrorListener === sdkErrorListener) sdk.onErrorListener = null
        if (sdkClosedListener != null && sdk.onChatFragmentClosed === sdkClosedListener) sdk.onChatFragmentClosed = null
        // The provider can't be null: it is swapped for one that returns the last colours and holds
        // no activity.
        if (sdkColorConfig != null && sdk.getFaqMessageColorConfig === sdkColorConfig) {
            // The provider is called once here, so the colours are resolved while this activity
            // can still answer the theme lookups.
            val colors = sdk.getFaqMessageColorConfig()
            sdk.getFaqMessageColorConfig = { colors }
        }
    }

    private fun setupFaqColors() {
        // The lambda runs each time the SDK asks for colours and reads the theme attributes from
        // this activity on every call.
        ChatbotSdk.getInstance().getFaqMessageColorConfig = {
            FaqColorConfig(
                linksColor = resolveColor(this, ColorResources.colorUrl),
                linksReferenceBackground = resolveColor(this, ColorResources.colorUrlPressed),
                disclaimerMessageColor = resolveColor(this, ColorResources.colorMetadata),
                linksReferenceDigitColor = resolveColor(this, ColorResources.colorUrl),
                messageTextColor = resolveColor(this, ColorResources.colorHeader),
                chatbotBackground = resolveColor(this, ColorResources.colorHeaderPressed),
                messageBackground = resolveColor(this, ColorResources.colorImagePlaceholder),
                separatorColor = resolveColor(this, ColorResources.colorMetadata),
            )
        }
    }

    /**
     * The lookup uses the activity passed in, and the color parameter is a theme attribute id, not
     * a colour value.
     */
    private fun resolveColor(
        activity: ChatbotContainerActivity,
        @AttrRes color: Int
    ): Int {
        return activity.getThemeColor(color)
    }

    /**
     * After a recreation the FragmentManager can restore the old ChatFragment under this tag.
     * commitNow removes it synchronously, before showChatFragment adds a fresh one.
     */
    private fun removeExistingChatFragment() {
        supportFragmentManager.findFragmentByTag("TAG_CHAT_FRAGMENT")?.let {
            supportFragmentManager.beginTransaction().apply {
                remove(it)
                commitNow()
            }
        }
    }

    /**
     * Every SDK error goes to presenter.showError, which picks the error state to show.
     */
    private fun onChatError(activity: ChatbotContainerActivity, chatError: ChatError) {
        activity.presenter.showError(chatError)
    }

    private fun onChatClosed(activity: ChatbotContainerActivity) {
        activity.presenter.onChatFragmentClosed()
    }

    /**
     * The presenter calls this when the SDK reports that the chat fragment was closed.
     */
    override fun closeScreen() {
        finish()
    }
}

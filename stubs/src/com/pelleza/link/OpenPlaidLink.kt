package com.pelleza.link

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.IntentCompat
import com.pelleza.link.configuration.LinkTokenConfiguration
import com.pelleza.link.event.LinkEvent
import com.pelleza.link.result.LinkError
import com.pelleza.link.result.LinkExit
import com.pelleza.link.result.LinkExitMetadata
import com.pelleza.link.result.LinkResult
import com.pelleza.link.result.LinkSuccess
import com.pelleza.link.result.LinkSuccessMetadata

/**
 * Stand-in for the bank-linking SDK's launcher. The real SDK opens its own sign-in flow with the bank; here the
 * flow is an outside screen (the intent below) whose answer comes back as an activity result: RESULT_OK with
 * the public token and the picked accounts, anything else an exit.
 */
class OpenPlaidLink : ActivityResultContract<LinkTokenConfiguration, LinkResult>() {
    override fun createIntent(context: Context, input: LinkTokenConfiguration): Intent =
        Intent(ACTION_LINK).putExtra(EXTRA_LINK_TOKEN, input.token)

    override fun parseResult(resultCode: Int, intent: Intent?): LinkResult {
        val metadata = intent?.let { IntentCompat.getParcelableExtra(it, EXTRA_METADATA, LinkSuccessMetadata::class.java) }
        val publicToken = intent?.getStringExtra(EXTRA_PUBLIC_TOKEN)
        return if (resultCode == Activity.RESULT_OK && publicToken != null && metadata != null) {
            LinkSuccess(publicToken, metadata)
        } else {
            LinkExit(
                intent?.let { IntentCompat.getParcelableExtra(it, EXTRA_ERROR, LinkError::class.java) },
                LinkExitMetadata(metadata?.linkSessionId, if (resultCode == Activity.RESULT_OK) "incomplete" else "cancelled"),
            )
        }
    }

    companion object {
        const val ACTION_LINK = "com.pelleza.link.LINK"
        const val EXTRA_LINK_TOKEN = "link_token"
        const val EXTRA_PUBLIC_TOKEN = "link_public_token"
        const val EXTRA_METADATA = "link_metadata"
        const val EXTRA_ERROR = "link_error"
    }
}

/** Stand-in: the SDK's entry for listening to its flow's events. */
object Plaid {
    private var listener: ((LinkEvent) -> Unit)? = null
    fun setLinkEventListener(listener: (LinkEvent) -> Unit) {
        this.listener = listener
    }
}

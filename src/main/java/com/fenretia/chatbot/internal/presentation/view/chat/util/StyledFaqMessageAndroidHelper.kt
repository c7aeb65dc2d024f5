/*
 * Builds the styling for FAQ messages and the WebView behaviour that goes with it. buildStyledHtml
 * reads the faqMessage.css asset and replaces each color placeholder with a color from the SDK's
 * FAQ color configuration, written as a CSS #RRGGBBAA string. webViewClient hands out one
 * WebViewClient held in the companion object. That client opens http and https links in an
 * external viewer through ACTION_VIEW and lets the WebView load anything else itself.
 */
package com.fenretia.chatbot.internal.presentation.view.chat.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.ColorInt
import com.appdynamics.eumagent.runtime.c_2
import com.fenretia.chatbot.ChatbotSdk

class StyledFaqMessageAndroidHelper(private val context: Context) {

    /**
     * Every helper instance returns the same companion-held client, so it keeps no per-instance
     * state.
     */
    val webViewClient
        get() = Companion.webViewClient


    /**
     * Returns the asset text with its placeholders filled in. replace swaps every occurrence of a
     * placeholder, and a missing placeholder leaves the text unchanged. For example, ARGB
     * 0x80FF0000 becomes "#FF000080".
     */
    fun buildStyledHtml(): String =
        loadFaqCss()
            .replace("<|LINKS_REFERENCE_BACKGROUND|>", toHexColor(ChatbotSdk.getInstance().getFaqMessageColorConfig().linksReferenceBackground))
            .replace("<|LINKS_COLOR|>", toHexColor(ChatbotSdk.getInstance().getFaqMessageColorConfig().linksColor))
            .replace("<|MESSAGE_BACKGROUND|>", toHexColor(ChatbotSdk.getInstance().getFaqMessageColorConfig().messageBackground))
            .replace("<|DISCLAIMER_MESSAGE_COLOR|>", toHexColor(ChatbotSdk.getInstance().getFaqMessageColorConfig().disclaimerMessageColor))
            .replace("<|CHATBOT_BACKGROUND|>", toHexColor(ChatbotSdk.getInstance().getFaqMessageColorConfig().chatbotBackground))
            .replace("<|MESSAGE_TEXT_COLOR|>", toHexColor(ChatbotSdk.getInstance().getFaqMessageColorConfig().messageTextColor))
            .replace("<|SEPARATOR_COLOR|>", toHexColor(ChatbotSdk.getInstance().getFaqMessageColorConfig().separatorColor))
            .replace("<|LINKS_REFERENCE_DIGIT_COLOR|>", toHexColor(ChatbotSdk.getInstance().getFaqMessageColorConfig().linksReferenceDigitColor))

    // Moves the alpha byte of an ARGB color to the end, giving CSS #RRGGBBAA
    private fun toHexColor(@ColorInt color: Int): String =
        "#%08X".format(color.ushr(24) or (color shl 8))

    /**
     * Reads the whole asset again on every call, and use closes the reader. If the asset is
     * missing, AssetManager.open throws an IOException.
     */
    private fun loadFaqCss(): String =
        context.assets.open("faqMessage.css")
            .bufferedReader()
            .use { it.readText() }

    companion object {
        private val webViewClient: WebViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // A null request gives a null url, which toString turns into the string "null".
                // That string matches neither prefix, so the WebView keeps the load.
                val url = request?.url.toString()
                // Returning true cancels the load inside the WebView after the link is handed off.
                // Returning false lets the WebView handle other schemes itself.
                return if (url.startsWith("http://") || url.startsWith("https://")) {
                    openUrl(view?.context, url)
                    true
                } else {
                    false
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                c_2.i(this, view, url)
                super.onPageFinished(view, url)
            }

            private fun openUrl(context: Context?, url: String) {
                // A null context means nothing is launched.
                context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }
    }
}

/*
 * Builds DialogData for chatbot dialogs from string resources resolved through the context given
 * at construction. Each method reads its strings when called, so the text follows the context's
 * resources at that moment.
 */
package app.dialog3

import android.content.Context
import androidx.annotation.StringRes
import app.appinfo.AppInfo
import app.chat.res.ChatbotStrings
import app.dialog.model.DialogData

class DialogDataFactory(private val context: Context) {
    
    private fun getResourceString(@StringRes resId: Int): String = context.getString(resId)
    
    fun createAttachmentDialogData(anyAttachedFiles: Boolean): DialogData {
        val positiveButtonText = getResourceString(ChatbotStrings.ok)
        
        // With attached files the too-large texts are used, otherwise the file restriction texts;
        // the OK positive button is the same in both cases.
        val (title, message, negativeButtonText) = if (anyAttachedFiles) {
            Triple(
                getResourceString(ChatbotStrings.files_are_too_large__dialog_title),
                getResourceString(ChatbotStrings.files_are_too_large__dialog_message),
                getResourceString(ChatbotStrings.files_are_too_large__dialog_negative_button_text)
            )
        } else {
            Triple(
                getResourceString(ChatbotStrings.file_restriction_dialog_title),
                getResourceString(ChatbotStrings.file_restriction_dialog_message),
                getResourceString(ChatbotStrings.file_restriction_dialog_negative_button_text)
            )
        }
        
        return DialogData(title, message, positiveButtonText, negativeButtonText)
    }
    
    /**
     * The title and message are format strings, filled with the app name and brand, then the brand
     * and support email, through the context passed in here rather than the constructor's; no
     * negative button text is passed.
     */
    fun createFormattedDialogData(context: Context): DialogData {
        val appName = AppInfo.getAppName(context)
        val brandName = getResourceString(ChatbotStrings.brand_name)
        val emailValue = getResourceString(ChatbotStrings.feedback_support_email)
        
        return DialogData(
            title = context.getString(ChatbotStrings.thank_you_dialog_title, appName, brandName),
            message = context.getString(ChatbotStrings.chat_has_ended, brandName, emailValue),
            positiveButtonText = getResourceString(ChatbotStrings.exit)
        )
    }
    
    /**
     * The only builder that sets all four texts straight from resources with no formatting.
     */
    fun createDefaultDialogData(): DialogData = DialogData(
        title = getResourceString(ChatbotStrings.leave_chatbot__title),
        message = getResourceString(ChatbotStrings.leave_chatbot__message),
        positiveButtonText = getResourceString(ChatbotStrings.leave_chatbot__positive_button),
        negativeButtonText = getResourceString(ChatbotStrings.leave_chatbot__negative_button)
    )
}

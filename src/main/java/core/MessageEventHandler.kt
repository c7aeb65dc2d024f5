package core

import android.content.res.Resources

/**
 * Built by ChatbotModule with the SDK context's resources, which it keeps for the texts of the
 * chat events it handles.
 */
internal class MessageEventHandler(private val resources: Resources)

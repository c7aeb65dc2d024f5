/*
 * Lists the two attachment kinds that AttachmentItem can carry.
 */
package app.attachment

internal enum class AttachmentType {
    ADD,
    FILE,
}

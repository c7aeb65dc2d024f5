/*
 * Lists the three outcomes the announcement screen reports back to its launcher.
 */
package com.fenretia.wallet.moneytransfer.ui.calculator.announcements

sealed class AnnouncementResult {
    object Succeeded : AnnouncementResult()
    object Failed : AnnouncementResult()
    object Canceled : AnnouncementResult()
}

/*
 * Completion callback for the animated result transition. It posts RequestLayoutRunnable so that
 * motionLayout2 lays out again on a later message.
 */
package com.fenretia.wallet.components.snowflakes.matchvoting

import app.ui.binding4.AnimatedCardsBinding

internal class PostLayoutRunnable(
    private val binding: AnimatedCardsBinding,
) : Runnable {
    override fun run() {
        binding.motionLayout2.post(RequestLayoutRunnable(binding))
    }
}

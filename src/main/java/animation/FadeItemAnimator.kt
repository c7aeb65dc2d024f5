package animation

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * Item animator of the chat list: items fade in when added and fade out when removed (the default
 * item animations); callers set the durations.
 */
class FadeItemAnimator : DefaultItemAnimator()

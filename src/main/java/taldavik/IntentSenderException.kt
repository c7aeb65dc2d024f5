package taldavik

import androidx.activity.result.IntentSenderRequest

/**
 * Wrapper class thrown instead of ResolvableApiException, carrying the request that resolves it
 */
class IntentSenderException(val intentSenderRequest: IntentSenderRequest) : RuntimeException()

package image.target

import image.result.ImageResult

/**
 * The basic callback for an image request. Allows zero or more callbacks to be dispatched to any
 * implementing class.
 */
interface TargetCallback {

    /** Called when the request has started. */
    fun onStart(placeholder: ImageResult?) {}

    /** Called if the request completes successfully. */
    fun onSuccess(result: ImageResult) {}

    /** Called if the request fails to complete or is cancelled. */
    fun onError(error: ImageResult?) {}

}

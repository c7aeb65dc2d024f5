package threeds

/**
 * Callback listener for challenge-related web navigations.
 */
interface ChallengeWebListener {
    /**
     * Called when a POST request is intercepted during challenge handling.
     *
     * @param url The URL of the POST request
     * @param postData The POST request body data
     */
    fun onPostRequested(url: String, postData: ByteArray)

    /**
     * Called when the challenge requests a redirect.
     *
     * @param url The URL being redirected to
     */
    fun onRedirectRequested(url: String)
}

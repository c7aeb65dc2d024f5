/*
 * Maps each API environment to its base URL.
 */
package app.api2

enum class Environment2(private val url: String) {
    LIVE("https://api.fenretia.com"),
    TEST("https://api.test.fenretia.com");

    fun getUrl(): String = url
}

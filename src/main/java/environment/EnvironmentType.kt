/*
 * Maps each environment to the bundled asset HTML page that it loads.
 */
package environment

enum class EnvironmentType constructor(val indexHtmlPath: String) {
    LIVE("file:///android_asset/live_index.html"),
    TEST("file:///android_asset/test_index.html");
}

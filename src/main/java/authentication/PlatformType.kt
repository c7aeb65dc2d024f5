package authentication

/**
 * Which 3-D Secure platform a challenge or fingerprint runs on: the native SDK on the device
 * (MOBILE) or the browser-based flow (WEB).
 */
enum class PlatformType {
    MOBILE,
    WEB
}

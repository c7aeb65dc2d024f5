/*
 * Maps each enum constant to the HTTP header name it carries in its key property, spelled and
 * cased as written.
 */
package app.errors

enum class HeaderKey(val key: String) {
  HEADER_USER_AGENT("User-Agent"),
  HEADER_MOBILE_APP_VERSION("Mobile-App-Version"),
  HEADER_X_FORWARDED_DEVICE_ID("x-forwarded-deviceid"),
  HEADER_PARAM_TMX("X-TMX-Session-ID"),
  HEADER_MOBILE_OS_VERSION("x-mobile-os-version"),
  HEADER_MOBILE_OS_NAME("x-mobile-os-name"),
  HEADER_MOBILE_ACCEPT_LANGUAGE("Accept-Language")
}

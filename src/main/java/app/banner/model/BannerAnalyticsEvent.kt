package app.banner.model

/** Events related to banners sent to analytics. */
enum class BannerAnalyticsEvent(val title: String) {
    /**
     * These title strings are the names sent to analytics; renaming them changes the recorded
     * events.
     */
    BANNER_SHOWN("adobe meta data"),
    BANNER_CLICKED("Adobe Clicks");
}

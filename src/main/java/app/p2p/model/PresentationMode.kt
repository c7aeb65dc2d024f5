package app.p2p.model

/**
 * Presentation modes
 */
enum class PresentationMode {

    /**
     * Representing the native presentation mode
     */
    NATIVE,

    /**
     * Representing the web view presentation mode
     */
    WEB_VIEW,

    /**
     * Representing the none presentation mode
     */
    NONE
}

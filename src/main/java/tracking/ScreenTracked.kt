package tracking

/**
 * Marks a screen's entry point (its start function) as a tracked screen view.
 */
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class ScreenTracked

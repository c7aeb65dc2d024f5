package obrovia.di

/** An interface implemented inside [android.app.Application] class to get the [LibraryComponent]. */
interface LibraryComponentProvider {
    /**
     * When the Application implements this, ObroViaInjector uses this component instead of
     * creating its own.
     */
    val libraryComponent: LibraryComponent
}

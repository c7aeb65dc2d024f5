package kyc.view

/**
 * The fragment component of the screen that hosts an [MviFragment] implements this, as Hilt's generated components
 * implement a fragment's injector; [MviFragment] injects itself through it when attached.
 */
interface MviFragmentInjector {
    fun injectMviFragment(fragment: MviFragment<*, *, *>)
}

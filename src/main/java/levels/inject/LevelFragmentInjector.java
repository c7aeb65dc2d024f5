package levels.inject;

/**
 * The object returned by HiltLevelFragment.generatedComponent() must implement this, or inject() fails with
 * ClassCastException.
 */
public interface LevelFragmentInjector {
    public abstract void injectLevelFragment(com.fenretia.wallet.levels.ui.levelbase.BaseLevelFragment baseLevelFragment);
}

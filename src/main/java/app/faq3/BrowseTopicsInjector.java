package app.faq3;

import com.fenretia.wallet.helpcenter.ui.faq.browse.BrowseTopicsFragment;

/**
 * HiltBindingFragment casts the object returned by generatedComponent() to this type before injecting.
 */
public interface BrowseTopicsInjector {
    void injectBrowseTopicsFragment(BrowseTopicsFragment browseTopicsFragment);
}

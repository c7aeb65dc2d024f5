package elroza;

import com.fenretia.wallet.dashboard.ui.elroza.ElroZaFragment;

/**
 * The object returned by generatedComponent() in HiltBaseFragment is cast to this type before injecting.
 */
public interface ElroZaInjector {
    /**
     * Injects the given fragment.
     *
     * @param disposablesFragment the fragment
     */
    void injectElroZaFragment(ElroZaFragment disposablesFragment);
}

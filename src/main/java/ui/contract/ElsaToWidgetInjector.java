package ui.contract;

import com.fenretia.wallet.elsato.ui.widget.ElsaToWidgetFragment;

/**
 * inject() casts generatedComponent() to this type, so the component must implement it.
 */
public interface ElsaToWidgetInjector {
    void injectElsaToWidgetFragment(ElsaToWidgetFragment fragment);
}

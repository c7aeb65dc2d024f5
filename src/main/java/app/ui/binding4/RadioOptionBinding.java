/*
 * Binds a radio option row, made of a frame container, an icon, a links label and a
 * RadioButtonView, found under the parent the layout is attached to. inflate attaches the layout's
 * views to parent and passes parent to bind, so parent is the root. bind looks the four views up
 * in a fixed order and throws naming the first one it cannot find.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.radiobutton.RadioButtonView;
import com.fenretia.wallet.corecomponents.freeatoms.LinksLabelView;

import app.res.ids.IdResources;
import app.res.ids.LayoutIds;

public final class RadioOptionBinding implements ViewBinding {
    /**
     * The view bind received; after inflate it is the parent.
     */
    @NonNull private final View rootView;
    /**
     * Field names differ from their IDs: frame_container, option_icon, option_links_label and
     * radio_button_view fill container, icon, linksLabel and radioButton.
     */
    @NonNull public final FrameLayout container;
    @NonNull public final ImageView icon;
    @NonNull public final LinksLabelView linksLabel;
    @NonNull public final RadioButtonView radioButton;

    private RadioOptionBinding(@NonNull View rootView,
                @NonNull FrameLayout container,
                @NonNull ImageView icon,
                @NonNull LinksLabelView linksLabel,
                @NonNull RadioButtonView radioButton) {
        this.rootView = rootView;
        this.container = container;
        this.icon = icon;
        this.linksLabel = linksLabel;
        this.radioButton = radioButton;
    }

    @Override @NonNull public View getRoot() { return rootView; }

    @NonNull public static RadioOptionBinding inflate(@NonNull LayoutInflater inflater,
                                             @NonNull ViewGroup parent) {
        if (parent == null) throw new NullPointerException("parent");
        // Attaches the views to parent, so the lookups in bind search under parent.
        inflater.inflate(LayoutIds.radio_option, parent);
        return bind(parent);
    }

    /**
     * Lookup order is container, icon, links label, radio button, and each lookup runs only when
     * the one before found a view. For example, if option_links_label is missing, container and
     * icon are found, id becomes option_links_label, and the radio button is never looked up.
     */
    @NonNull public static RadioOptionBinding bind(@NonNull View rootView) {
        int id;
        id = IdResources.frame_container;
        FrameLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container != null) {
        id = IdResources.option_icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
        id = IdResources.option_links_label;
        LinksLabelView linksLabel = ViewBindings.findChildViewById(rootView, id);
        if (linksLabel != null) {
        id = IdResources.radio_button_view;
        RadioButtonView radioButton = ViewBindings.findChildViewById(rootView, id);
        if (radioButton != null) {
            return new RadioOptionBinding(rootView, container, icon, linksLabel, radioButton);
        }
        }
        }
        }
        // id holds the ID of the lookup that returned null.
        String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }
}

/*
 * Binds a layout with one MaterialRadioButton by attaching the layout to a parent and looking up
 * the button under that parent. bind throws a NullPointerException naming the ID when the button
 * is absent.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;

import app.res.ids.IdResources;
import app.res.ids.LayoutIds;

public final class RadioButtonBinding implements ViewBinding {
    /**
     * The view bind received; after inflate it is the parent.
     */
    @NonNull private final View rootView;
    @NonNull public final MaterialRadioButton radioButton;

    private RadioButtonBinding(@NonNull View rootView,
                @NonNull MaterialRadioButton radioButton) {
        this.rootView = rootView;
        this.radioButton = radioButton;
    }

    @Override @NonNull public View getRoot() { return rootView; }

    @NonNull public static RadioButtonBinding inflate(@NonNull LayoutInflater inflater,
                                             @NonNull ViewGroup parent) {
        if (parent == null) throw new NullPointerException("parent");
        // Attaches directly to parent, so the binding's root is parent, not a newly created view.
        inflater.inflate(LayoutIds.radio_button, parent);
        return bind(parent);
    }

    @NonNull public static RadioButtonBinding bind(@NonNull View rootView) {
        int id;
        id = IdResources.radio_button;
        // The generic lookup result is assigned as MaterialRadioButton, so a view of another type
        // under this ID fails with ClassCastException.
        MaterialRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
        if (radioButton != null) {
            return new RadioButtonBinding(rootView, radioButton);
        }
        // Only reached when the button lookup returned null.
        String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }
}

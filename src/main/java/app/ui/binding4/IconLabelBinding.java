/*
 * Binds a ConstraintLayout root that holds one icon and one text label. It looks up the icon first
 * and then the label, throwing a NullPointerException that names whichever id is missing. inflate
 * creates a detached view from the layout, optionally adds it to parent, then binds it.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.IdResources;
import app.res.ids.LayoutIds;

public final class IconLabelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    private IconLabelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon, @NonNull TextView label) {
        this.rootView = rootView;
        this.icon = icon;
        this.label = label;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IconLabelBinding bind(@NonNull View v) {
        // id tracks the lookup in progress, so the message names the icon id if the icon is absent
        // and the label id if only the label is absent.
        int id = IdResources.s4;
        ImageView icon = ViewBindings.findChildViewById(v, id);
        if (icon != null) {
            id = IdResources.t4;
            TextView label = ViewBindings.findChildViewById(v, id);
            if (label != null) {
                // The root cast happens only after both children are found, so a wrong root type
                // raises ClassCastException only when the children exist.
                return new IconLabelBinding((ConstraintLayout) v, icon, label);
            }
        }
        String msg = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

    @NonNull
    public static IconLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here and attaching is left to addView below, so the binding's root
        // is the inflated view and never parent.
        View v = inflater.inflate(LayoutIds.B0, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }
}

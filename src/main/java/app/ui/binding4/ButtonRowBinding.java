/*
 * Binds the views of a row holding an action button, a tag, an icon, a label and a value-change
 * view into final public fields. inflate places the layout's views into the given parent and binds
 * that parent, so getRoot returns the parent rather than a fresh view. bind must find all five ids
 * below the root and stops at the first one that is missing.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.IdResources;
import app.res.ids.LayoutIds;

import com.fenretia.wallet.components.freeatoms.ValueChangeView;
import com.fenretia.wallet.components.tag.TagView;
import com.fenretia.wallet.corecomponents.button.Button;

public final class ButtonRowBinding implements ViewBinding {
    @NonNull
    private final View root;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TagView tag;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    @NonNull
    public final ValueChangeView valueView;

    private ButtonRowBinding(@NonNull View rootView, @NonNull Button actionButton,
            @NonNull TagView tag, @NonNull ImageView icon, @NonNull TextView label,
            @NonNull ValueChangeView valueView) {
        this.root = rootView;
        this.actionButton = actionButton;
        this.tag = tag;
        this.icon = icon;
        this.label = label;
        this.valueView = valueView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ButtonRowBinding bind(@NonNull View rootView) {
        // Keeps the id under lookup so that, after a break out of missingId, the exception message
        // names exactly the view that was absent.
        int id;
        missingId: {
            id = IdResources.action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // bind depends on these exact ids: a root lacking row_tag throws with that id's name
            // even when the other four views exist.
            id = IdResources.row_tag;
            TagView tag = ViewBindings.findChildViewById(rootView, id);
            if (tag == null) {
                break missingId;
            }

            id = IdResources.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = IdResources.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = IdResources.value_change;
            ValueChangeView valueView = ViewBindings.findChildViewById(rootView, id);
            if (valueView == null) {
                break missingId;
            }

            return new ButtonRowBinding(rootView, actionButton, tag, icon, label, valueView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

    }

    @NonNull
    public static ButtonRowBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // parent must be non-null, since the inflated views are added to it and it is then passed
        // to bind as the root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(LayoutIds.button_row, parent);
        return bind(parent);
    }
}

/*
 * Gives typed, non-null references to the five children of an amount row: an amount display, a
 * container, an icon, a label and a value-change view. inflate adds the layout's views straight
 * into the supplied parent and then binds against that parent, so the parent becomes the binding's
 * root. bind resolves children by id one at a time and throws an exception naming the first id it
 * fails to find.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.IdResources;
import app.res.ids.LayoutIds;

import com.fenretia.wallet.components.balance.AmountView;
import com.fenretia.wallet.components.freeatoms.ValueChangeView;

public final class AmountRowBinding implements ViewBinding {
    @NonNull
    private final View root;

    @NonNull
    public final AmountView amountView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    @NonNull
    public final ValueChangeView valueView;

    private AmountRowBinding(@NonNull View rootView, @NonNull AmountView amountView,
            @NonNull ConstraintLayout container, @NonNull ImageView icon, @NonNull TextView label,
            @NonNull ValueChangeView valueView) {
        this.root = rootView;
        this.amountView = amountView;
        this.container = container;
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
    public static AmountRowBinding bind(@NonNull View rootView) {
        // Records the id being looked up at each step. Breaking out of the labeled block leaves it
        // set to the id that failed, which the throw below turns into a resource name.
        int id;
        missingId: {
            // Lookup order decides which id is reported when several are missing: with both
            // amount_view and icon absent, only amount_view appears in the message.
            id = IdResources.amount_view;
            AmountView amountView = ViewBindings.findChildViewById(rootView, id);
            if (amountView == null) {
                break missingId;
            }

            id = IdResources.amount_container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = IdResources.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = IdResources.amount_label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = IdResources.amount_value_change;
            ValueChangeView valueView = ViewBindings.findChildViewById(rootView, id);
            if (valueView == null) {
                break missingId;
            }

            return new AmountRowBinding(rootView, amountView, container, icon, label, valueView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

    }

    @NonNull
    public static AmountRowBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Null is rejected up front because the layout is inflated into parent and parent itself
        // is then bound as the root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent and returns parent. That return value goes
        // unused, and bind searches parent's descendants for the ids.
        inflater.inflate(LayoutIds.amount_row, parent);
        return bind(parent);
    }
}

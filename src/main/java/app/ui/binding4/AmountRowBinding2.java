/*
 * Binds the four views of the amount row layout, an icon and three text views, into final fields
 * after checking that each exists. bind looks them up under the given root in a fixed order and
 * throws with the first missing ID. inflate attaches the layout to a parent and binds against that
 * parent.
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

public final class AmountRowBinding2 implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView amount;

    /**
     * Filled from the view with the ID value, not from a date-named ID.
     */
    @NonNull
    public final TextView date;

    private AmountRowBinding2(@NonNull View rootView, @NonNull ImageView icon, @NonNull TextView label, @NonNull TextView amount, @NonNull TextView date) {
        this.rootView = rootView;
        this.icon = icon;
        this.label = label;
        this.amount = amount;
        this.date = date;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AmountRowBinding2 bind(@NonNull View rootView) {
        // Tracks the ID being looked up so the exception names the view that was absent; lookups
        // stop at the first null.
        int id;
        missingId: {
            id = IdResources.amount_icon;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv != null) {
                id = IdResources.amount_label;
                TextView tv1 = ViewBindings.findChildViewById(rootView, id);
                if (tv1 != null) {
                    id = IdResources.amount_value;
                    TextView tv2 = ViewBindings.findChildViewById(rootView, id);
                    if (tv2 != null) {
                        id = IdResources.value;
                        TextView tv3 = ViewBindings.findChildViewById(rootView, id);
                        if (tv3 != null) {
                          return new AmountRowBinding2(rootView, iv, tv1, tv2, tv3);
                        }
                    }
                }
            }
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static AmountRowBinding2 inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) throw new NullPointerException("parent");

        int id = LayoutIds.amount_row;
        // Attaching to parent means the returned binding's root is parent, and the search covers
        // everything under it.
        inflater.inflate(id, parent);
        return bind(parent);
    }
}

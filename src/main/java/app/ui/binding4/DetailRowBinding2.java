/*
 * Binds a detail row made of a container, a divider and six text labels into one object with a
 * field per view. inflate adds the layout's views directly into the given parent and then binds
 * against that parent, so the parent becomes the binding's root. bind can also be called on any
 * existing view that contains all eight IDs. A missing view ends bind with a NullPointerException
 * naming that view's ID.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.corecomponents.divider.DividerView;

import app.res.ids.IdResources;
import app.res.ids.LayoutIds;

public final class DetailRowBinding2 implements ViewBinding {
    /**
     * Whatever view bind was given; after inflate this is the parent, not a view created from the
     * layout.
     */
    @NonNull private final View rootView;
    @NonNull public final ConstraintLayout container;
    @NonNull public final DividerView divider;
    @NonNull public final TextView labelText1;
    @NonNull public final TextView labelText2;
    @NonNull public final TextView labelText3;
    @NonNull public final TextView labelText4;
    @NonNull public final TextView labelText5;
    @NonNull public final TextView labelText6;

    private DetailRowBinding2(@NonNull View rootView,
                @NonNull ConstraintLayout container,
                @NonNull DividerView divider,
                @NonNull TextView labelText1,
                @NonNull TextView labelText2,
                @NonNull TextView labelText3,
                @NonNull TextView labelText4,
                @NonNull TextView labelText5,
                @NonNull TextView labelText6) {
        this.rootView = rootView;
        this.container = container;
        this.divider = divider;
        this.labelText1 = labelText1;
        this.labelText2 = labelText2;
        this.labelText3 = labelText3;
        this.labelText4 = labelText4;
        this.labelText5 = labelText5;
        this.labelText6 = labelText6;
    }

    @Override @NonNull public View getRoot() { return rootView; }

    /**
     * The two-argument inflate attaches the inflated views to parent, which is why parent is
     * required and why bind runs on parent rather than on what inflate returns.
     */
    @NonNull public static DetailRowBinding2 inflate(@NonNull LayoutInflater inflater,
                                             @NonNull ViewGroup parent) {
        // Fails fast with the parameter name, since the views are attached to parent and then
        // looked up under it.
        if (parent == null) throw new NullPointerException("parent");
        inflater.inflate(LayoutIds.detail_row, parent);
        return bind(parent);
    }

    /**
     * Eight lookups run in the listed order, each nested in the success branch of the one before,
     * so only a full set reaches the constructor. The IDs text_1 to text_6 fill labelText1 to
     * labelText6 in order, and each lookup searches rootView's descendants via
     * ViewBindings.findChildViewById.
     */
    @NonNull public static DetailRowBinding2 bind(@NonNull View rootView) {
        int id;
        id = IdResources.container;
        ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container != null) {
        id = IdResources.divider;
        DividerView divider = ViewBindings.findChildViewById(rootView, id);
        if (divider != null) {
        id = IdResources.text_1;
        TextView labelText1 = ViewBindings.findChildViewById(rootView, id);
        if (labelText1 != null) {
        id = IdResources.text_2;
        TextView labelText2 = ViewBindings.findChildViewById(rootView, id);
        if (labelText2 != null) {
        id = IdResources.text_3;
        TextView labelText3 = ViewBindings.findChildViewById(rootView, id);
        if (labelText3 != null) {
        id = IdResources.text_4;
        TextView labelText4 = ViewBindings.findChildViewById(rootView, id);
        if (labelText4 != null) {
        id = IdResources.text_5;
        TextView labelText5 = ViewBindings.findChildViewById(rootView, id);
        if (labelText5 != null) {
        id = IdResources.text_6;
        TextView labelText6 = ViewBindings.findChildViewById(rootView, id);
        if (labelText6 != null) {
            return new DetailRowBinding2(rootView, container, divider, labelText1, labelText2, labelText3, labelText4, labelText5, labelText6);
        }
        }
        }
        }
        }
        }
        }
        }
        // Reached only when a lookup returned null, and id is still that lookup's ID; for example,
        // if text_3 is absent, labels 1 and 2 were found and the message names text_3.
        String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }
}

/*
 * Holds typed references to the five views of the action button layout so callers can reach them
 * without repeated lookups. inflate adds the layout to a parent and then hands that parent to
 * bind. bind finds each required child by ID in a fixed order and either builds the binding or
 * throws, naming the first ID it could not find. All references are final and set once in the
 * private constructor, so a binding can only be created through bind.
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

import app.res.ids.IdResources;
import app.res.ids.LayoutIds;
import com.fenretia.wallet.components.button.ButtonWithImageView;
import com.fenretia.wallet.components.progressbar.TitledProgressBarView;

public final class ActionButtonBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ButtonWithImageView button;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final TitledProgressBarView progressBar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    private ActionButtonBinding(@NonNull View rootView, @NonNull ButtonWithImageView button, @NonNull ConstraintLayout layout, @NonNull TitledProgressBarView progressBar, @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.button = button;
        this.layout = layout;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionButtonBinding bind(@NonNull View rootView) {
        // Holds the ID of the view currently being looked up, so when a lookup fails the exception
        // can name exactly the missing view.
        int id;
        // Any failed null check, like the break, leads out of this block to the throw below; only
        // a complete set of views returns early.
        missingId: {
            id = IdResources.action_button;
            ButtonWithImageView bwiv = ViewBindings.findChildViewById(rootView, id);
            if (bwiv != null) {
                id = IdResources.action_layout;
                ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
                if (cl != null) {
                    id = IdResources.action_progress;
                    TitledProgressBarView tpbv = ViewBindings.findChildViewById(rootView, id);
                    if (tpbv != null) {
                        id = IdResources.action_title;
                        TextView tv1 = ViewBindings.findChildViewById(rootView, id);
                        if (tv1 != null) {
                            id = IdResources.action_subtitle;
                            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
                            if (tv2 != null) {
                              return new ActionButtonBinding(rootView, bwiv, cl, tpbv, tv1, tv2);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Example: if action_button and action_layout are found but action_progress is not, id is
        // action_progress here and the message ends with that resource's package:type/entry name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActionButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) throw new NullPointerException("parent");

        int id = LayoutIds.action_button;
        // The two-argument inflate attaches the inflated views to parent, so bind searches parent
        // rather than a single returned child.
        inflater.inflate(id, parent);
        return bind(parent);
    }
}

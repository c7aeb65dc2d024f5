/*
 * Binds a ConstraintLayout holding a switch and two text views, exposing the root both through
 * getRoot and through the public layout field. No inflate is provided, so bind receives a root
 * inflated elsewhere. It casts first and then looks up the three children in order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.gui.components.toggle.SwitchView;
import resources.R;

public final class SwitchWithLabelsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final SwitchView toggle;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    /**
     * bind passes the same ConstraintLayout for rootView and layout.
     */
    private SwitchWithLabelsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layout, @NonNull SwitchView toggle, @NonNull TextView title,
            @NonNull TextView subtitle) {
        this.rootView = rootView;
        this.layout = layout;
        this.toggle = toggle;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SwitchWithLabelsBinding bind(@NonNull View rootView) {
        // Look up each required child; the first one missing is reported by its resource name.
        int id;
        missingId: {
            // The cast comes before any lookup, so a root of the wrong type throws
            // ClassCastException even when children are missing, unlike the bindings that cast
            // last.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            id = R.id.labelsToggle;
            SwitchView toggle = ViewBindings.findChildViewById(rootView, id);
            if (toggle == null) {
                break missingId;
            }

            id = R.id.labelsTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Subtitle is checked last, so the message names it only when the switch and title
            // were both found.
            id = R.id.labelsSubtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            return new SwitchWithLabelsBinding(layout, layout, toggle, title,
                    subtitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

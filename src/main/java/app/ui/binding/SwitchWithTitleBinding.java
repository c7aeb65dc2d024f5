/*
 * Binds a ConstraintLayout root containing a switch, a title and a subtitle text view. There is no
 * inflate method, so the root must come from inflation done elsewhere. bind looks up toggle, title
 * and subtitle in that order and casts the root only after all three exist.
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

public final class SwitchWithTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SwitchView toggle;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    private SwitchWithTitleBinding(@NonNull ConstraintLayout rootView, @NonNull SwitchView toggle,
            @NonNull TextView title, @NonNull TextView subtitle) {
        this.rootView = rootView;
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
    public static SwitchWithTitleBinding bind(@NonNull View rootView) {
        // Look up each required child; the first one missing is reported by its resource name.
        int id;
        // Each break exits with id set to the view that failed, skipping the return so control
        // falls to the throw below.
        missingId: {
            // The order of these checks decides which ID appears in the error: with toggle and
            // title both missing, only toggle is named.
            id = R.id.toggle;
            SwitchView toggle = ViewBindings.findChildViewById(rootView, id);
            if (toggle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, after every
            // child lookup has succeeded.
            return new SwitchWithTitleBinding((ConstraintLayout) rootView, toggle, title, subtitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

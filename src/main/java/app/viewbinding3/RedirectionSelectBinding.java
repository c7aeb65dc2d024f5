/*
 * Wraps a ConstraintLayout form with an icon, a redirection selector, a label, a hint and a submit
 * button. Its layout and view ids come straight from the generated R class. inflate inflates
 * R.layout.redirection_select and hands the root to bind. bind resolves the five children in order
 * and casts the root after all are found. A missing child ends in a NullPointerException that
 * carries its resource name.
 */
package app.viewbinding3;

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
import com.solvibex.skrillpayments.R;

import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.legacycomponents.spinner.RedirectionSelectView;

public final class RedirectionSelectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    /**
     * Resolved from R.id.redirection_selector; label likewise comes from R.id.form_label.
     */
    @NonNull
    public final RedirectionSelectView selector;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView hint;

    @NonNull
    public final Button submitButton;

    /**
     * Called only from bind, after every lookup has returned non-null and the root has been cast.
     */
    private RedirectionSelectBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
            @NonNull RedirectionSelectView selector, @NonNull TextView label,
            @NonNull TextView hint, @NonNull Button submitButton) {
        this.rootView = rootView;
        this.icon = icon;
        this.selector = selector;
        this.label = label;
        this.hint = hint;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RedirectionSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching lets the parent provide LayoutParams.
        // Attaching through addView requires the parent to be non-null when attachToParent is
        // true.
        final int layoutId = R.layout.redirection_select;
        View view = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static RedirectionSelectBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.redirection_selector;
            RedirectionSelectView selector = ViewBindings.findChildViewById(rootView, id);
            if (selector == null) {
                break missingId;
            }

            id = R.id.form_label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.hint;
            TextView hint = ViewBindings.findChildViewById(rootView, id);
            if (hint == null) {
                break missingId;
            }

            id = R.id.submit_button;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            return new RedirectionSelectBinding((ConstraintLayout) rootView, icon, selector, label,
                    hint, submitButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

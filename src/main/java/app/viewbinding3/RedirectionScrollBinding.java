/*
 * Wraps a form layout whose root is a ScrollView, with an icon, a redirection selector, a label, a
 * hint and a submit button. inflate creates the tree and passes it to bind. bind looks up the five
 * children in order and casts the root only once all are found. If any child is missing, no
 * binding is made and the first missing id is named in a NullPointerException.
 */
package app.viewbinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.legacycomponents.spinner.RedirectionSelectView;

public final class RedirectionScrollBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts its argument to ScrollView at the end, so another root type
     * throws ClassCastException only after the five children are found.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageView icon;

    /**
     * Resolved from scrollRedirectionSelector, an id different from the one the other selector
     * bindings use.
     */
    @NonNull
    public final RedirectionSelectView selector;

    /**
     * Resolved from the formLabel id, not an id named label.
     */
    @NonNull
    public final TextView label;

    @NonNull
    public final TextView hint;

    @NonNull
    public final Button submitButton;

    private RedirectionScrollBinding(@NonNull ScrollView rootView, @NonNull ImageView icon,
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
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static RedirectionScrollBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches by itself. The manual addView requires a non-null parent
        // when attachToParent is true, and it runs before bind validates the children.
        final int layoutId = AppResources.LayoutIds.redirectionScroll;
        View view = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static RedirectionScrollBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = AppResources.ViewIds.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = AppResources.ViewIds.scrollRedirectionSelector;
            RedirectionSelectView selector = ViewBindings.findChildViewById(rootView, id);
            if (selector == null) {
                break missingId;
            }

            id = AppResources.ViewIds.formLabel;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = AppResources.ViewIds.hint;
            TextView hint = ViewBindings.findChildViewById(rootView, id);
            if (hint == null) {
                break missingId;
            }

            id = AppResources.ViewIds.submitButton;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            return new RedirectionScrollBinding((ScrollView) rootView, icon, selector, label, hint,
                    submitButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

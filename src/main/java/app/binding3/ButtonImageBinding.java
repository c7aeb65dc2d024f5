/*
 * Binds a layout whose root is a FrameLayout holding a button group and an image-with-description
 * view, and exposes both as typed public fields. inflate builds the view tree from
 * LayoutIds.buttonImage and hands the new root to bind. bind looks up each child by ID in a fixed
 * order and either returns a binding or throws an exception naming the first ID it could not find.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.LayoutIds;
import app.resources6.ViewResourceIds;

import com.fenretia.wallet.components.imagewithdescription.ButtonGroupView;
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;

public final class ButtonImageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ButtonGroupView buttonGroup;

    @NonNull
    public final ImageWithDescriptionView imageWithDescription;

    private ButtonImageBinding(@NonNull final FrameLayout rootView,
                               @NonNull final ButtonGroupView buttonGroup,
                               @NonNull final ImageWithDescriptionView imageWithDescription) {
        this.rootView = rootView;
        this.buttonGroup = buttonGroup;
        this.imageWithDescription = imageWithDescription;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater size the view from parent's
        // layout params without adding it, so bind always receives the inflated root itself; when
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(LayoutIds.buttonImage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonImageBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so when a lookup returns null and control falls
        // out of this labeled block, id names the missing view; for example, if the button group
        // is found but the image view is not, the message reports viewIdK.
        missingId: {
            id = ViewResourceIds.viewIdLowerH;
            ButtonGroupView buttonGroup = ViewBindings.findChildViewById(rootView, id);
            if (buttonGroup != null) {
                id = ViewResourceIds.viewIdK;
                ImageWithDescriptionView imageWithDescription = ViewBindings.findChildViewById(rootView, id);
                if (imageWithDescription != null) {
                    // The cast throws ClassCastException if the inflated root is not a
                    // FrameLayout.
                    return new ButtonImageBinding((FrameLayout) rootView, buttonGroup, imageWithDescription);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

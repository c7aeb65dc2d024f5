/*
 * Inflates or wraps the image-with-description layout and exposes seven required child views under
 * a ConstraintLayout root. These include a nested ConstraintLayout, an image, title and subtitle
 * text, and a toolbar wrapped in its own binding. inflate builds the view tree and calls bind.
 * bind resolves each id in turn and throws on the first one it cannot find. Because the toolbar is
 * bound in the middle of the sequence, its nested binding is created before the image and text
 * views are checked.
 */
package ui.binding2;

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

import app.resource.ResourceIdsPrimary;
import app.resource.LayoutIds;

import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

public final class ImageDescriptionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under image_description_button, not under a general button id.
     */
    @NonNull
    public final Button actionButton;

    /**
     * A ConstraintLayout inside the root, distinct from rootView; both are typed ConstraintLayout,
     * so the right field must be used.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ToolbarLayoutBinding toolbar;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageWithDescriptionView imageDescription;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    private ImageDescriptionBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button actionButton, @NonNull ConstraintLayout contentLayout,
            @NonNull ToolbarLayoutBinding toolbar, @NonNull ImageView imageView,
            @NonNull ImageWithDescriptionView imageDescription, @NonNull TextView titleText,
            @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.imageView = imageView;
        this.imageDescription = imageDescription;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent: the result is detached and lacks parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageDescriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflate detached, then attach manually when asked; attachToParent set to true with a
        // null parent throws a NullPointerException at addView.
        View root = inflater.inflate(LayoutIds.image_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageDescriptionBinding bind(@NonNull View rootView) {
        int id;
        // The break out of this block skips construction and lands on the error path, carrying the
        // id of the lookup that returned null.
        missingId: {
            id = ResourceIdsPrimary.image_description_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Built as soon as the toolbar view is found. If a later lookup such as image_view
            // then fails, this nested binding is discarded and the missing-view exception is
            // thrown.
            ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

            id = ResourceIdsPrimary.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // Example: with the button, content layout, toolbar and image view present but
            // image_description absent, id holds image_description and the exception names it.
            id = ResourceIdsPrimary.image_description;
            ImageWithDescriptionView imageDescription = ViewBindings.findChildViewById(rootView, id);
            if (imageDescription == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The root cast succeeds only when the layout's top-level view is a ConstraintLayout.
            return new ImageDescriptionBinding((ConstraintLayout) rootView, actionButton,
                    contentLayout, binding_toolbar, imageView, imageDescription, titleText,
                    subtitleText);
        }
        // Converts the failing numeric id into its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

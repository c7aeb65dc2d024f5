/*
 * View binding for a layout whose ConstraintLayout root holds two Buttons, a
 * FragmentContainerView, an image-with-description view, a NestedScrollView and a Toolbar. The
 * inflate() overloads inflate the layout and pass its root to bind(). bind() looks up the six
 * children in a fixed order and either returns a binding holding all of them or throws a
 * NullPointerException naming the first id it could not find.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;
import com.fenretia.wallet.corecomponents.button.Button;

import app.resources.ids.LayoutIds;
import app.resources.ids.ViewIds;

public final class ScrollableButtonsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final ImageWithDescriptionView imageWithDescription;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final Toolbar toolbar;

    private ScrollableButtonsBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull Button primaryButton, @NonNull Button secondaryButton,
                                     @NonNull FragmentContainerView fragmentContainer,
                                     @NonNull ImageWithDescriptionView imageWithDescription,
                                     @NonNull NestedScrollView scrollView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.fragmentContainer = fragmentContainer;
        this.imageWithDescription = imageWithDescription;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollableButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root's layout params are not resolved
        // against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollableButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent lets the inflater build layout params for the root; attachToRoot stays false
        // because addView below attaches it only when asked, and that call needs parent to be
        // non-null.
        View root = inflater.inflate(LayoutIds.scrollableButtons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollableButtonsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The order is primary button, secondary button, fragment container, image, scroll view,
        // toolbar, and id is set before each lookup. The reported id is always the first missing
        // one in that order. For example, with both the scroll view and the toolbar absent, the
        // break happens at ViewIds.scrollView and the toolbar is never searched.
        missingId: {
            id = ViewIds.primaryButton;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = ViewIds.secondaryButton;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = ViewIds.fragmentContainer;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            // The imageWithDescription field is filled from the id scrollableImageWithDescription,
            // not from ViewIds.imageWithDescription.
            id = ViewIds.scrollableImageWithDescription;
            ImageWithDescriptionView imageWithDescription = ViewBindings.findChildViewById(rootView, id);
            if (imageWithDescription == null) {
                break missingId;
            }

            id = ViewIds.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The ConstraintLayout cast happens only after all six lookups succeed, so a root of
            // another type throws ClassCastException instead of the missing-view exception.
            return new ScrollableButtonsBinding((ConstraintLayout) rootView, primaryButton,
                    secondaryButton, fragmentContainer, imageWithDescription, scrollView, toolbar);
        }
        // Turns the numeric id left by the break into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

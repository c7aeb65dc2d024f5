/*
 * View binding for the screen_with_list layout: a ConstraintLayout root holding a button, an image
 * with description, a links label, a recycler view, a nested scroll view, a skeleton view and a
 * title text. inflate creates the view unattached and delegates to bind. bind looks up the seven
 * children in a fixed order and builds the binding only when all of them are present.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding2.IdRes2;
import app.ui.binding2.LayoutRes2;

import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;
import com.fenretia.wallet.components.skeleton.TwoWaySkeletonView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.corecomponents.freeatoms.LinksLabelView;

public final class ScreenWithListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public view field is non-null once bind returns, because bind throws rather than leave
     * one unset.
     */
    @NonNull
    public final Button button;

    @NonNull
    public final ImageWithDescriptionView imageWithDescription;

    @NonNull
    public final LinksLabelView linksLabel;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TwoWaySkeletonView skeletonView;

    @NonNull
    public final TextView titleText;

    private ScreenWithListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button button,
            @NonNull ImageWithDescriptionView imageWithDescription,
            @NonNull LinksLabelView linksLabel,
            @NonNull RecyclerView recyclerView,
            @NonNull NestedScrollView scrollView,
            @NonNull TwoWaySkeletonView skeletonView,
            @NonNull TextView titleText
    ) {
        this.rootView = rootView;
        this.button = button;
        this.imageWithDescription = imageWithDescription;
        this.linksLabel = linksLabel;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.skeletonView = skeletonView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScreenWithListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The view is inflated unattached and added afterwards, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(LayoutRes2.screen_with_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenWithListBinding bind(@NonNull View rootView) {
        // Holds the id of the child view being looked up, so a missing one can be reported.
        int id;
        // The block ends with the return below when all seven children are found. Any null lookup
        // breaks out to the throw after the block, and id is still set to the child that was
        // missing.
        missingId:
        {
            // Lookups run in field order, and only the first missing child is reported. For
            // example, with both links_label and title_text absent, the break happens at
            // links_label, so that is the id in the message.
            id = IdRes2.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = IdRes2.image_with_description;
            ImageWithDescriptionView imageWithDescription = ViewBindings.findChildViewById(rootView, id);
            if (imageWithDescription == null) {
                break missingId;
            }

            id = IdRes2.links_label;
            LinksLabelView linksLabel = ViewBindings.findChildViewById(rootView, id);
            if (linksLabel == null) {
                break missingId;
            }

            id = IdRes2.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = IdRes2.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = IdRes2.skeleton_view;
            TwoWaySkeletonView skeletonView = ViewBindings.findChildViewById(rootView, id);
            if (skeletonView == null) {
                break missingId;
            }

            id = IdRes2.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast only here, after all seven lookups succeed. A root that is not a
            // ConstraintLayout therefore throws ClassCastException instead of the missing-view
            // error.
            return new ScreenWithListBinding(
                    (ConstraintLayout) rootView,
                    button,
                    imageWithDescription,
                    linksLabel,
                    recyclerView,
                    scrollView,
                    skeletonView,
                    titleText
            );
        }
        // Turns the id that failed into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

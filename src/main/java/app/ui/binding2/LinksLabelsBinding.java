/*
 * Inflates or binds a ConstraintLayout that holds two LinksLabelView children, a primary one and a
 * secondary one. inflate creates the view, attaches it only when asked, and hands it to bind. bind
 * finds the primary view first, then the secondary one, and fails fast on the first that is
 * missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resourceids.ResourceIds;
import app.resourceids.ResourceLayouts;

import com.fenretia.wallet.corecomponents.freeatoms.LinksLabelView;

public final class LinksLabelsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinksLabelView primaryLinks;

    @NonNull
    public final LinksLabelView secondaryLinks;

    private LinksLabelsBinding(@NonNull ConstraintLayout rootView,
        @NonNull LinksLabelView primaryLinks, @NonNull LinksLabelView secondaryLinks) {
        this.rootView = rootView;
        this.primaryLinks = primaryLinks;
        this.secondaryLinks = secondaryLinks;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinksLabelsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching and added by hand, so bind always gets the layout root.
        // Passing attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(ResourceLayouts.linksLabels, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinksLabelsBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the first missing view.
        int id;
        missingId: {
            id = ResourceIds.primaryLinks;
            // A primary view that exists but is not a LinksLabelView causes a ClassCastException,
            // not the missing-view exception.
            LinksLabelView primaryLinks = (LinksLabelView) ViewBindings.findChildViewById(rootView, id);
            if (primaryLinks == null) {
                break missingId;
            }

            // This lookup runs only after primaryLinks was found, so a failure here names
            // secondaryLinks.
            id = ResourceIds.secondaryLinks;
            LinksLabelView secondaryLinks = (LinksLabelView) ViewBindings.findChildViewById(rootView, id);
            if (secondaryLinks == null) {
                break missingId;
            }

            // The root cast requires the layout root to be a ConstraintLayout.
            return new LinksLabelsBinding((ConstraintLayout) rootView, primaryLinks, secondaryLinks);
        }
        // The numeric ID is turned into its resource name for the exception message, and an
        // unknown ID makes getResourceName throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the section_header_links layout: a ConstraintLayout root holding a links label and a
 * section header. inflate creates the layout detached, attaches it to parent when asked and passes
 * the root to bind. bind finds the links view first and the header second, then casts the root, so
 * a missing view is reported before a wrong root type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.listitem.SectionHeaderView;
import com.fenretia.wallet.corecomponents.freeatoms.LinksLabelView;

import resources.R;

public final class SectionHeaderLinksBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinksLabelView links;

    @NonNull
    public final SectionHeaderView header;

    private SectionHeaderLinksBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinksLabelView links, @NonNull SectionHeaderView header) {
        this.rootView = rootView;
        this.links = links;
        this.header = header;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SectionHeaderLinksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps parent only as a source of layout params and makes inflate return
        // the layout root. Attaching with true needs a non-null parent.
        View root = inflater.inflate(R.layout.section_header_links, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SectionHeaderLinksBinding bind(@NonNull View rootView) {
        // Look up each required child; the first one missing is reported by its resource name.
        int id;
        missingId: {
            id = R.id.links;
            LinksLabelView links = ViewBindings.findChildViewById(rootView, id);
            if (links == null) {
                break missingId;
            }

            // This lookup is reached only when links exists, so if both views are absent the
            // message names links.
            id = R.id.header;
            SectionHeaderView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            // The cast runs only after both lookups, so a root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new SectionHeaderLinksBinding((ConstraintLayout) rootView, links, header);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds a ConstraintLayout-rooted layout with an icon, a LinksLabelView, a TagView and two text
 * views, and exposes the icon and the second text under a second name as well. inflate creates the
 * layout detached, optionally adds it to the parent, and binds the created root, so getRoot
 * returns the layout's own top view. bind resolves five children by id in order, throws naming the
 * first missing id, and casts the root to ConstraintLayout.
 */
package app.ui.binding4;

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

import app.res.ids.IdResources;
import app.res.ids.LayoutIds;

import com.fenretia.wallet.components.tag.TagView;
import com.fenretia.wallet.corecomponents.freeatoms.LinksLabelView;

public final class TagBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

  /** Same view as {@link #icon}, under the name the view code uses. */
  @NonNull
  public final ImageView ivIcon;

    @NonNull
    public final LinksLabelView links;

    @NonNull
    public final TagView tag;

    /**
     * Filled from the view with id headerText.
     */
    @NonNull
    public final TextView title;

    /**
     * Filled from the view with id subtitle; actionText is the same instance.
     */
    @NonNull
    public final TextView subtitle;

  /** Same view as {@link #subtitle}, under the name the view code uses. */
  @NonNull
  public final TextView actionText;

    private TagBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
            @NonNull LinksLabelView links, @NonNull TagView tag, @NonNull TextView title,
            @NonNull TextView subtitle) {
        this.rootView = rootView;
        this.icon = icon;
        this.ivIcon = icon;
        this.links = links;
        this.tag = tag;
        this.title = title;
        this.subtitle = subtitle;
        this.actionText = subtitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TagBinding2 bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out to the error below.
        int id;
        // id tracks the lookup underway. With icon and links present but no tag view, the break
        // leaves id at IdResources.tag and the message names only that id.
        missingId: {
            id = IdResources.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = IdResources.tagLinksLabel;
            LinksLabelView links = ViewBindings.findChildViewById(rootView, id);
            if (links == null) {
                break missingId;
            }

            id = IdResources.tag;
            TagView tag = ViewBindings.findChildViewById(rootView, id);
            if (tag == null) {
                break missingId;
            }

            id = IdResources.headerText;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = IdResources.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle != null) {

                // The cast requires the root passed to bind to be a ConstraintLayout; otherwise a
                // ClassCastException is thrown after all the lookups have succeeded.
                return new TagBinding2((ConstraintLayout) rootView, icon, links, tag, title,
                        subtitle);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TagBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the new root detached, while parent, when given, still supplies its layout
        // parameters.
        View root = inflater.inflate(LayoutIds.tag2, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding the inflated root rather than parent confines the lookups to this layout's own
        // views.
        return TagBinding2.bind(root);
    }
}

/*
 * Binds the nine views of the detail row layout into final fields: a barrier and a guideline used
 * as constraint helpers, plus the icons, link labels and text views. bind requires every one of
 * them. It looks each up by ID under the root in a fixed order and returns a binding only when all
 * nine are found; otherwise it throws, naming the first ID it could not find. inflate attaches the
 * layout to a parent and binds against that parent, so the binding's root is the parent.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.IdResources;
import app.res.ids.LayoutIds;
import com.fenretia.wallet.components.imageview.StatusImageView;
import com.fenretia.wallet.corecomponents.freeatoms.LinksLabelView;

public final class DetailRowBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Barrier and Guideline are layout helpers, yet bind treats them as required like any visible
     * view.
     */
    @NonNull
    public final Barrier startBarrier;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinksLabelView startLabel;

    @NonNull
    public final LinksLabelView endLabel;

    @NonNull
    public final StatusImageView statusIcon;

    @NonNull
    public final TextView titleText;

    /**
     * Filled from the ID subtitle, while titleText comes from title_text.
     */
    @NonNull
    public final TextView subtitleText;

    private DetailRowBinding(@NonNull View rootView, @NonNull Barrier startBarrier, @NonNull ConstraintLayout layout, @NonNull Guideline guideline, @NonNull ImageView icon, @NonNull LinksLabelView startLabel, @NonNull LinksLabelView endLabel, @NonNull StatusImageView statusIcon, @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.startBarrier = startBarrier;
        this.layout = layout;
        this.guideline = guideline;
        this.icon = icon;
        this.startLabel = startLabel;
        this.endLabel = endLabel;
        this.statusIcon = statusIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailRowBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup just made; when a null check fails, control leaves
        // the labelled block and reaches the throw with that ID.
        int id;
        missingId: {
            id = IdResources.start_barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier != null) {
                id = IdResources.detail_layout;
                ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
                if (cl != null) {
                    id = IdResources.detail_guideline;
                    Guideline guideline = ViewBindings.findChildViewById(rootView, id);
                    if (guideline != null) {
                        id = IdResources.icon;
                        ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
                        if (iv1 != null) {
                            id = IdResources.start_label;
                            LinksLabelView lv1 = ViewBindings.findChildViewById(rootView, id);
                            if (lv1 != null) {
                                id = IdResources.end_label;
                                LinksLabelView lv2 = ViewBindings.findChildViewById(rootView, id);
                                if (lv2 != null) {
                                    id = IdResources.status_icon;
                                    StatusImageView siv = ViewBindings.findChildViewById(rootView, id);
                                    if (siv != null) {
                                        id = IdResources.title_text;
                                        TextView tv1 = ViewBindings.findChildViewById(rootView, id);
                                        if (tv1 != null) {
                                            // Example: if the first eight lookups succeed and only
                                            // this one returns null, id stays IdResources.subtitle
                                            // and the message names the subtitle resource.
                                            id = IdResources.subtitle;
                                            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
                                            if (tv2 != null) {
                                              return new DetailRowBinding(rootView, barrier, cl, guideline, iv1, lv1, lv2, siv, tv1, tv2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static DetailRowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) throw new NullPointerException("parent");

        int id = LayoutIds.detail_row;
        // The two-argument inflate adds the views to parent, so bind searches everything under
        // parent and takes the first match for each ID among parent's children in order.
        inflater.inflate(id, parent);
        return bind(parent);
    }
}

/*
 * Binds the seven views of the summary layout into final fields: a constraint layout, a guideline,
 * an image and four text views. bind finds each by ID under the root in a fixed order and builds
 * the binding only when all seven exist. At the first missing ID it throws with that resource's
 * name. inflate attaches the layout to a parent and binds against that parent.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.IdResources;
import app.res.ids.LayoutIds;

public final class SummaryBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ConstraintLayout layout;

    /**
     * A layout helper, yet required: bind throws if summary_guideline is absent.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView value;

    @NonNull
    public final TextView caption;

    @NonNull
    public final TextView badge;

    private SummaryBinding(@NonNull View rootView, @NonNull ConstraintLayout layout, @NonNull Guideline guideline, @NonNull ImageView image, @NonNull TextView label, @NonNull TextView value, @NonNull TextView caption, @NonNull TextView badge) {
        this.rootView = rootView;
        this.layout = layout;
        this.guideline = guideline;
        this.image = image;
        this.label = label;
        this.value = value;
        this.caption = caption;
        this.badge = badge;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SummaryBinding bind(@NonNull View rootView) {
        // id holds the ID of the lookup in progress; for example, if the layout, guideline and
        // icon are found but title is not, id is IdResources.title when control reaches the throw.
        int id;
        missingId: {
            id = IdResources.summary_layout;
            ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
            if (cl != null) {
                id = IdResources.summary_guideline;
                Guideline gl = ViewBindings.findChildViewById(rootView, id);
                if (gl != null) {
                    // Field names differ from the IDs here: image comes from icon, label from
                    // title, value from summary_value and caption from subtitle.
                    id = IdResources.icon;
                    ImageView iv = ViewBindings.findChildViewById(rootView, id);
                    if (iv != null) {
                        id = IdResources.title;
                        TextView tv1 = ViewBindings.findChildViewById(rootView, id);
                        if (tv1 != null) {
                            id = IdResources.summary_value;
                            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
                            if (tv2 != null) {
                                id = IdResources.subtitle;
                                TextView tv3 = ViewBindings.findChildViewById(rootView, id);
                                if (tv3 != null) {
                                    id = IdResources.badge;
                                    TextView tv4 = ViewBindings.findChildViewById(rootView, id);
                                    if (tv4 != null) {
                                        return new SummaryBinding(rootView, cl, gl, iv, tv1, tv2, tv3, tv4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only if some check failed; leaving the labelled block leads straight to the
            // throw.
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static SummaryBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) throw new NullPointerException("parent");

        int id = LayoutIds.summary;
        // The two-argument inflate attaches to parent, so the binding's root is parent and every
        // lookup searches under it.
        inflater.inflate(id, parent);
        return bind(parent);
    }
}

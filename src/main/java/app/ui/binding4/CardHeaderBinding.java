/*
 * Binds a constraint layout, an image and two text views from the card header layout into final
 * fields. bind checks each ID in order and either builds the binding or throws, naming the first
 * ID it could not find. inflate attaches the layout to a parent and then binds against that
 * parent. The image view is exposed under two field names that refer to one object.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.IdResources;
import app.res.ids.LayoutIds;

public final class CardHeaderBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final AppCompatImageView image;

  /** Same view as {@link #image}, under the name the view code uses. */
  @NonNull
  public final AppCompatImageView ivImage;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView subtitle;

    private CardHeaderBinding(@NonNull View rootView, @NonNull ConstraintLayout layout, @NonNull AppCompatImageView image, @NonNull AppCompatTextView title, @NonNull AppCompatTextView subtitle) {
        this.rootView = rootView;
        this.layout = layout;
        this.image = image;
        // ivImage receives the same object as image, so changes made through either field affect
        // one view.
        this.ivImage = image;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CardHeaderBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup, so after a null result the exception message names
        // that view.
        int id;
        missingId: {
            id = IdResources.header_layout;
            ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
            if (cl != null) {
                // The image is found by the generic ID image, and the text views by title and
                // subtitle.
                id = IdResources.image;
                AppCompatImageView aciv = ViewBindings.findChildViewById(rootView, id);
                if (aciv != null) {
                    id = IdResources.title;
                    AppCompatTextView atv1 = ViewBindings.findChildViewById(rootView, id);
                    if (atv1 != null) {
                        id = IdResources.subtitle;
                        AppCompatTextView atv2 = ViewBindings.findChildViewById(rootView, id);
                        if (atv2 != null) {
                          return new CardHeaderBinding(rootView, cl, aciv, atv1, atv2);
                        }
                    }
                }
            }
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static CardHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) throw new NullPointerException("parent");

        int id = LayoutIds.card_header;
        // Because the inflated views are attached to parent, bind runs over parent and getRoot
        // returns parent.
        inflater.inflate(id, parent);
        return bind(parent);
    }
}

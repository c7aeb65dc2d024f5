/*
 * Binds three text views inside a layout rooted at the given parent. inflate adds the layout's
 * views into that parent and binds parent. bind looks up value_text, secondary_text and label in
 * that order and throws naming the first one absent.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.IdResources;
import app.res.ids.LayoutIds;

public final class TextTripleBinding implements ViewBinding {
    @NonNull
    private final View root;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final TextView tertiaryText;

    private TextTripleBinding(@NonNull View rootView, @NonNull TextView primaryText,
            @NonNull TextView secondaryText, @NonNull TextView tertiaryText) {
        this.root = rootView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static TextTripleBinding bind(@NonNull View rootView) {
        // Holds the current id, so the exception after the block can name the lookup that returned
        // null.
        int id;
        missingId: {
            // Field names differ from the ids: primaryText comes from value_text and tertiaryText
            // from label. A root that has value_text and label but lacks secondary_text throws
            // with secondary_text's name.
            id = IdResources.value_text;
            TextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = IdResources.secondary_text;
            TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            id = IdResources.label;
            TextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
            if (tertiaryText == null) {
                break missingId;
            }

            return new TextTripleBinding(rootView, primaryText, secondaryText, tertiaryText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

    }

    @NonNull
    public static TextTripleBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Rejected up front, since parent receives the inflated views and is then the root passed
        // to bind.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(LayoutIds.text_triple, parent);
        return bind(parent);
    }
}

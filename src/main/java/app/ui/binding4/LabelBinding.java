/*
 * Binds a layout whose single required child is a TextView with id label, and exposes that view
 * under two field names. inflate attaches the views to the given parent and binds against that
 * parent. bind throws, naming the id, if the label is absent.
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

public final class LabelBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView label;

  /** Same view as {@link #label}, under the name the view code uses. */
  @NonNull
  public final TextView tvText;

    private LabelBinding(@NonNull View rootView, @NonNull TextView label) {
        this.rootView = rootView;
        this.label = label;
        this.tvText = label;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LabelBinding bind(@NonNull View rootView) {
        // A missing child breaks out to the error below.
        int id;
        // With only one lookup, the block can only exit with id equal to IdResources.label, so
        // that is the only id the error can name.
        missingId: {
            id = IdResources.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label != null) {

                return new LabelBinding((View) rootView, label);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LabelBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Refuses a null parent, since the views go into it and it serves as the root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(LayoutIds.label, parent);
        return LabelBinding.bind(parent);
    }
}

/*
 * Binds the button-image-list layout to typed fields. inflate builds the view tree from
 * LayoutIds.buttonImageList and passes its root to bind. bind finds the button, image, recycler
 * view and label children by their FlowFormField IDs. The binding stores the root ConstraintLayout
 * and these four children in final fields, set once by the constructor. If any of the four is
 * absent, bind throws rather than return a partial binding.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ralvilor.FlowFormField;
import app.ralvilor.LayoutIds;

import com.fenretia.wallet.corecomponents.button.Button;

public final class ButtonImageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView label;

  private ButtonImageListBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull AppCompatImageView image, @NonNull RecyclerView recyclerView,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.button = button;
    this.image = image;
    this.recyclerView = recyclerView;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the new layout root rather than the
    // parent, so bind gets the view it expects; any attaching is done by hand on the next lines.
    View root = inflater.inflate(LayoutIds.buttonImageList, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null or this call
      // fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonImageListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = FlowFormField.buttonId;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = FlowFormField.buttonImageId;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = FlowFormField.recyclerViewId;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = FlowFormField.labelId;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of any other type throws
      // ClassCastException here.
      return new ButtonImageListBinding((ConstraintLayout) rootView, button, image, recyclerView,
          label);
    }
    // Reached only through a break, so id holds the first child ID that was not found; for
    // example, if the other three are present, it is labelId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a list item view and a check image view under a LinearLayout root. inflate creates the
 * tree and hands it to bind. bind requires both views. It returns the binding when both are found;
 * otherwise it throws NullPointerException with the name of the first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.listitem.GenericListItemView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for image_list_item.xml: the views the callers use, looked up by id.
 */
public final class ImageListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GenericListItemView item;

  @NonNull
  public final ImageView ivCheck;

  /**
   * Private: bind calls this only after both lookups have returned non-null views.
   */
  private ImageListItemBinding(@NonNull LinearLayout rootView, @NonNull GenericListItemView item, @NonNull ImageView ivCheck) {
    this.rootView = rootView;
    this.item = item;
    this.ivCheck = ivCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by the inflater; attachToParent adds it afterwards and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.image_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item;
      // Searched among the root's descendants; the root itself is not matched.
      GenericListItemView item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      // ivCheck is a plain ImageView; a view with this id but another type fails with
      // ClassCastException at this assignment.
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ImageListItemBinding((LinearLayout) rootView, item, ivCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

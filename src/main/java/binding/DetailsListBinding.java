/*
 * View binding for details_list.xml, whose root is a LinearLayout holding a title, three
 * DetailsListItemView rows and two divider views. inflate builds the view tree and passes its root
 * to bind. bind looks up each child by id and fails on the first one that is absent. The resulting
 * object only keeps the found views for callers.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.listitem.DetailsListItemView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for details_list.xml: the views the callers use, looked up by id.
 */
public final class DetailsListBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts it to LinearLayout, so a root of any other type throws
   * ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerFirst;

  @NonNull
  public final View dividerSecond;

  @NonNull
  public final DetailsListItemView itemFirst;

  @NonNull
  public final DetailsListItemView itemSecond;

  @NonNull
  public final DetailsListItemView itemThird;

  @NonNull
  public final TextView titleText;

  private DetailsListBinding(@NonNull LinearLayout rootView, @NonNull View dividerFirst, @NonNull View dividerSecond, @NonNull DetailsListItemView itemFirst, @NonNull DetailsListItemView itemSecond, @NonNull DetailsListItemView itemThird, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.dividerFirst = dividerFirst;
    this.dividerSecond = dividerSecond;
    this.itemFirst = itemFirst;
    this.itemSecond = itemSecond;
    this.itemThird = itemThird;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so the root gets layout params from it, but never lets the inflater
    // attach it. Attaching is done by addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.details_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order, and id always holds the one being tried, so after a break it
   * names the missing view. For example, a layout without itemSecond fails with that resource name
   * even though dividerFirst, dividerSecond and itemFirst were found.
   */
  @NonNull
  public static DetailsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dividerFirst;
      View dividerFirst = ViewBindings.findChildViewById(rootView, id);
      if (dividerFirst == null) {
        break missingId;
      }

      id = R.id.dividerSecond;
      View dividerSecond = ViewBindings.findChildViewById(rootView, id);
      if (dividerSecond == null) {
        break missingId;
      }

      id = R.id.itemFirst;
      DetailsListItemView itemFirst = ViewBindings.findChildViewById(rootView, id);
      if (itemFirst == null) {
        break missingId;
      }

      id = R.id.itemSecond;
      DetailsListItemView itemSecond = ViewBindings.findChildViewById(rootView, id);
      if (itemSecond == null) {
        break missingId;
      }

      id = R.id.itemThird;
      DetailsListItemView itemThird = ViewBindings.findChildViewById(rootView, id);
      if (itemThird == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DetailsListBinding((LinearLayout) rootView, dividerFirst, dividerSecond, itemFirst, itemSecond, itemThird, titleText);
    }
    // Reached only through break missingId. The thrown NullPointerException carries the full
    // resource name of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

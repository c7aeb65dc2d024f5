/*
 * Gives typed access to the activity_renta_nex_details layout: a LinearLayout root and nine
 * required children, namely four TextViews, two ImageViews, a TagView, a Button and a
 * ListItemAutoHeightView. inflate creates the tree and hands it to bind, which looks the children
 * up one at a time in the same order the constructor takes them. Lookup stops at the first id it
 * cannot find, so a caller either gets a binding with every field set or an exception naming the
 * missing view.
 */
package com.fenretia.wallet.rentanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.gui.components.listitem.ListItemAutoHeightView;
import com.fenretia.wallet.components.tag.TagView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_renta_nex_details.xml: the views the callers use, looked up by id.
 */
public final class ActivityRentaNexDetailsBinding implements ViewBinding {
  /**
   * Reached only through getRoot, already typed as LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView leadingImage;

  @NonNull
  public final TagView tagView;

  @NonNull
  public final Button button;

  @NonNull
  public final ListItemAutoHeightView listItem;

  @NonNull
  public final ImageView trailingImage;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView valueText;

  private ActivityRentaNexDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView footerText, @NonNull TextView labelText, @NonNull ImageView leadingImage, @NonNull TagView tagView, @NonNull Button button, @NonNull ListItemAutoHeightView listItem, @NonNull ImageView trailingImage, @NonNull TextView headerText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.footerText = footerText;
    this.labelText = labelText;
    this.leadingImage = leadingImage;
    this.tagView = tagView;
    this.button = button;
    this.listItem = listItem;
    this.trailingImage = trailingImage;
    this.headerText = headerText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRentaNexDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout parameters from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRentaNexDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_renta_nex_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRentaNexDetailsBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when the block is left by a break it holds the id that
    // failed.
    int id;
    missingId: {
      id = R.id.footerText;
      // findChildViewById searches below the root, not the root itself, and returns null when no
      // view carries the id.
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.leadingImage;
      ImageView leadingImage = ViewBindings.findChildViewById(rootView, id);
      if (leadingImage == null) {
        break missingId;
      }

      id = R.id.tagView;
      TagView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.listItem;
      ListItemAutoHeightView listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }

      id = R.id.trailingImage;
      ImageView trailingImage = ViewBindings.findChildViewById(rootView, id);
      if (trailingImage == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityRentaNexDetailsBinding((LinearLayout) rootView, footerText, labelText, leadingImage, tagView, button, listItem, trailingImage, headerText, valueText);
    }
    // Example: if the first eight views exist but valueText does not, id is R.id.valueText here
    // and the exception message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the status-item layout: bind searches under the root for the status image, title, subtitle
 * and detail views in that order, and returns a binding only when all four exist. The first absent
 * view ends the search, and its resource name goes into a NullPointerException.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.layout.R;

import com.fenretia.wallet.components.imageview.StatusImageView;

public final class StatusItemBinding implements ViewBinding {
  @NonNull
  public final TextView detailText;

  @NonNull
  public final StatusImageView statusIcon;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private StatusItemBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull StatusImageView statusIcon,
      @NonNull TextView titleText,
      @NonNull TextView subtitleText,
      @NonNull TextView detailText
  ) {
    this.rootView = rootView;
    this.statusIcon = statusIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent gives layout parameters only; attachToParent true then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_status_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first; breaking out of this labeled block jumps to the throw with id
    // naming the missing view.
    missingId: {
      id = R.id.status_image;
      StatusImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }
      id = R.id.status_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.status_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.status_detail;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }
      // A root that is not a ConstraintLayout fails with ClassCastException here, after all
      // lookups have passed.
      return new StatusItemBinding((ConstraintLayout) rootView, statusIcon, titleText,
          subtitleText, detailText);
    }
    // getResourceName gives the package:type/name form, for example the status_detail entry if
    // only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the overview-card layout: the root ConstraintLayout is cast once and kept as both the root
 * and the container field. Four child views are then found by ID in order: end icon, start icon,
 * subtitle and title. The first missing one triggers a NullPointerException naming its resource
 * ID.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.layout.R;

public final class OverviewCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private OverviewCardBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container,
      @NonNull ImageView iconEnd,
      @NonNull ImageView iconStart,
      @NonNull TextView subtitleText,
      @NonNull TextView titleText
  ) {
    this.rootView = rootView;
    this.container = container;
    this.iconEnd = iconEnd;
    this.iconStart = iconStart;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverviewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only shapes layout parameters; attachToParent true requires a
    // non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.layout_overview_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverviewCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout is also exposed as the container view.
      ConstraintLayout container = (ConstraintLayout) rootView;
      // Each step writes id before the search, so a break reports the view that failed.
      id = R.id.icon_end;
      ImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }
      id = R.id.icon_start;
      ImageView iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }
      id = R.id.overview_card_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.overview_card_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // The root is cast a second time here; both casts yield the same object as container.
      return new OverviewCardBinding((ConstraintLayout) rootView, container, iconEnd, iconStart, subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout with a ConstraintLayout root that must contain a card view, a guideline and a
 * separator. `bind` looks them up in that order and stops at the first one missing, throwing with
 * that view's resource name. The binding is built only when all three are found.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.card.CardWithContainerView;

import app.resources6.LayoutIds;
import app.resources6.ViewResourceIds;

public final class CardGuidelineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CardWithContainerView cardView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View separator;

  private CardGuidelineBinding(@NonNull ConstraintLayout root,
      @NonNull CardWithContainerView cardView, @NonNull Guideline guideline,
      @NonNull View separator) {
    this.root = root;
    this.cardView = cardView;
    this.guideline = guideline;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CardGuidelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout params. The view is attached by hand when
    // `attachToParent` is true, so a null parent is allowed only when it is false.
    View root = inflater.inflate(LayoutIds.cardGuideline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardGuidelineBinding bind(@NonNull View rootView) {
    int id;
    // `id` is reassigned before each lookup, so after a break it still names the failed view.
    // Example: card found but guideline missing leaves `id` equal to `ViewResourceIds.guideline`,
    // and the separator is never searched.
    missingId: {
      id = ViewResourceIds.cardView;
      CardWithContainerView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ViewResourceIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewResourceIds.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all three children were found.
      return new CardGuidelineBinding((ConstraintLayout) rootView, cardView, guideline, separator);
    }
    // Reached only through a break; the message holds the resource name of the single ID that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to five child views of one inflated layout, so callers can use them
 * without their own id lookups. inflate creates the view and hands it to bind. bind looks up each
 * required child in a fixed order and fails on the first one that is absent. Unlike data bindings,
 * it keeps no variables and does not tag the root, so each bind call builds a new object.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.card.CardWithContainerView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for item_stage.xml: the views the callers use, looked up by id.
 */
public final class ItemStageBinding implements ViewBinding {
  /**
   * The root as a LinearLayout, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The child views are public, final and non-null once bind has succeeded.
   */
  @NonNull
  public final CardWithContainerView card;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivChevron;

  @NonNull
  public final TextView stageTitle;

  @NonNull
  public final Toolbar titleView;

  /**
   * Private, so bind is the only way to get an instance, after every view has been found.
   */
  private ItemStageBinding(@NonNull LinearLayout rootView, @NonNull CardWithContainerView card, @NonNull ConstraintLayout container, @NonNull ImageView ivChevron, @NonNull TextView stageTitle, @NonNull Toolbar titleView) {
    this.rootView = rootView;
    this.card = card;
    this.container = container;
    this.ivChevron = ivChevron;
    this.stageTitle = stageTitle;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent supplies layout params; attaching is done by hand when
    // requested.
    View root = inflater.inflate(R.layout.item_stage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStageBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: each lookup that finds nothing breaks out with id still holding the
    // missing view's id. For example, if card and container are found but ivChevron is not, id is
    // R.id.ivChevron and the error names that resource.
    missingId: {
      // Assigning id before each lookup keeps the error message accurate for whichever view is
      // missing.
      id = R.id.card;
      CardWithContainerView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ivChevron;
      ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      id = R.id.stageTitle;
      TextView stageTitle = ViewBindings.findChildViewById(rootView, id);
      if (stageTitle == null) {
        break missingId;
      }

      id = R.id.titleView;
      Toolbar titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ItemStageBinding((LinearLayout) rootView, card, container, ivChevron, stageTitle, titleView);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a ConstraintLayout-rooted screen with four CardWithDisclaimerView cards, a RelativeLayout
 * loading container, a TwoWaySkeletonView, an included toolbar and a FragmentContainerView.
 * inflate creates the views and calls bind, which looks each child up by ID in a fixed order and
 * either builds a binding holding all of them or throws naming the first absent one. The toolbar
 * is kept as its own nested binding rather than a plain view, so callers reach its children
 * through the toolbar field.
 */
package app.databinding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.card.CardWithDisclaimerView;
import com.fenretia.wallet.components.skeleton.TwoWaySkeletonView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

public final class CardListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardWithDisclaimerView firstCard;

  @NonNull
  public final CardWithDisclaimerView secondCard;

  @NonNull
  public final CardWithDisclaimerView thirdCard;

  @NonNull
  public final CardWithDisclaimerView fourthCard;

  @NonNull
  public final RelativeLayout loadingContainer;

  @NonNull
  public final TwoWaySkeletonView skeletonView;

  /**
   * Nested binding for the included toolbar layout, built in bind from the view found under the
   * include's ID.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private CardListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardWithDisclaimerView firstCard, @NonNull CardWithDisclaimerView secondCard,
      @NonNull CardWithDisclaimerView thirdCard, @NonNull CardWithDisclaimerView fourthCard,
      @NonNull RelativeLayout loadingContainer, @NonNull TwoWaySkeletonView skeletonView,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.fourthCard = fourthCard;
    this.loadingContainer = loadingContainer;
    this.skeletonView = skeletonView;
    this.toolbar = toolbar;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is left
   * detached.
   */
  @NonNull
  public static CardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true the inflater would return
    // parent instead of the layout root that bind needs; addView below does the attaching and then
    // needs a non-null parent.
    View root = inflater.inflate(2131624203, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported by name if that view is missing.
    int id;
    // IDs are checked in ascending order; the first null breaks out and later views are not looked
    // up at all.
    missingId: {
      id = 2131428033;
      CardWithDisclaimerView firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = 2131428035;
      CardWithDisclaimerView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = 2131428036;
      CardWithDisclaimerView thirdCard = ViewBindings.findChildViewById(rootView, id);
      if (thirdCard == null) {
        break missingId;
      }

      id = 2131428037;
      CardWithDisclaimerView fourthCard = ViewBindings.findChildViewById(rootView, id);
      if (fourthCard == null) {
        break missingId;
      }

      id = 2131429029;
      RelativeLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = 2131429786;
      TwoWaySkeletonView skeletonView = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView == null) {
        break missingId;
      }

      id = 2131429892;
      // Found as a plain View because the field stores a ToolbarLayoutBinding, which is created
      // from this view on the next step.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = 2131430415;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Runs only after all eight children were found; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new CardListBinding((ConstraintLayout) rootView, firstCard, secondCard, thirdCard,
          fourthCard, loadingContainer, skeletonView, binding_toolbar, fragmentContainer);
    }
    // Reached only by a break, with id holding the ID that returned null; getResourceName converts
    // it into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

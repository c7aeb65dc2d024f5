/*
 * Binds a scrolling card screen whose root is a ScrollView. inflate builds the tree from
 * R.layout.scroll_cards, and bind resolves the children by id into public final fields. The
 * children include seven CardView fields, two FragmentContainerView hosts and a
 * TwoWaySkeletonView, and scrollContent is the root itself rather than a child. Callers use these
 * references after bind returns; the class holds no state beyond them.
 */
package app.databinding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.card.CardView;
import com.fenretia.wallet.components.skeleton.TwoWaySkeletonView;

public final class ScrollCardsBinding implements ViewBinding {
  /**
   * The root is exposed through getRoot() and also through scrollContent, since bind passes the
   * same view for both.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView firstCard;

  @NonNull
  public final CardView secondCard;

  @NonNull
  public final CardView thirdCard;

  @NonNull
  public final CardView fourthCard;

  @NonNull
  public final CardView fifthCard;

  @NonNull
  public final CardView sixthCard;

  @NonNull
  public final CardView seventhCard;

  /**
   * Both fragment hosts are only exposed here; the binding adds no fragments to them itself.
   */
  @NonNull
  public final FragmentContainerView firstFragment;

  @NonNull
  public final FragmentContainerView secondFragment;

  /**
   * This is a ConstraintLayout Group helper. It is looked up like any other child and is required,
   * so a layout without it makes bind throw.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final View divider;

  /**
   * This is the same object as the private root: bind fills it by casting rootView, so it is not a
   * separate nested ScrollView.
   */
  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final TwoWaySkeletonView skeleton;

  @NonNull
  public final TextView titleText;

  private ScrollCardsBinding(@NonNull ScrollView rootView, @NonNull CardView firstCard,
      @NonNull CardView secondCard, @NonNull CardView thirdCard, @NonNull CardView fourthCard,
      @NonNull CardView fifthCard, @NonNull CardView sixthCard, @NonNull CardView seventhCard,
      @NonNull FragmentContainerView firstFragment, @NonNull FragmentContainerView secondFragment,
      @NonNull Group group, @NonNull View divider, @NonNull ScrollView scrollContent,
      @NonNull TwoWaySkeletonView skeleton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.fourthCard = fourthCard;
    this.fifthCard = fifthCard;
    this.sixthCard = sixthCard;
    this.seventhCard = seventhCard;
    this.firstFragment = firstFragment;
    this.secondFragment = secondFragment;
    this.group = group;
    this.divider = divider;
    this.scrollContent = scrollContent;
    this.skeleton = skeleton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root for bind; attaching is
    // done afterwards by addView. A true flag requires a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.scroll_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollCardsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    // Each step stores the id before searching, so a break leaves id naming the view that was not
    // found. Views are checked in the order written, and only the first missing one is reported.
    missingId: {
      id = R.id.firstCard;
      CardView firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = R.id.secondCard;
      CardView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = R.id.thirdCard;
      CardView thirdCard = ViewBindings.findChildViewById(rootView, id);
      if (thirdCard == null) {
        break missingId;
      }

      id = R.id.fourthCard;
      CardView fourthCard = ViewBindings.findChildViewById(rootView, id);
      if (fourthCard == null) {
        break missingId;
      }

      id = R.id.fifthCard;
      CardView fifthCard = ViewBindings.findChildViewById(rootView, id);
      if (fifthCard == null) {
        break missingId;
      }

      id = R.id.sixthCard;
      CardView sixthCard = ViewBindings.findChildViewById(rootView, id);
      if (sixthCard == null) {
        break missingId;
      }

      id = R.id.seventhCard;
      CardView seventhCard = ViewBindings.findChildViewById(rootView, id);
      if (seventhCard == null) {
        break missingId;
      }

      id = R.id.firstFragment;
      FragmentContainerView firstFragment = ViewBindings.findChildViewById(rootView, id);
      if (firstFragment == null) {
        break missingId;
      }

      id = R.id.secondFragment;
      FragmentContainerView secondFragment = ViewBindings.findChildViewById(rootView, id);
      if (secondFragment == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast happens partway through the lookups. A root that is not a ScrollView throws
      // ClassCastException here, after the eleven earlier children were found and before skeleton
      // and titleText are checked.
      ScrollView scrollContent = (ScrollView) rootView;

      id = R.id.skeleton;
      TwoWaySkeletonView skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast again here and given to the constructor as rootView, while scrollContent
      // carries the earlier cast of the same object.
      return new ScrollCardsBinding((ScrollView) rootView, firstCard, secondCard, thirdCard,
          fourthCard, fifthCard, sixthCard, seventhCard, firstFragment, secondFragment, group,
          divider, scrollContent, skeleton, titleText);
    }
    // This is reached only through a break. For example, if titleText is the only missing view, id
    // still holds R.id.titleText, and the message ends with its resource name in
    // package:id/titleText form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

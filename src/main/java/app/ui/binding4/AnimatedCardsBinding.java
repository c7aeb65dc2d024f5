/*
 * Binds a layout of four cards, two motion layouts, four text switchers, two barriers and several
 * labels to typed fields. bind looks up each required child of a given root by id in a fixed order
 * and throws on the first one that is absent. inflate inflates the layout into a parent and then
 * binds that parent. Several views are exposed twice: the constructor sets a second field to the
 * same object, so either name reaches one view.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.IdResources;
import app.res.ids.LayoutIds;

/**
 * Instances come only from bind, because the constructor is private; every public field is final
 * and non-null once built.
 */
public final class AnimatedCardsBinding implements ViewBinding {
  /**
   * The view bind was called with; when built through inflate this is the parent passed in, not a
   * view created from the layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Looked up by IdResources.cardsBarrier, while barrier2 comes from IdResources.textBarrier.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final CardView card1;

  /** Same view as {@link #card1}, under the name the view code uses. */
  @NonNull
  public final CardView cvBtnLeft;

  @NonNull
  public final CardView card2;

  /** Same view as {@link #card2}, under the name the view code uses. */
  @NonNull
  public final CardView cvBtnMiddle;

  @NonNull
  public final CardView card3;

  /** Same view as {@link #card3}, under the name the view code uses. */
  @NonNull
  public final CardView cvBtnRight;

  /**
   * The only card without an alias; motionLayout2, switcher4 and label1 to label4 likewise have
   * none.
   */
  @NonNull
  public final CardView card4;

  @NonNull
  public final ConstraintLayout contentLayout;

  /** Same view as {@link #contentLayout}, under the name the view code uses. */
  @NonNull
  public final ConstraintLayout headerRow;

  @NonNull
  public final MotionLayout motionLayout1;

  /** Same view as {@link #motionLayout1}, under the name the view code uses. */
  @NonNull
  public final MotionLayout mlPercentages;

  @NonNull
  public final MotionLayout motionLayout2;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final TextSwitcher switcher1;

  /** Same view as {@link #switcher1}, under the name the view code uses. */
  @NonNull
  public final TextSwitcher tsBtnLeft;

  @NonNull
  public final TextSwitcher switcher2;

  /** Same view as {@link #switcher2}, under the name the view code uses. */
  @NonNull
  public final TextSwitcher tsBtnMiddle;

  @NonNull
  public final TextSwitcher switcher3;

  /** Same view as {@link #switcher3}, under the name the view code uses. */
  @NonNull
  public final TextSwitcher tsBtnRight;

  @NonNull
  public final TextSwitcher switcher4;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  /**
   * Found by IdResources.valueLabel rather than by an id named after the field.
   */
  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  /** Same view as {@link #label5}, under the name the view code uses. */
  @NonNull
  public final TextView btnTitle;

  /**
   * Takes each distinct view once and fills both the primary field and any alias from the same
   * argument, so an alias and its primary always hold one reference.
   */
  private AnimatedCardsBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull TextView badgeText, @NonNull CardView card1, @NonNull CardView card2,
      @NonNull CardView card3, @NonNull CardView card4, @NonNull ConstraintLayout contentLayout,
      @NonNull MotionLayout motionLayout1, @NonNull MotionLayout motionLayout2,
      @NonNull Barrier barrier2, @NonNull TextSwitcher switcher1, @NonNull TextSwitcher switcher2,
      @NonNull TextSwitcher switcher3, @NonNull TextSwitcher switcher4, @NonNull TextView label1,
      @NonNull TextView label2, @NonNull TextView label3, @NonNull TextView label4,
      @NonNull TextView label5) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.badgeText = badgeText;
    this.card1 = card1;
    // The alias receives the same reference as card1; the other alias assignments below follow
    // this pattern.
    this.cvBtnLeft = card1;
    this.card2 = card2;
    this.cvBtnMiddle = card2;
    this.card3 = card3;
    this.cvBtnRight = card3;
    this.card4 = card4;
    this.contentLayout = contentLayout;
    this.headerRow = contentLayout;
    this.motionLayout1 = motionLayout1;
    this.mlPercentages = motionLayout1;
    this.motionLayout2 = motionLayout2;
    this.barrier2 = barrier2;
    this.switcher1 = switcher1;
    this.tsBtnLeft = switcher1;
    this.switcher2 = switcher2;
    this.tsBtnMiddle = switcher2;
    this.switcher3 = switcher3;
    this.tsBtnRight = switcher3;
    this.switcher4 = switcher4;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.btnTitle = label5;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Runs the lookups in the order of the constructor's parameters, and id always holds the last id
   * tried. Example: if card1 and card2 are found but card3 is not, id is IdResources.card3 at the
   * break, and the exception text ends with that id's resource name.
   */
  @NonNull
  public static AnimatedCardsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets every failed lookup jump to the shared throw below with a single
    // break.
    missingId: {
      id = IdResources.cardsBarrier;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id, which is what every check below tests.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = IdResources.badgeText;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = IdResources.card1;
      CardView card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = IdResources.card2;
      CardView card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = IdResources.card3;
      CardView card3 = ViewBindings.findChildViewById(rootView, id);
      if (card3 == null) {
        break missingId;
      }

      id = IdResources.card4;
      CardView card4 = ViewBindings.findChildViewById(rootView, id);
      if (card4 == null) {
        break missingId;
      }

      id = IdResources.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = IdResources.motionLayout1;
      MotionLayout motionLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout1 == null) {
        break missingId;
      }

      id = IdResources.motionLayout2;
      MotionLayout motionLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout2 == null) {
        break missingId;
      }

      id = IdResources.textBarrier;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = IdResources.switcher1;
      TextSwitcher switcher1 = ViewBindings.findChildViewById(rootView, id);
      if (switcher1 == null) {
        break missingId;
      }

      id = IdResources.switcher2;
      TextSwitcher switcher2 = ViewBindings.findChildViewById(rootView, id);
      if (switcher2 == null) {
        break missingId;
      }

      id = IdResources.switcher3;
      TextSwitcher switcher3 = ViewBindings.findChildViewById(rootView, id);
      if (switcher3 == null) {
        break missingId;
      }

      id = IdResources.switcher4;
      TextSwitcher switcher4 = ViewBindings.findChildViewById(rootView, id);
      if (switcher4 == null) {
        break missingId;
      }

      id = IdResources.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = IdResources.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = IdResources.label3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = IdResources.valueLabel;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = IdResources.label5;
      TextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed, so no partly filled binding is ever
      // returned.
      return new AnimatedCardsBinding(rootView, barrier, badgeText, card1, card2, card3, card4,
          contentLayout, motionLayout1, motionLayout2, barrier2, switcher1, switcher2, switcher3,
          switcher4, label1, label2, label3, label4, label5);
    }
    // Reached only through a break, so id is the one that failed; getResourceName turns it into a
    // package:type/name string and itself throws Resources.NotFoundException if the id has no
    // resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The two-argument inflate attaches the result because parent is non-null, and then parent
   * itself is bound. The returned binding's root is therefore parent, and each lookup searches all
   * of parent's descendants, including views it held before.
   */
  @NonNull
  public static AnimatedCardsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this check makes a null parent fail with the message
    // "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.animatedCards, parent);
    return AnimatedCardsBinding.bind(parent);
  }
}

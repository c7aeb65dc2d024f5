/*
 * Binds a layout whose root is a ConstraintLayout holding two team logos and two jerseys, an
 * outcome indicator, a divider, layout helpers and six texts. inflate creates a standalone root,
 * adds it to the parent only when asked, and binds that root. getRoot therefore returns the
 * layout's own top view, typed as ConstraintLayout. bind checks sixteen ids in order and throws
 * naming the first missing one.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.listitem.sport.JerseyView;
import com.fenretia.wallet.components.snowflakes.matchdetails.OutcomeIndicatorView;
import com.fenretia.wallet.corecomponents.divider.DividerView;

import app.res.ids.IdResources;
import app.res.ids.LayoutIds;

public final class MatchDetailBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so bind must receive a view of that class or its final cast fails.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by IdResources.matchBarrier.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final DividerView divider;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView teamLogo1;

  @NonNull
  public final ImageView teamLogo2;

  @NonNull
  public final JerseyView jersey1;

  @NonNull
  public final JerseyView jersey2;

  @NonNull
  public final OutcomeIndicatorView outcomeIndicator;

  @NonNull
  public final LinearLayout detailsLayout;

  /**
   * Found by IdResources.matchTitle, not by IdResources.title.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView odds;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView time;

  private MatchDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout container, @NonNull DividerView divider,
      @NonNull Guideline guideline, @NonNull ImageView teamLogo1, @NonNull ImageView teamLogo2,
      @NonNull JerseyView jersey1, @NonNull JerseyView jersey2,
      @NonNull OutcomeIndicatorView outcomeIndicator, @NonNull LinearLayout detailsLayout,
      @NonNull TextView title, @NonNull TextView subtitle, @NonNull TextView score,
      @NonNull TextView odds, @NonNull TextView status, @NonNull TextView time) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.container = container;
    this.divider = divider;
    this.guideline = guideline;
    this.teamLogo1 = teamLogo1;
    this.teamLogo2 = teamLogo2;
    this.jersey1 = jersey1;
    this.jersey2 = jersey2;
    this.outcomeIndicator = outcomeIndicator;
    this.detailsLayout = detailsLayout;
    this.title = title;
    this.subtitle = subtitle;
    this.score = score;
    this.odds = odds;
    this.status = status;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Takes a plain View, whose class is checked only by the cast after all sixteen lookups pass, so
   * a missing child is reported before a wrong root type would be.
   */
  @NonNull
  public static MatchDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById searches the descendants of rootView and returns null for an absent id,
      // which triggers the break.
      id = IdResources.matchBarrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = IdResources.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = IdResources.divider;
      DividerView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = IdResources.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = IdResources.teamLogo1;
      ImageView teamLogo1 = ViewBindings.findChildViewById(rootView, id);
      if (teamLogo1 == null) {
        break missingId;
      }

      id = IdResources.teamLogo2;
      ImageView teamLogo2 = ViewBindings.findChildViewById(rootView, id);
      if (teamLogo2 == null) {
        break missingId;
      }

      id = IdResources.jersey1;
      JerseyView jersey1 = ViewBindings.findChildViewById(rootView, id);
      if (jersey1 == null) {
        break missingId;
      }

      id = IdResources.jersey2;
      JerseyView jersey2 = ViewBindings.findChildViewById(rootView, id);
      if (jersey2 == null) {
        break missingId;
      }

      id = IdResources.outcomeIndicator;
      OutcomeIndicatorView outcomeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (outcomeIndicator == null) {
        break missingId;
      }

      id = IdResources.detailsLayout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = IdResources.matchTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = IdResources.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = IdResources.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = IdResources.odds;
      TextView odds = ViewBindings.findChildViewById(rootView, id);
      if (odds == null) {
        break missingId;
      }

      id = IdResources.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = IdResources.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout; rootView itself,
      // not a child, becomes the binding's root.
      return new MatchDetailBinding((ConstraintLayout) rootView, barrier, container, divider,
          guideline, teamLogo1, teamLogo2, jersey1, jersey2, outcomeIndicator, detailsLayout, title,
          subtitle, score, odds, status, time);
    }
    // Only a break reaches this point, so id names the failed lookup. Example: with divider
    // missing, the message carries the resource name of IdResources.divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * parent may be null here, because with attachToRoot false it only supplies layout params to the
   * inflated root; attaching is left to the flag.
   */
  @NonNull
  public static MatchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, and that root
    // is what bind needs.
    View root = inflater.inflate(LayoutIds.matchDetail, parent, false);
    if (attachToParent) {
      // Adds the root as parent's last child; parent must be non-null whenever attachToParent is
      // true.
      parent.addView(root);
    }
    // Binds the new root whether or not it was attached.
    return bind(root);
  }
}

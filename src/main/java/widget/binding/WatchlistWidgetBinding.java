/*
 * A view binding whose root is a ConstraintLayout holding two CardViews, a RoundedListView and a
 * TitledProgressBarView. inflate builds the layout given by AdditionalDetailsContract.widgetLayout
 * without attaching it, adds it to the parent only on request, and then calls bind. bind looks up
 * each child by an id from EvmeBexPreviewUiMapper. It stops at the first missing view and throws a
 * NullPointerException that names that id, so a binding that exists always has all four views.
 */
package widget.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.carddetails.AdditionalDetailsContract;
import app.carddetails.EvmeBexPreviewUiMapper;

import com.fenretia.wallet.components.card.CardView;
import com.fenretia.wallet.components.listitem.withbackground.RoundedListView;
import com.fenretia.wallet.components.progressbar.TitledProgressBarView;

/**
 * View binding that connects the layout's views having ids with properties.
 *
 * @see ViewBinding
 */
public final class WatchlistWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView firstCard;

  @NonNull
  public final CardView secondCard;

  @NonNull
  public final RoundedListView listView;

  @NonNull
  public final TitledProgressBarView progressBar;

  /**
   * Private, so that instances come only from bind, after every view has been found.
   */
  private WatchlistWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView firstCard, @NonNull CardView secondCard,
      @NonNull RoundedListView listView, @NonNull TitledProgressBarView progressBar) {
    this.rootView = rootView;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.listView = listView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchlistWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without adding the view. addView is then
    // done by hand, which means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(AdditionalDetailsContract.widgetLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchlistWidgetBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error message.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the view that
    // failed. A successful run returns from inside the block and never reaches the throw below.
    missingId: {
      id = EvmeBexPreviewUiMapper.firstCardId;
      CardView firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = EvmeBexPreviewUiMapper.secondCardId;
      CardView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = EvmeBexPreviewUiMapper.listId;
      RoundedListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = EvmeBexPreviewUiMapper.progressId;
      TitledProgressBarView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // all four children were found.
      return new WatchlistWidgetBinding((ConstraintLayout) rootView, firstCard, secondCard,
          listView, progressBar);
    }
    // Turns the failing id into its resource name for the message. For example, if only the second
    // card is absent, id still holds secondCardId and that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

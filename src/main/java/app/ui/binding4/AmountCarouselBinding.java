/*
 * Binds the amount carousel layout to typed fields: two amount views, two currency views, a
 * carousel and a container. bind checks six ids in a fixed order and builds the instance only when
 * every one is found; otherwise it throws, naming the first absent id. inflate adds the layout to
 * a parent and then binds that parent. Some views are reachable under two field names that point
 * at one object.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.IdResources;
import app.res.ids.LayoutIds;

import com.fenretia.wallet.components.balance.AmountView;
import com.fenretia.wallet.components.carousel.CarouselView;
import com.fenretia.wallet.components.currency.CurrencyView;

public final class AmountCarouselBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AmountView amountFirst;

  /** Same view as {@link #amountFirst}, under the name the view code uses. */
  @NonNull
  public final AmountView avAmountOne;

  @NonNull
  public final AmountView amountSecond;

  /** Same view as {@link #amountSecond}, under the name the view code uses. */
  @NonNull
  public final AmountView avAmountTwo;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CarouselView carousel;

  @NonNull
  public final CurrencyView currencyFirst;

  /** Same view as {@link #currencyFirst}, under the name the view code uses. */
  @NonNull
  public final CurrencyView cvCurrencyOne;

  @NonNull
  public final CurrencyView currencySecond;

  /** Same view as {@link #currencySecond}, under the name the view code uses. */
  @NonNull
  public final CurrencyView cvCurrencyTwo;

  /**
   * Takes only the seven distinct views and fills each alias field from the same argument as its
   * partner, so amountFirst and avAmountOne are one object and a change made through either name
   * shows in both.
   */
  private AmountCarouselBinding(@NonNull View rootView, @NonNull AmountView amountFirst,
      @NonNull AmountView amountSecond, @NonNull ConstraintLayout container,
      @NonNull CarouselView carousel, @NonNull CurrencyView currencyFirst,
      @NonNull CurrencyView currencySecond) {
    this.rootView = rootView;
    this.amountFirst = amountFirst;
    this.avAmountOne = amountFirst;
    this.amountSecond = amountSecond;
    this.avAmountTwo = amountSecond;
    this.container = container;
    this.carousel = carousel;
    this.currencyFirst = currencyFirst;
    this.cvCurrencyOne = currencyFirst;
    this.currencySecond = currencySecond;
    this.cvCurrencyTwo = currencySecond;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AmountCarouselBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing id is reported.
    int id;
    // The labeled block lets each failed lookup jump straight to the throw below, with id still
    // holding the id just tried. Example: if amountFirst is found but amountSecond is not, the
    // break leaves id at IdResources.amountSecond and the message names that resource, even when
    // later views are also absent. Reordering the lookups changes which id is reported.
    missingId: {
      id = IdResources.amountFirst;
      AmountView amountFirst = ViewBindings.findChildViewById(rootView, id);
      if (amountFirst == null) {
        break missingId;
      }

      id = IdResources.amountSecond;
      AmountView amountSecond = ViewBindings.findChildViewById(rootView, id);
      if (amountSecond == null) {
        break missingId;
      }

      // The container field is filled from the amountContainer id, not from an id named container.
      id = IdResources.amountContainer;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = IdResources.carousel;
      CarouselView carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = IdResources.currencyFirst;
      CurrencyView currencyFirst = ViewBindings.findChildViewById(rootView, id);
      if (currencyFirst == null) {
        break missingId;
      }

      id = IdResources.currencySecond;
      CurrencyView currencySecond = ViewBindings.findChildViewById(rootView, id);
      if (currencySecond == null) {
        break missingId;
      }

      return new AmountCarouselBinding(rootView, amountFirst, amountSecond, container, carousel,
          currencyFirst, currencySecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AmountCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this check throws a named exception before inflate
    // runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null parent attaches the layout's views to parent, so bind runs on
    // parent and getRoot later returns parent; the lookups then search all of parent's children.
    inflater.inflate(LayoutIds.amountCarousel, parent);
    return AmountCarouselBinding.bind(parent);
  }
}

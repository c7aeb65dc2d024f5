/*
 * Binds a sports standings row (container, divider, standings indicator, jersey and six text
 * cells) and gives most views a second field name. inflate attaches the layout's views to parent
 * and binds against parent, so parent is the root. bind finds the ten views by ID in a fixed
 * order; the constructor stores each of the eight aliased views in two fields, so paired fields
 * always refer to the same object. Any missing view ends bind with a NullPointerException naming
 * its ID.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.listitem.sport.JerseyView;
import com.fenretia.wallet.components.standingsindicator.StandingsIndicatorView;
import com.fenretia.wallet.corecomponents.divider.DividerView;

import app.res.ids.IdResources;
import app.res.ids.LayoutIds;

public final class SportTeamItemBinding implements ViewBinding {
    /**
     * The view bind received; after inflate it is the parent.
     */
    @NonNull private final View rootView;
    /**
     * container and divider have no second name.
     */
    @NonNull public final ConstraintLayout container;
    @NonNull public final DividerView divider;
    @NonNull public final StandingsIndicatorView standingsIndicator;

  /** Same view as {@link #standingsIndicator}, under the name the view code uses. */
  @NonNull
  public final StandingsIndicatorView ibHighlight;
    @NonNull public final JerseyView jersey;

  /** Same view as {@link #jersey}, under the name the view code uses. */
  @NonNull
  public final JerseyView jvTeam;
    /**
     * text1 to text6 come from text_1 to text_6, and their aliases name them position, name, wins,
     * draws, losses and points in that order.
     */
    @NonNull public final TextView text1;

  /** Same view as {@link #text1}, under the name the view code uses. */
  @NonNull
  public final TextView tvPosition;
    @NonNull public final TextView text2;

  /** Same view as {@link #text2}, under the name the view code uses. */
  @NonNull
  public final TextView tvName;
    @NonNull public final TextView text3;

  /** Same view as {@link #text3}, under the name the view code uses. */
  @NonNull
  public final TextView tvWins;
    @NonNull public final TextView text4;

  /** Same view as {@link #text4}, under the name the view code uses. */
  @NonNull
  public final TextView tvDraws;
    @NonNull public final TextView text5;

  /** Same view as {@link #text5}, under the name the view code uses. */
  @NonNull
  public final TextView tvLosses;
    @NonNull public final TextView text6;

  /** Same view as {@link #text6}, under the name the view code uses. */
  @NonNull
  public final TextView tvPoints;

    private SportTeamItemBinding(@NonNull View rootView,
                @NonNull ConstraintLayout container,
                @NonNull DividerView divider,
                @NonNull StandingsIndicatorView standingsIndicator,
                @NonNull JerseyView jersey,
                @NonNull TextView text1,
                @NonNull TextView text2,
                @NonNull TextView text3,
                @NonNull TextView text4,
                @NonNull TextView text5,
                @NonNull TextView text6) {
        // Each aliased pair below is assigned from one parameter, so for example setting text on
        // tvName changes what text2 shows.
        this.rootView = rootView;
        this.container = container;
        this.divider = divider;
        this.standingsIndicator = standingsIndicator;
        this.ibHighlight = standingsIndicator;
        this.jersey = jersey;
        this.jvTeam = jersey;
        this.text1 = text1;
        this.tvPosition = text1;
        this.text2 = text2;
        this.tvName = text2;
        this.text3 = text3;
        this.tvWins = text3;
        this.text4 = text4;
        this.tvDraws = text4;
        this.text5 = text5;
        this.tvLosses = text5;
        this.text6 = text6;
        this.tvPoints = text6;
    }

    @Override @NonNull public View getRoot() { return rootView; }

    @NonNull public static SportTeamItemBinding inflate(@NonNull LayoutInflater inflater,
                                             @NonNull ViewGroup parent) {
        if (parent == null) throw new NullPointerException("parent");
        // Attaches to parent, so bind searches under parent and getRoot returns it.
        inflater.inflate(LayoutIds.sport_team_item, parent);
        return bind(parent);
    }

    /**
     * Ten lookups run in order: container, divider, standings indicator, jersey, then text_1 to
     * text_6. If jersey is missing, the first three are found, id becomes the jersey ID, no text
     * view is looked up, and the message names jersey.
     */
    @NonNull public static SportTeamItemBinding bind(@NonNull View rootView) {
        int id;
        // The container, divider and text_1 to text_6 IDs are the same ones DetailRowBinding2.bind
        // looks up.
        id = IdResources.container;
        ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container != null) {
        id = IdResources.divider;
        DividerView divider = ViewBindings.findChildViewById(rootView, id);
        if (divider != null) {
        id = IdResources.standings_indicator;
        StandingsIndicatorView standingsIndicator = ViewBindings.findChildViewById(rootView, id);
        if (standingsIndicator != null) {
        id = IdResources.jersey;
        JerseyView jersey = ViewBindings.findChildViewById(rootView, id);
        if (jersey != null) {
        id = IdResources.text_1;
        TextView text1 = ViewBindings.findChildViewById(rootView, id);
        if (text1 != null) {
        id = IdResources.text_2;
        TextView text2 = ViewBindings.findChildViewById(rootView, id);
        if (text2 != null) {
        id = IdResources.text_3;
        TextView text3 = ViewBindings.findChildViewById(rootView, id);
        if (text3 != null) {
        id = IdResources.text_4;
        TextView text4 = ViewBindings.findChildViewById(rootView, id);
        if (text4 != null) {
        id = IdResources.text_5;
        TextView text5 = ViewBindings.findChildViewById(rootView, id);
        if (text5 != null) {
        id = IdResources.text_6;
        TextView text6 = ViewBindings.findChildViewById(rootView, id);
        if (text6 != null) {
            return new SportTeamItemBinding(rootView, container, divider, standingsIndicator, jersey, text1, text2, text3, text4, text5, text6);
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        // id holds the lookup that returned null, so the message names that view.
        String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }
}

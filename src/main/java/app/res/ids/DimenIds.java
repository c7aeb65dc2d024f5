/*
 * Exposes R.dimen ids under Java field names. Callers turn one into a size with
 * Resources.getDimension or getDimensionPixelSize, which scale the stored dp or sp value by the
 * screen's density.
 */
package app.res.ids;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class DimenIds {
    /**
     * Private so no instance is ever made; only the static ids are used.
     */
    private DimenIds() {
    }

    /**
     * Each field is an id, not a size: a 16dp dimen read through getDimensionPixelSize gives 32 on
     * a screen of density 2.0.
     */
    public static final int badgeLarge = com.solvibex.skrillpayments.R.dimen.badge_large;
    public static final int badgeMedium = com.solvibex.skrillpayments.R.dimen.badge_medium;
    public static final int badgeSmall = com.solvibex.skrillpayments.R.dimen.badge_small;
    public static final int bannerImageWidth = com.solvibex.skrillpayments.R.dimen.banner_image_width;
    public static final int buttonMaxWidth = com.solvibex.skrillpayments.R.dimen.button_max_width;
    public static final int cardElevation = com.solvibex.skrillpayments.R.dimen.card_elevation;
    public static final int cardStrokeWidth = com.solvibex.skrillpayments.R.dimen.card_stroke_width;
    /**
     * Big and small variants are separate resources, so changing one size leaves its partner as it
     * was.
     */
    public static final int coinImageSizeBig = com.solvibex.skrillpayments.R.dimen.coin_image_size_big;
    public static final int coinImageSizeSmall = com.solvibex.skrillpayments.R.dimen.coin_image_size_small;
    public static final int coinNetworkContainerSizeBig = com.solvibex.skrillpayments.R.dimen.coin_network_container_size_big;
    public static final int coinNetworkContainerSizeSmall = com.solvibex.skrillpayments.R.dimen.coin_network_container_size_small;
    public static final int disabledStrokeWidth = com.solvibex.skrillpayments.R.dimen.disabled_stroke_width;
    public static final int largeImageSize = com.solvibex.skrillpayments.R.dimen.large_image_size;
    public static final int largeTitledImageWidth = com.solvibex.skrillpayments.R.dimen.large_titled_image_width;
    /**
     * main_24 and main_32 keep the resource names as they stand. The number is part of the name,
     * and the size is whatever the dimen resource defines.
     */
    public static final int main_24 = com.solvibex.skrillpayments.R.dimen.main_24;
    public static final int main_32 = com.solvibex.skrillpayments.R.dimen.main_32;
    public static final int mediumImageSize = com.solvibex.skrillpayments.R.dimen.medium_image_size;
    public static final int mediumTitledImageWidth = com.solvibex.skrillpayments.R.dimen.medium_titled_image_width;
    public static final int networkImageSizeBig = com.solvibex.skrillpayments.R.dimen.network_image_size_big;
    public static final int networkImageSizeSmall = com.solvibex.skrillpayments.R.dimen.network_image_size_small;
    /**
     * restingCardElevation reads resting_card_elevation, its own resource apart from
     * card_elevation.
     */
    public static final int restingCardElevation = com.solvibex.skrillpayments.R.dimen.resting_card_elevation;
    public static final int rightMargin = com.solvibex.skrillpayments.R.dimen.right_margin;
    public static final int standardBannerHeight = com.solvibex.skrillpayments.R.dimen.standard_banner_height;
    /**
     * strokeWidth, cardStrokeWidth and disabledStrokeWidth point at three distinct dimen
     * resources.
     */
    public static final int strokeWidth = com.solvibex.skrillpayments.R.dimen.stroke_width;
    public static final int textSpacing = com.solvibex.skrillpayments.R.dimen.text_spacing;
}

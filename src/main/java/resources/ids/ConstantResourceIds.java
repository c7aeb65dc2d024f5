/*
 * Integer resource id constants. Three are literal numbers, secondId is computed as a literal plus
 * 6, and three are taken from layout ids in the generated R class.
 */
package resources.ids;

public final class ConstantResourceIds {
    public static final int firstId = 2131624238;
    public static final int secondId = 2131624398 + 6;
    public static final int thirdId = 2131624557;
    public static final int card_image = com.solvibex.skrillpayments.R.layout.card_titled_image;
    public static final int item_deposit = com.solvibex.skrillpayments.R.layout.item_deposit;
    public static final int section_list = com.solvibex.skrillpayments.R.layout.section_list;
}

package com.fenretia.wallet.gui.components;

/**
 * Resource ID constants for drawables, fonts, view IDs, integers, layouts and raw resources.
 */
public final class ComponentResources {

    public static final class drawable {
        /**
         * The private constructor keeps these nested classes as constant holders that are never
         * instantiated. The same holds for the other nested classes.
         */
        private drawable() {
        }
    }

    /**
     * Font IDs are handles to font resources. Resolve them through the resources to get a
     * typeface.
     */
    public static final class font {
        private font() {
        }

        /**
         * Every field in these holders is a compile-time constant, so Java copies its value into
         * each class that reads it. A changed value takes effect only in classes compiled again
         * afterwards.
         */
        public static final int regular = 2131296260;

        public static final int semibold = 2131296261;
    }

    public static final class raw {
        private raw() {
        }

        /**
         * This is the ID of a raw resource. Open it through the resources to read its contents,
         * rather than treating the number as data.
         */
        public static final int promo_badge = 2132017166;
    }

    public static final class ViewIds {
        private ViewIds() {
        }

        /**
         * View IDs identify widgets inside inflated layouts and are matched by value, so each must
         * equal the ID in the resource table the layouts were built with. The order of declaration
         * carries no meaning.
         */
        public static final int app_bar_layout = 2131427491;

        public static final int arrow = 2131427499;

        public static final int accent = 2131427350;

        public static final int action = 2131427388;

        public static final int active = 2131427435;

        public static final int attention = 2131427502;

        public static final int big = 2131427540;

        public static final int bothBold = 2131427543;

        public static final int bottom = 2131427544;

        public static final int brand = 2131427552;

        public static final int center = 2131427745;

        public static final int chart = 2131427764;

        public static final int chart_empty = 2131427767;

        public static final int chart_error = 2131427768;

        public static final int chart_loading = 2131427769;

        public static final int checked = 2131427829;

        public static final int clear_text = 2131427890;

        public static final int collapsedStatus = 2131427909;

        public static final int completed = 2131427915;

        public static final int custom = 2131427956;

        public static final int defaultCard = 2131428047;

        public static final int disabled = 2131428071;

        public static final int dp0 = 2131428162;

        public static final int dp16 = 2131428163;

        public static final int dp8 = 2131428164;

        public static final int dropdown_menu = 2131428173;

        public static final int edit = 2131428219;

        public static final int end = 2131428234;

        public static final int error = 2131428241;

        public static final int filled_error = 2131428295;

        public static final int filled_neutral = 2131428296;

        public static final int filled_primary = 2131428299;

        public static final int filled_secondary = 2131428300;

        public static final int four = 2131428323;

        public static final int gone = 2131428402;

        public static final int horizontal = 2131428479;

        public static final int icon32 = 2131428487;

        public static final int icon40 = 2131428488;

        public static final int image = 2131428506;

        public static final int imageOnBackground = 2131428507;

        public static final int inProgress = 2131428520;

        public static final int info = 2131428530;

        public static final int initials = 2131428532;

        public static final int invisible = 2131428544;

        public static final int iv_close = 2131428634;

        public static final int iv_erase = 2131428675;

        public static final int iv_thumbnail = 2131428804;

        public static final int keyboard_root_view = 2131428866;

        public static final int large = 2131428875;

        public static final int largeExtended = 2131428876;

        public static final int locked = 2131429014;

        public static final int ltv_item = 2131429022;

        public static final int medium = 2131429061;

        public static final int mediumExtended = 2131429062;

        public static final int negative = 2131429133;

        public static final int neutral = 2131429136;

        public static final int newMessage = 2131429140;

        public static final int newStatus = 2131429141;

        public static final int noCheckbox = 2131429145;

        public static final int no_arrow = 2131429148;

        public static final int no_badge = 2131429149;

        public static final int none = 2131429150;

        public static final int normal = 2131429151;

        public static final int normalMessage = 2131429152;

        public static final int normalStatus = 2131429153;

        public static final int password_toggle = 2131429215;

        public static final int pending = 2131429246;

        public static final int positive = 2131429281;

        public static final int preview = 2131429292;

        public static final int primary = 2131429293;

        public static final int primary_supportive = 2131429295;

        public static final int promotion = 2131429305;

        public static final int psv_item = 2131429309;

        /**
         * This shares its name with font.regular but holds a different value, so callers must
         * qualify it by its nested class. Importing both statically makes the simple name
         * ambiguous.
         */
        public static final int regular = 2131429349;

        public static final int resting = 2131429363;

        public static final int secondary = 2131429558;

        public static final int selected = 2131429566;

        public static final int selectedPrimary = 2131429567;

        public static final int six = 2131429644;

        public static final int small = 2131429657;

        public static final int square24 = 2131429703;

        public static final int square40 = 2131429704;

        public static final int square48 = 2131429705;

        public static final int start = 2131429713;

        public static final int state_off = 2131429723;

        public static final int state_on = 2131429724;

        public static final int status = 2131429727;

        public static final int statusImage = 2131429728;

        public static final int status_error = 2131429730;

        public static final int status_neutral = 2131429733;

        public static final int status_pending = 2131429734;

        public static final int status_success = 2131429735;

        public static final int subtitleBold = 2131429743;

        public static final int success = 2131429744;

        public static final int text = 2131429840;

        public static final int thick = 2131429860;

        public static final int titleBold = 2131429870;

        public static final int top = 2131429896;

        public static final int unchecked = 2131430311;

        public static final int vertical = 2131430353;

        public static final int view_background = 2131430355;

        public static final int visible = 2131430384;

        public static final int warning = 2131430392;

        public static final int withButton = 2131430409;

        public static final int withButtonWithImage = 2131430410;

        public static final int withEllipsis = 2131430411;

        public static final int withInfo = 2131430412;

        public static final int actv_spinner = 2131427449;

        public static final int btn_first = 2131427617;

        public static final int btn_second = 2131427651;

        public static final int cl_upload_file = 2131427881;

        public static final int divider_bottom = 2131428085;

        public static final int divider_top = 2131428092;

        public static final int divider_view = 2131428094;

        public static final int gliv_user_preference = 2131428398;

        public static final int iv_action = 2131428597;

        public static final int iv_arrow = 2131428605;

        public static final int iv_base_currency = 2131428610;

        public static final int iv_icon = 2131428706;

        public static final int iv_item_icon = 2131428720;

        public static final int iv_quote_currency = 2131428779;

        /**
         * The ten digit cells hold consecutive values, 2131428854 for 0 up to 2131428863 for 9,
         * followed by the action cell, the backspace cell and the keyboard root view. Code that
         * derives a cell ID from a digit by adding an offset stays correct only while this run
         * stays unbroken, so check it after any change to these values.
         */
        public static final int keyboard_cell_0 = 2131428854;

        public static final int keyboard_cell_1 = 2131428855;

        public static final int keyboard_cell_2 = 2131428856;

        public static final int keyboard_cell_3 = 2131428857;

        public static final int keyboard_cell_4 = 2131428858;

        public static final int keyboard_cell_5 = 2131428859;

        public static final int keyboard_cell_6 = 2131428860;

        public static final int keyboard_cell_7 = 2131428861;

        public static final int keyboard_cell_8 = 2131428862;

        public static final int keyboard_cell_9 = 2131428863;

        public static final int keyboard_cell_action = 2131428864;

        public static final int keyboard_cell_backspace = 2131428865;

        public static final int ll_container = 2131428951;

        public static final int progress_bar = 2131429298;

        public static final int rv_files = 2131429447;

        public static final int rv_items = 2131429452;

        public static final int switch_user_preference = 2131429806;

        public static final int til_container = 2131429866;

        public static final int title_header_image_skeleton = 2131429874;

        public static final int tl_tab_layout = 2131429881;

        public static final int toolbar = 2131429888;

        public static final int tv_account_balance = 2131429934;

        public static final int tv_balance = 2131429954;

        public static final int tv_delete_swipe = 2131430019;

        public static final int tv_description = 2131430025;

        public static final int tv_edit_swipe = 2131430037;

        public static final int tv_end_text = 2131430045;

        public static final int tv_item_label = 2131430093;

        public static final int tv_size = 2131430215;

        public static final int tv_start_text = 2131430222;

        public static final int tv_title = 2131430244;

        public static final int tv_toolbar_balance = 2131430251;

        public static final int v_subtitle_skeleton = 2131430340;

        public static final int v_title_skeleton = 2131430341;
    }

    /**
     * Integer IDs refer to values stored in the resource table, so the numbers they resolve to can
     * differ from the IDs shown here.
     */
    public static final class integer {
        private integer() {
        }

        /**
         * This is the ID of an integer resource, not the card number field limit itself.
         * 2131492866 is the handle passed to a resource lookup, which returns the actual limit.
         */
        public static final int add_card_card_number_field_limit = 2131492866;

        /**
         * Same rule as the field above: resolve this ID through the resources to get the animation
         * time, and never use 2131492872 as a duration.
         */
        public static final int default_animation_time = 2131492872;
    }

    public static final class layout {
        private layout() {
        }

        /**
         * Layout IDs are passed to inflation. View lookups on the inflated tree find only the IDs
         * that the chosen layout declares.
         */
        public static final int appbar_with_scrolling_header_and_tabs = 2131624229;

        public static final int bottom_sheet_two_button = 2131624245;

        public static final int bottom_sheet_with_recycler_view_dialog_fragment = 2131624247;

        public static final int item_file = 2131624529;

        public static final int item_list_item_auto_height = 2131624549;

        public static final int item_progress_step = 2131624609;

        public static final int item_user_preference = 2131624647;

        public static final int item_user_profile_avatar_skeleton = 2131624648;

        public static final int layout_swipeable_item_background = 2131624719;

        public static final int spinner_item_icon_with_text = 2131624916;

        public static final int toolbar_collapsed_layout = 2131624921;

        public static final int toolbar_layout = 2131624922;

        public static final int toolbar_transparent_layout = 2131624923;

        public static final int toolbar_with_tabs_layout = 2131624924;

        public static final int view_currency_pair = 2131624932;

        public static final int view_file_picker = 2131624933;

        public static final int view_item_settings_template = 2131624935;

        public static final int view_labeled_progress_bar = 2131624936;

        public static final int view_material_spinner = 2131624939;

        public static final int view_progress_bar = 2131624953;

        public static final int view_redirectional_list_item = 2131624956;

        public static final int view_secure_keyboard = 2131624957;
    }
}

/*
 * Holds int constants for resource ids and has no methods. The first blocks assign literal values
 * to letter-named fields in lower and upper case, as plain, 0 and 1 series. The rest copy ids from
 * the app's R.string class, one field per string key. Several constants share one resource, and
 * the literal values are not evenly spaced, so read each field by its name rather than deriving
 * one value from another.
 */
package app.res2;

/**
 * Resource identifier container.
 */
public final class ResourceIds {
    // Lowercase letter IDs.
    public static final int resIdLowerA = 2132085221;
    /**
     * resIdLowerA through resIdLowerJ rise in steps of one, from 2132085221 to 2132085230, so for
     * these ten letters alone the value equals resIdLowerA plus the letter's position.
     */
    public static final int resIdLowerB = 2132085222;
    public static final int resIdLowerC = 2132085223;
    public static final int resIdLowerD = 2132085224;
    public static final int resIdLowerE = 2132085225;
    public static final int resIdLowerF = 2132085226;
    public static final int resIdLowerG = 2132085227;
    public static final int resIdLowerH = 2132085228;
    public static final int resIdLowerI = 2132085229;
    public static final int resIdLowerJ = 2132085230;
    /**
     * The run breaks here: resIdLowerK is 2132085233, three above resIdLowerJ. No field here holds
     * 2132085231 or 2132085232, so an offset from resIdLowerA gives the wrong id from K onward.
     */
    public static final int resIdLowerK = 2132085233;
    public static final int resIdLowerL = 2132085234;
    public static final int resIdLowerM = 2132085235;
    public static final int resIdLowerN = 2132085236;
    public static final int resIdLowerO = 2132085237;
    public static final int resIdLowerP = 2132085238;
    public static final int resIdLowerQ = 2132085239;
    public static final int resIdLowerR = 2132085240;
    public static final int resIdLowerS = 2132085241;
    public static final int resIdLowerT = 2132085242;
    public static final int resIdLowerU = 2132085243;
    public static final int resIdLowerV = 2132085244;
    public static final int resIdLowerW = 2132085245;
    public static final int resIdLowerX = 2132085246;
    /**
     * A second gap: resIdLowerX is 2132085246 and resIdLowerY is 2132085248, so 2132085247 is
     * skipped. resIdLowerZ, at 2132085249, sits just below resIdUpperA at 2132085250.
     */
    public static final int resIdLowerY = 2132085248;
    public static final int resIdLowerZ = 2132085249;

    /**
     * The 0 and 1 series are declared interleaved by letter, but numerically they are separate
     * blocks. The 0 series runs without gaps from 2132085277, one above resIdUpperZ, up to
     * resIdLowerZ0 at 2132085302.
     */
    public static final int resIdLowerA0 = 2132085277;
    /**
     * The 1 series starts at 2132085329, one above resIdUpperZ0 at 2132085328. For A to F each 1
     * value is its 0 value plus 52; for example, 2132085329 minus 2132085277 is 52.
     */
    public static final int resIdLowerA1 = 2132085329;
    public static final int resIdLowerB0 = 2132085278;
    public static final int resIdLowerB1 = 2132085330;
    public static final int resIdLowerC0 = 2132085279;
    public static final int resIdLowerC1 = 2132085331;
    public static final int resIdLowerD0 = 2132085280;
    public static final int resIdLowerD1 = 2132085332;
    public static final int resIdLowerE0 = 2132085281;
    public static final int resIdLowerE1 = 2132085333;
    public static final int resIdLowerF0 = 2132085282;
    public static final int resIdLowerF1 = 2132085334;
    public static final int resIdLowerG0 = 2132085283;
    /**
     * The plus-52 pattern stops here: resIdLowerG1 is 2132085341, 58 above resIdLowerG0, which
     * leaves 2132085335 to 2132085340 unassigned. G1 to M1 then rise by one, up to 2132085347.
     */
    public static final int resIdLowerG1 = 2132085341;
    public static final int resIdLowerH0 = 2132085284;
    public static final int resIdLowerH1 = 2132085342;
    public static final int resIdLowerI0 = 2132085285;
    public static final int resIdLowerI1 = 2132085343;
    public static final int resIdLowerJ0 = 2132085286;
    public static final int resIdLowerJ1 = 2132085344;
    public static final int resIdLowerK0 = 2132085287;
    public static final int resIdLowerK1 = 2132085345;
    public static final int resIdLowerL0 = 2132085288;
    public static final int resIdLowerL1 = 2132085346;
    public static final int resIdLowerM0 = 2132085289;
    public static final int resIdLowerM1 = 2132085347;
    public static final int resIdLowerN0 = 2132085290;
    /**
     * Another jump: resIdLowerN1 is 2132085351, four above resIdLowerM1, and resIdLowerO1 follows
     * at 2132085352.
     */
    public static final int resIdLowerN1 = 2132085351;
    public static final int resIdLowerO0 = 2132085291;
    public static final int resIdLowerO1 = 2132085352;
    public static final int resIdLowerP0 = 2132085292;
    /**
     * resIdLowerP1 and resIdLowerQ1 (2132087065 and 2132087066) lie far outside the range that
     * every other literal here uses. The 1 series ends at Q with no R1 to Z1 fields, so code that
     * walks the letters for the 1 series must stop at Q.
     */
    public static final int resIdLowerP1 = 2132087065;
    public static final int resIdLowerQ0 = 2132085293;
    public static final int resIdLowerQ1 = 2132087066;
    /**
     * From R onward only the 0 series has lowercase fields.
     */
    public static final int resIdLowerR0 = 2132085294;
    public static final int resIdLowerS0 = 2132085295;
    public static final int resIdLowerT0 = 2132085296;
    public static final int resIdLowerU0 = 2132085297;
    public static final int resIdLowerV0 = 2132085298;
    public static final int resIdLowerW0 = 2132085299;
    public static final int resIdLowerX0 = 2132085300;
    public static final int resIdLowerY0 = 2132085301;
    public static final int resIdLowerZ0 = 2132085302;

    // Uppercase letter IDs.
    public static final int resIdUpperA = 2132085250;
    /**
     * The uppercase singles continue straight after resIdLowerZ: resIdUpperA is 2132085250, and B
     * to D follow in steps of one.
     */
    public static final int resIdUpperB = 2132085251;
    public static final int resIdUpperC = 2132085252;
    public static final int resIdUpperD = 2132085253;
    /**
     * resIdUpperE is 2132085255, which skips 2132085254. From E to Z the values rise by one and
     * end at 2132085276.
     */
    public static final int resIdUpperE = 2132085255;
    public static final int resIdUpperF = 2132085256;
    public static final int resIdUpperG = 2132085257;
    public static final int resIdUpperH = 2132085258;
    public static final int resIdUpperI = 2132085259;
    public static final int resIdUpperJ = 2132085260;
    public static final int resIdUpperK = 2132085261;
    public static final int resIdUpperL = 2132085262;
    public static final int resIdUpperM = 2132085263;
    public static final int resIdUpperN = 2132085264;
    public static final int resIdUpperO = 2132085265;
    public static final int resIdUpperP = 2132085266;
    public static final int resIdUpperQ = 2132085267;
    public static final int resIdUpperR = 2132085268;
    public static final int resIdUpperS = 2132085269;
    public static final int resIdUpperT = 2132085270;
    public static final int resIdUpperU = 2132085271;
    public static final int resIdUpperV = 2132085272;
    public static final int resIdUpperW = 2132085273;
    public static final int resIdUpperX = 2132085274;
    public static final int resIdUpperY = 2132085275;
    public static final int resIdUpperZ = 2132085276;

    /**
     * The uppercase 0 series runs without gaps from 2132085303, one above resIdLowerZ0, up to
     * resIdUpperZ0 at 2132085328. There is no uppercase 1 series.
     */
    public static final int resIdUpperA0 = 2132085303;
    public static final int resIdUpperB0 = 2132085304;
    public static final int resIdUpperC0 = 2132085305;
    public static final int resIdUpperD0 = 2132085306;
    public static final int resIdUpperE0 = 2132085307;
    public static final int resIdUpperF0 = 2132085308;
    public static final int resIdUpperG0 = 2132085309;
    public static final int resIdUpperH0 = 2132085310;
    public static final int resIdUpperI0 = 2132085311;
    public static final int resIdUpperJ0 = 2132085312;
    public static final int resIdUpperK0 = 2132085313;
    public static final int resIdUpperL0 = 2132085314;
    public static final int resIdUpperM0 = 2132085315;
    public static final int resIdUpperN0 = 2132085316;
    public static final int resIdUpperO0 = 2132085317;
    public static final int resIdUpperP0 = 2132085318;
    public static final int resIdUpperQ0 = 2132085319;
    public static final int resIdUpperR0 = 2132085320;
    public static final int resIdUpperS0 = 2132085321;
    public static final int resIdUpperT0 = 2132085322;
    public static final int resIdUpperU0 = 2132085323;
    public static final int resIdUpperV0 = 2132085324;
    public static final int resIdUpperW0 = 2132085325;
    public static final int resIdUpperX0 = 2132085326;
    public static final int resIdUpperY0 = 2132085327;
    public static final int resIdUpperZ0 = 2132085328;
    /**
     * From here on, every constant copies an id from R.string instead of holding a literal. Each
     * of the ten BENEFIT_ constants reads the same key as one of the benefit-card title fields
     * below. This one and benefitCardStandardTitle both read benefit_card_standard_title, so they
     * compare equal, and code that maps an id back to a constant name cannot tell them apart.
     */
    public static final int BENEFIT_CHECKLIST = com.solvibex.skrillpayments.R.string.benefit_card_standard_title;
    /**
     * Despite its name, BENEFIT_DEPOSIT reads the withdrawal card title, the same resource as
     * benefitCardWithdrawalTitle; go by the key it references, not the constant name.
     */
    public static final int BENEFIT_DEPOSIT = com.solvibex.skrillpayments.R.string.benefit_card_withdrawal_title;
    public static final int BENEFIT_LOYALTY_POINTS = com.solvibex.skrillpayments.R.string.benefit_card_knect_title;
    /**
     * BENEFIT_P2P equals benefitCardP2pTitle, and BENEFIT_PREPAID_CARD equals
     * benefitCardGetCardTitle, because each pair reads one key.
     */
    public static final int BENEFIT_P2P = com.solvibex.skrillpayments.R.string.benefit_card_p2p_title;
    public static final int BENEFIT_PREPAID_CARD = com.solvibex.skrillpayments.R.string.benefit_card_get_card_title;
    /**
     * These tier constants and BENEFIT_VIP_LEVEL likewise repeat the perks-title ids held by the
     * matching benefitCardVip title fields further down.
     */
    public static final int BENEFIT_VIP_DIAMOND = com.solvibex.skrillpayments.R.string.benefit_card_vip_diamond_perks_title;
    public static final int BENEFIT_VIP_EXCLUSIVE = com.solvibex.skrillpayments.R.string.benefit_card_vip_exclusive_perks_title;
    public static final int BENEFIT_VIP_GOLD = com.solvibex.skrillpayments.R.string.benefit_card_vip_gold_perks_title;
    public static final int BENEFIT_VIP_LEVEL = com.solvibex.skrillpayments.R.string.benefit_card_vip_perks_title;
    public static final int BENEFIT_VIP_SILVER = com.solvibex.skrillpayments.R.string.benefit_card_vip_silver_perks_title;
    /**
     * The checklist strings: one completed title, then a button, a description and a title for the
     * deposit step, and the same three for the kyc step.
     */
    public static final int CHECKLIST_COMPLETED_TITLE = com.solvibex.skrillpayments.R.string.checklist_completed_title;
    public static final int CHECKLIST_DEPOSIT_BUTTON = com.solvibex.skrillpayments.R.string.checklist_deposit_button;
    public static final int CHECKLIST_DEPOSIT_DESCRIPTION = com.solvibex.skrillpayments.R.string.checklist_deposit_description;
    public static final int CHECKLIST_DEPOSIT_TITLE = com.solvibex.skrillpayments.R.string.checklist_deposit_title;
    public static final int CHECKLIST_KYC_BUTTON = com.solvibex.skrillpayments.R.string.checklist_kyc_button;
    public static final int CHECKLIST_KYC_DESCRIPTION = com.solvibex.skrillpayments.R.string.checklist_kyc_description;
    public static final int CHECKLIST_KYC_TITLE = com.solvibex.skrillpayments.R.string.checklist_kyc_title;
    /**
     * Fields named in snake_case, such as this one, level_header_title and the level_vip_ group,
     * copy the resource key word for word. The other fields spell the same words of their key in
     * camelCase.
     */
    public static final int base_level_name = com.solvibex.skrillpayments.R.string.base_level_name;
    /**
     * Content, subtitle and title strings for the get-card benefit card. get_cash and get_cash_us
     * are separate keys, so each needs its own field.
     */
    public static final int benefitCardGetCardContentBenefit = com.solvibex.skrillpayments.R.string.benefit_card_get_card_content_benefit;
    public static final int benefitCardGetCardContentFinances = com.solvibex.skrillpayments.R.string.benefit_card_get_card_content_finances;
    public static final int benefitCardGetCardContentGetCash = com.solvibex.skrillpayments.R.string.benefit_card_get_card_content_get_cash;
    public static final int benefitCardGetCardContentGetCashUs = com.solvibex.skrillpayments.R.string.benefit_card_get_card_content_get_cash_us;
    public static final int benefitCardGetCardSubtitle = com.solvibex.skrillpayments.R.string.benefit_card_get_card_subtitle;
    public static final int benefitCardGetCardTitle = com.solvibex.skrillpayments.R.string.benefit_card_get_card_title;
    /**
     * earn_points and earn_points_us are distinct keys here too, next to the info and redeem
     * content strings of the same card.
     */
    public static final int benefitCardKnectContentEarnPoints = com.solvibex.skrillpayments.R.string.benefit_card_knect_content_earn_points;
    public static final int benefitCardKnectContentEarnPointsUs = com.solvibex.skrillpayments.R.string.benefit_card_knect_content_earn_points_us;
    public static final int benefitCardKnectContentKnectInfo = com.solvibex.skrillpayments.R.string.benefit_card_knect_content_knect_info;
    public static final int benefitCardKnectContentRedeemPoints = com.solvibex.skrillpayments.R.string.benefit_card_knect_content_redeem_points;
    public static final int benefitCardKnectSubtitle = com.solvibex.skrillpayments.R.string.benefit_card_knect_subtitle;
    public static final int benefitCardKnectTitle = com.solvibex.skrillpayments.R.string.benefit_card_knect_title;
    public static final int benefitCardP2pContentFee = com.solvibex.skrillpayments.R.string.benefit_card_p2p_content_fee;
    public static final int benefitCardP2pContentSendMoney = com.solvibex.skrillpayments.R.string.benefit_card_p2p_content_send_money;
    public static final int benefitCardP2pSubtitle = com.solvibex.skrillpayments.R.string.benefit_card_p2p_subtitle;
    public static final int benefitCardP2pTitle = com.solvibex.skrillpayments.R.string.benefit_card_p2p_title;
    public static final int benefitCardStandardContentCrypto = com.solvibex.skrillpayments.R.string.benefit_card_standard_content_crypto;
    public static final int benefitCardStandardContentGetCard = com.solvibex.skrillpayments.R.string.benefit_card_standard_content_get_card;
    public static final int benefitCardStandardContentPayOnline = com.solvibex.skrillpayments.R.string.benefit_card_standard_content_pay_online;
    public static final int benefitCardStandardContentSendMoney = com.solvibex.skrillpayments.R.string.benefit_card_standard_content_send_money;
    /**
     * The standard card has four subtitle keys, one for each combination of the no_crypto and
     * no_card suffixes, including neither; all four are separate resources.
     */
    public static final int benefitCardStandardSubtitle = com.solvibex.skrillpayments.R.string.benefit_card_standard_subtitle;
    public static final int benefitCardStandardSubtitleNoCard = com.solvibex.skrillpayments.R.string.benefit_card_standard_subtitle_no_card;
    public static final int benefitCardStandardSubtitleNoCrypto = com.solvibex.skrillpayments.R.string.benefit_card_standard_subtitle_no_crypto;
    public static final int benefitCardStandardSubtitleNoCryptoNoCard = com.solvibex.skrillpayments.R.string.benefit_card_standard_subtitle_no_crypto_no_card;
    public static final int benefitCardStandardTitle = com.solvibex.skrillpayments.R.string.benefit_card_standard_title;
    /**
     * Among the VIP perks cards, diamond, gold and silver each have a no_card subtitle beside
     * their regular one. The exclusive card and the plain VIP perks card have only a regular
     * subtitle and a title.
     */
    public static final int benefitCardVipDiamondPerksNoCardSubtitle = com.solvibex.skrillpayments.R.string.benefit_card_vip_diamond_perks_no_card_subtitle;
    public static final int benefitCardVipDiamondPerksSubtitle = com.solvibex.skrillpayments.R.string.benefit_card_vip_diamond_perks_subtitle;
    public static final int benefitCardVipDiamondPerksTitle = com.solvibex.skrillpayments.R.string.benefit_card_vip_diamond_perks_title;
    public static final int benefitCardVipExclusivePerksSubtitle = com.solvibex.skrillpayments.R.string.benefit_card_vip_exclusive_perks_subtitle;
    public static final int benefitCardVipExclusivePerksTitle = com.solvibex.skrillpayments.R.string.benefit_card_vip_exclusive_perks_title;
    public static final int benefitCardVipGoldPerksNoCardSubtitle = com.solvibex.skrillpayments.R.string.benefit_card_vip_gold_perks_no_card_subtitle;
    public static final int benefitCardVipGoldPerksSubtitle = com.solvibex.skrillpayments.R.string.benefit_card_vip_gold_perks_subtitle;
    public static final int benefitCardVipGoldPerksTitle = com.solvibex.skrillpayments.R.string.benefit_card_vip_gold_perks_title;
    public static final int benefitCardVipPerksSubtitle = com.solvibex.skrillpayments.R.string.benefit_card_vip_perks_subtitle;
    public static final int benefitCardVipPerksTitle = com.solvibex.skrillpayments.R.string.benefit_card_vip_perks_title;
    public static final int benefitCardVipSilverPerksNoCardSubtitle = com.solvibex.skrillpayments.R.string.benefit_card_vip_silver_perks_no_card_subtitle;
    public static final int benefitCardVipSilverPerksSubtitle = com.solvibex.skrillpayments.R.string.benefit_card_vip_silver_perks_subtitle;
    public static final int benefitCardVipSilverPerksTitle = com.solvibex.skrillpayments.R.string.benefit_card_vip_silver_perks_title;
    /**
     * The withdrawal card has two content strings, a subtitle and a title. BENEFIT_DEPOSIT also
     * reads that title.
     */
    public static final int benefitCardWithdrawalContentFee = com.solvibex.skrillpayments.R.string.benefit_card_withdrawal_content_fee;
    public static final int benefitCardWithdrawalContentWithdraw = com.solvibex.skrillpayments.R.string.benefit_card_withdrawal_content_withdraw;
    public static final int benefitCardWithdrawalSubtitle = com.solvibex.skrillpayments.R.string.benefit_card_withdrawal_subtitle;
    public static final int benefitCardWithdrawalTitle = com.solvibex.skrillpayments.R.string.benefit_card_withdrawal_title;
    /**
     * Three separate headings: the plain benefits title and its pending and unlocked variants.
     */
    public static final int benefitsTitle = com.solvibex.skrillpayments.R.string.benefits_title;
    public static final int benefitsTitlePending = com.solvibex.skrillpayments.R.string.benefits_title_pending;
    public static final int benefitsTitleUnlocked = com.solvibex.skrillpayments.R.string.benefits_title_unlocked;
    /**
     * Links come as pairs of a link key and a message key: here for contact, and further down for
     * the help page. vip_help_page near the end is a separate key and not the same resource as
     * helpPageLink.
     */
    public static final int contactLink = com.solvibex.skrillpayments.R.string.contact_link;
    public static final int contactLinkMessage = com.solvibex.skrillpayments.R.string.contact_link_message;
    /**
     * Dashboard, loyalty program, prepaid card, send money and withdraw each have a button key, a
     * subtitle key and a title key.
     */
    public static final int dashboardButton = com.solvibex.skrillpayments.R.string.dashboard_button;
    public static final int dashboardSubtitle = com.solvibex.skrillpayments.R.string.dashboard_subtitle;
    public static final int dashboardTitle = com.solvibex.skrillpayments.R.string.dashboard_title;
    /**
     * Diamond has five level strings: level name, level subtitle, level title, subtitle and title.
     * Exclusive, gold and silver have only a level name, a subtitle and a title.
     */
    public static final int diamondLevelName = com.solvibex.skrillpayments.R.string.diamond_level_name;
    public static final int diamondLevelSubtitle = com.solvibex.skrillpayments.R.string.diamond_level_subtitle;
    public static final int diamondLevelTitle = com.solvibex.skrillpayments.R.string.diamond_level_title;
    public static final int diamondSubtitle = com.solvibex.skrillpayments.R.string.diamond_subtitle;
    public static final int diamondTitle = com.solvibex.skrillpayments.R.string.diamond_title;
    /**
     * eligibleDepositRequirement, registrationRequirement and verificationRequirement are three
     * independent strings. requirementsDescription has a separate no_crypto variant further down.
     */
    public static final int eligibleDepositRequirement = com.solvibex.skrillpayments.R.string.eligible_deposit_requirement;
    public static final int exclusiveLevelName = com.solvibex.skrillpayments.R.string.exclusive_level_name;
    public static final int exclusiveSubtitle = com.solvibex.skrillpayments.R.string.exclusive_subtitle;
    public static final int exclusiveTitle = com.solvibex.skrillpayments.R.string.exclusive_title;
    public static final int goldLevelName = com.solvibex.skrillpayments.R.string.gold_level_name;
    public static final int goldSubtitle = com.solvibex.skrillpayments.R.string.gold_subtitle;
    public static final int goldTitle = com.solvibex.skrillpayments.R.string.gold_title;
    public static final int helpPageLink = com.solvibex.skrillpayments.R.string.help_page_link;
    public static final int helpPageLinkMessage = com.solvibex.skrillpayments.R.string.help_page_link_message;
    /**
     * levelEndDate and the level_vip_ fields after it are each a separate key. None of them shares
     * a resource with another constant in this class.
     */
    public static final int levelEndDate = com.solvibex.skrillpayments.R.string.level_end_date;
    public static final int level_header_title = com.solvibex.skrillpayments.R.string.level_header_title;
    public static final int level_vip_current_active_level = com.solvibex.skrillpayments.R.string.level_vip_current_active_level;
    public static final int level_vip_current_level = com.solvibex.skrillpayments.R.string.level_vip_current_level;
    public static final int level_vip_deposited_amount = com.solvibex.skrillpayments.R.string.level_vip_deposited_amount;
    public static final int level_vip_eligible_for_vip_levels = com.solvibex.skrillpayments.R.string.level_vip_eligible_for_vip_levels;
    public static final int level_vip_level = com.solvibex.skrillpayments.R.string.level_vip_level;
    public static final int level_vip_max_level_reached_subtitle_reached = com.solvibex.skrillpayments.R.string.level_vip_max_level_reached_subtitle_reached;
    public static final int level_vip_max_level_title = com.solvibex.skrillpayments.R.string.level_vip_max_level_title;
    public static final int level_vip_not_eligible_for_vip_levels = com.solvibex.skrillpayments.R.string.level_vip_not_eligible_for_vip_levels;
    public static final int level_vip_reached_date = com.solvibex.skrillpayments.R.string.level_vip_reached_date;
    public static final int level_vip_required_amount = com.solvibex.skrillpayments.R.string.level_vip_required_amount;
    /**
     * Tab labels exist for base, true and vip, while memberLevelBase and memberLevelTrue have no
     * vip counterpart.
     */
    public static final int levelsTabBase = com.solvibex.skrillpayments.R.string.levels_tab_base;
    public static final int levelsTabTrue = com.solvibex.skrillpayments.R.string.levels_tab_true;
    public static final int levelsTabVip = com.solvibex.skrillpayments.R.string.levels_tab_vip;
    public static final int loyaltyProgramButton = com.solvibex.skrillpayments.R.string.loyalty_program_button;
    public static final int loyaltyProgramSubtitle = com.solvibex.skrillpayments.R.string.loyalty_program_subtitle;
    public static final int loyaltyProgramTitle = com.solvibex.skrillpayments.R.string.loyalty_program_title;
    public static final int memberLevelBase = com.solvibex.skrillpayments.R.string.member_level_base;
    public static final int memberLevelTrue = com.solvibex.skrillpayments.R.string.member_level_true;
    public static final int new_ux_helm_content = com.solvibex.skrillpayments.R.string.new_ux_helm_content;
    public static final int prepaidCardButton = com.solvibex.skrillpayments.R.string.prepaid_card_button;
    public static final int prepaidCardSubtitle = com.solvibex.skrillpayments.R.string.prepaid_card_subtitle;
    public static final int prepaidCardTitle = com.solvibex.skrillpayments.R.string.prepaid_card_title;
    public static final int promotionalBenefitsTitle = com.solvibex.skrillpayments.R.string.promotional_benefits_title;
    public static final int registrationRequirement = com.solvibex.skrillpayments.R.string.registration_requirement;
    public static final int requirementsDescription = com.solvibex.skrillpayments.R.string.requirements_description;
    public static final int requirementsDescriptionNoCrypto = com.solvibex.skrillpayments.R.string.requirements_description_no_crypto;
    public static final int sendMoneyButton = com.solvibex.skrillpayments.R.string.send_money_button;
    public static final int sendMoneySubtitle = com.solvibex.skrillpayments.R.string.send_money_subtitle;
    public static final int sendMoneyTitle = com.solvibex.skrillpayments.R.string.send_money_title;
    /**
     * silverLevelName and silverLevelNameUs are distinct keys, as are vipLevelSilver and
     * vipLevelSilverUs below. No other level-name field has an _us variant.
     */
    public static final int silverLevelName = com.solvibex.skrillpayments.R.string.silver_level_name;
    public static final int silverLevelNameUs = com.solvibex.skrillpayments.R.string.silver_level_name_us;
    public static final int silverSubtitle = com.solvibex.skrillpayments.R.string.silver_subtitle;
    public static final int silverTitle = com.solvibex.skrillpayments.R.string.silver_title;
    public static final int starredContactInfo = com.solvibex.skrillpayments.R.string.starred_contact_info;
    public static final int true_level_name = com.solvibex.skrillpayments.R.string.true_level_name;
    public static final int verificationRequirement = com.solvibex.skrillpayments.R.string.verification_requirement;
    /**
     * The vipLevel keys are a set apart from the level_name keys above, and only this set has a
     * bronze_pro entry.
     */
    public static final int vipLevelBronzePro = com.solvibex.skrillpayments.R.string.vip_level_bronze_pro;
    public static final int vipLevelDiamond = com.solvibex.skrillpayments.R.string.vip_level_diamond;
    public static final int vipLevelExclusive = com.solvibex.skrillpayments.R.string.vip_level_exclusive;
    public static final int vipLevelGold = com.solvibex.skrillpayments.R.string.vip_level_gold;
    public static final int vipLevelSilver = com.solvibex.skrillpayments.R.string.vip_level_silver;
    public static final int vipLevelSilverUs = com.solvibex.skrillpayments.R.string.vip_level_silver_us;
    public static final int vipMaxLevelFormat = com.solvibex.skrillpayments.R.string.vip_max_level_format;
    /**
     * The seventeen vipTable fields run from here to vipTablePersonalVipManager, each reading its
     * own key.
     */
    public static final int vipTableAllVipSilverAndGoldPerks = com.solvibex.skrillpayments.R.string.vip_table_all_vip_silver_and_gold_perks;
    public static final int vipTableAllVipSilverGoldAndDiamondPerks = com.solvibex.skrillpayments.R.string.vip_table_all_vip_silver_gold_and_diamond_perks;
    public static final int vipTableAllVipSilverPerks = com.solvibex.skrillpayments.R.string.vip_table_all_vip_silver_perks;
    public static final int vipTableDailyLimits = com.solvibex.skrillpayments.R.string.vip_table_daily_limits;
    public static final int vipTableDedicatedCare = com.solvibex.skrillpayments.R.string.vip_table_dedicated_care;
    public static final int vipTableDiamondPromotions = com.solvibex.skrillpayments.R.string.vip_table_diamond_promotions;
    public static final int vipTableDiscountOptions = com.solvibex.skrillpayments.R.string.vip_table_discount_options;
    public static final int vipTableExclusiveOffers = com.solvibex.skrillpayments.R.string.vip_table_exclusive_offers;
    public static final int vipTableExclusivePromotionsOffersEvents = com.solvibex.skrillpayments.R.string.vip_table_exclusive_promotions_offers_events;
    public static final int vipTableFreeAtmWithdrawals = com.solvibex.skrillpayments.R.string.vip_table_free_atm_withdrawals;
    public static final int vipTableFreeMoneyTransfers = com.solvibex.skrillpayments.R.string.vip_table_free_money_transfers;
    public static final int vipTableFxFee = com.solvibex.skrillpayments.R.string.vip_table_fx_fee;
    public static final int vipTableHigherTransactionLimits = com.solvibex.skrillpayments.R.string.vip_table_higher_transaction_limits;
    public static final int vipTableNetCardAtmWithdrawFee = com.solvibex.skrillpayments.R.string.vip_table_net_card_atm_withdraw_fee;
    public static final int vipTableNetCardAtmWithdrawLimit = com.solvibex.skrillpayments.R.string.vip_table_net_card_atm_withdraw_limit;
    public static final int vipTableNetCardSpendingLimit = com.solvibex.skrillpayments.R.string.vip_table_net_card_spending_limit;
    public static final int vipTablePersonalVipManager = com.solvibex.skrillpayments.R.string.vip_table_personal_vip_manager;
    public static final int vip_help_page = com.solvibex.skrillpayments.R.string.vip_help_page;
    public static final int withdrawButton = com.solvibex.skrillpayments.R.string.withdraw_button;
    public static final int withdrawSubtitle = com.solvibex.skrillpayments.R.string.withdraw_subtitle;
    public static final int withdrawTitle = com.solvibex.skrillpayments.R.string.withdraw_title;
}

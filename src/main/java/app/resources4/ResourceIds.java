/*
 * Holds public static final int constants and nothing else: 344 literal values under paired names
 * resIdLow<letter><suffix> and resIdCap<letter><suffix>, then fields that each copy one entry of
 * the Android-generated R.string class. With no methods and no mutable state, callers just read
 * ResourceIds.<name>, and no call order matters. The literals fall into seven groups: no suffix,
 * then 0 to 5. Within a group every Low value lies below every Cap value, and each group starts
 * above the previous one, so no two literals are equal.
 */
package app.resources4;

/**
 * Declares no constructor, so Java supplies a public no-argument one, and an instance would carry
 * nothing because every member is static. Literal-initialised fields here are compile-time
 * constants, so javac copies their values into each class that reads them. After a value changes,
 * every user must be recompiled or it keeps the old number.
 */
public final class ResourceIds {

    /**
     * First group, with no suffix. Its Low series rises strictly from 2132083162 at A to
     * 2132085654 at Z, but not contiguously: B is 2132083163 and C is 2132083165, so no member can
     * be derived from its neighbour by adding 1. Declaration order alternates Low and Cap, which
     * is not numeric order.
     */
    public static final int resIdLowA = 2132083162;

    /**
     * The Cap series of the first group begins at 2132085655, exactly one above resIdLowZ
     * (2132085654), and rises to 2132085684 at Z. It has gaps too: A is 2132085655 but B is
     * 2132085658, so each letter has to be read by name rather than as an offset from A.
     */
    public static final int resIdCapA = 2132085655;
    public static final int resIdLowB = 2132083163;
    /**
     * Low and Cap members of one letter keep no fixed distance. resIdCapA minus resIdLowA is
     * 2132085655 - 2132083162 = 2493, while resIdCapB minus resIdLowB is 2132085658 - 2132083163 =
     * 2495.
     */
    public static final int resIdCapB = 2132085658;
    public static final int resIdLowC = 2132083165;
    public static final int resIdCapC = 2132085659;
    /**
     * resIdLowC is 2132083165 and this is 2132083302, a step of 137. resIdLowE through resIdLowH
     * then climb by 2, 2, 1 and 1.
     */
    public static final int resIdLowD = 2132083302;
    public static final int resIdCapD = 2132085660;
    public static final int resIdLowE = 2132083304;
    public static final int resIdCapE = 2132085661;
    public static final int resIdLowF = 2132083306;
    public static final int resIdCapF = 2132085662;
    public static final int resIdLowG = 2132083307;
    public static final int resIdCapG = 2132085663;
    public static final int resIdLowH = 2132083308;
    public static final int resIdCapH = 2132085665;
    public static final int resIdLowI = 2132083327;
    public static final int resIdCapI = 2132085666;
    public static final int resIdLowJ = 2132083541;
    public static final int resIdCapJ = 2132085667;
    public static final int resIdLowK = 2132083555;
    public static final int resIdCapK = 2132085668;
    public static final int resIdLowL = 2132083574;
    public static final int resIdCapL = 2132085669;
    /**
     * resIdLowL is 2132083574 and this is 2132084097, a step of 523. Because of steps like this,
     * the Low series spans 2492 from A to Z while holding only 26 values.
     */
    public static final int resIdLowM = 2132084097;
    public static final int resIdCapM = 2132085671;
    public static final int resIdLowN = 2132084151;
    public static final int resIdCapN = 2132085672;
    public static final int resIdLowO = 2132084152;
    public static final int resIdCapO = 2132085673;
    public static final int resIdLowP = 2132084153;
    public static final int resIdCapP = 2132085674;
    public static final int resIdLowQ = 2132084478;
    public static final int resIdCapQ = 2132085675;
    public static final int resIdLowR = 2132084511;
    public static final int resIdCapR = 2132085676;
    public static final int resIdLowS = 2132084516;
    public static final int resIdCapS = 2132085677;
    public static final int resIdLowT = 2132084880;
    public static final int resIdCapT = 2132085678;
    public static final int resIdLowU = 2132084893;
    public static final int resIdCapU = 2132085679;
    public static final int resIdLowV = 2132085216;
    public static final int resIdCapV = 2132085680;
    public static final int resIdLowW = 2132085217;
    public static final int resIdCapW = 2132085681;
    public static final int resIdLowX = 2132085218;
    public static final int resIdCapX = 2132085682;
    /**
     * resIdLowY (2132085653) and resIdLowZ (2132085654) sit directly below resIdCapA (2132085655),
     * so the first group's Low and Cap series touch with no gap between them.
     */
    public static final int resIdLowY = 2132085653;
    public static final int resIdCapY = 2132085683;
    public static final int resIdLowZ = 2132085654;
    public static final int resIdCapZ = 2132085684;

    /**
     * The group 0 Low series opens at 2132085685, one above resIdCapZ (2132085684), and runs to
     * 2132085716 at Z0. It skips some numbers, such as 2132085687 and 2132085688 between B0 and
     * C0.
     */
    public static final int resIdLowA0 = 2132085685;

    /**
     * Unlike its Low partner, the Cap0 series has no gaps: A0 to Z0 are the 26 consecutive values
     * 2132085717 to 2132085742. That run ends at Z0, and resIdCapA0 + 26 is 2132085743, which is
     * resIdLowA1, not a Cap0 member.
     */
    public static final int resIdCapA0 = 2132085717;
    public static final int resIdLowB0 = 2132085686;
    public static final int resIdCapB0 = 2132085718;
    public static final int resIdLowC0 = 2132085689;
    public static final int resIdCapC0 = 2132085719;
    public static final int resIdLowD0 = 2132085690;
    public static final int resIdCapD0 = 2132085720;
    public static final int resIdLowE0 = 2132085692;
    public static final int resIdCapE0 = 2132085721;
    public static final int resIdLowF0 = 2132085693;
    public static final int resIdCapF0 = 2132085722;
    public static final int resIdLowG0 = 2132085694;
    public static final int resIdCapG0 = 2132085723;
    public static final int resIdLowH0 = 2132085695;
    public static final int resIdCapH0 = 2132085724;
    public static final int resIdLowI0 = 2132085696;
    public static final int resIdCapI0 = 2132085725;
    /**
     * resIdLowI0 is 2132085696 and this is 2132085698. No literal constant in this class holds
     * 2132085697.
     */
    public static final int resIdLowJ0 = 2132085698;
    public static final int resIdCapJ0 = 2132085726;
    public static final int resIdLowK0 = 2132085699;
    public static final int resIdCapK0 = 2132085727;
    public static final int resIdLowL0 = 2132085700;
    public static final int resIdCapL0 = 2132085728;
    public static final int resIdLowM0 = 2132085701;
    public static final int resIdCapM0 = 2132085729;
    public static final int resIdLowN0 = 2132085702;
    public static final int resIdCapN0 = 2132085730;
    public static final int resIdLowO0 = 2132085703;
    public static final int resIdCapO0 = 2132085731;
    /**
     * resIdLowO0 is 2132085703 and this is 2132085706, so 2132085704 and 2132085705 are skipped.
     * From here to Z0 the Low0 values rise by exactly 1.
     */
    public static final int resIdLowP0 = 2132085706;
    public static final int resIdCapP0 = 2132085732;
    public static final int resIdLowQ0 = 2132085707;
    public static final int resIdCapQ0 = 2132085733;
    public static final int resIdLowR0 = 2132085708;
    public static final int resIdCapR0 = 2132085734;
    public static final int resIdLowS0 = 2132085709;
    public static final int resIdCapS0 = 2132085735;
    public static final int resIdLowT0 = 2132085710;
    public static final int resIdCapT0 = 2132085736;
    public static final int resIdLowU0 = 2132085711;
    public static final int resIdCapU0 = 2132085737;
    public static final int resIdLowV0 = 2132085712;
    public static final int resIdCapV0 = 2132085738;
    public static final int resIdLowW0 = 2132085713;
    public static final int resIdCapW0 = 2132085739;
    public static final int resIdLowX0 = 2132085714;
    public static final int resIdCapX0 = 2132085740;
    public static final int resIdLowY0 = 2132085715;
    public static final int resIdCapY0 = 2132085741;
    public static final int resIdLowZ0 = 2132085716;
    public static final int resIdCapZ0 = 2132085742;


    /**
     * The group 1 Low series starts at 2132085743, one above resIdCapZ0 (2132085742), and ends at
     * 2132085770 for Z1. It has single skips before S1 (2132085762) and before Z1.
     */
    public static final int resIdLowA1 = 2132085743;

    /**
     * Cap1 runs from 2132085771 to 2132085800 with holes: 2132085781 is skipped before K1,
     * 2132085792 before U1, and 2132085794 and 2132085795 before V1. As a result, Z1 is 29 above
     * A1 rather than 25.
     */
    public static final int resIdCapA1 = 2132085771;
    public static final int resIdLowB1 = 2132085744;
    public static final int resIdCapB1 = 2132085772;
    public static final int resIdLowC1 = 2132085745;
    public static final int resIdCapC1 = 2132085773;
    public static final int resIdLowD1 = 2132085746;
    public static final int resIdCapD1 = 2132085774;
    public static final int resIdLowE1 = 2132085747;
    public static final int resIdCapE1 = 2132085775;
    public static final int resIdLowF1 = 2132085748;
    public static final int resIdCapF1 = 2132085776;
    public static final int resIdLowG1 = 2132085749;
    public static final int resIdCapG1 = 2132085777;
    public static final int resIdLowH1 = 2132085750;
    public static final int resIdCapH1 = 2132085778;
    public static final int resIdLowI1 = 2132085751;
    public static final int resIdCapI1 = 2132085779;
    public static final int resIdLowJ1 = 2132085752;
    public static final int resIdCapJ1 = 2132085780;
    public static final int resIdLowK1 = 2132085753;
    public static final int resIdCapK1 = 2132085782;
    public static final int resIdLowL1 = 2132085754;
    public static final int resIdCapL1 = 2132085783;
    public static final int resIdLowM1 = 2132085755;
    public static final int resIdCapM1 = 2132085784;
    public static final int resIdLowN1 = 2132085756;
    public static final int resIdCapN1 = 2132085785;
    public static final int resIdLowO1 = 2132085757;
    public static final int resIdCapO1 = 2132085786;
    public static final int resIdLowP1 = 2132085758;
    public static final int resIdCapP1 = 2132085787;
    public static final int resIdLowQ1 = 2132085759;
    public static final int resIdCapQ1 = 2132085788;
    public static final int resIdLowR1 = 2132085760;
    public static final int resIdCapR1 = 2132085789;
    public static final int resIdLowS1 = 2132085762;
    public static final int resIdCapS1 = 2132085790;
    public static final int resIdLowT1 = 2132085763;
    public static final int resIdCapT1 = 2132085791;
    public static final int resIdLowU1 = 2132085764;
    public static final int resIdCapU1 = 2132085793;
    public static final int resIdLowV1 = 2132085765;
    public static final int resIdCapV1 = 2132085796;
    public static final int resIdLowW1 = 2132085766;
    public static final int resIdCapW1 = 2132085797;
    public static final int resIdLowX1 = 2132085767;
    public static final int resIdCapX1 = 2132085798;
    public static final int resIdLowY1 = 2132085768;
    public static final int resIdCapY1 = 2132085799;
    public static final int resIdLowZ1 = 2132085770;
    public static final int resIdCapZ1 = 2132085800;


    /**
     * The group 2 Low series starts at 2132085801, one above resIdCapZ1 (2132085800), and ends at
     * 2132085842 for Z2. Its larger holes fall before O2, Q2 and T2.
     */
    public static final int resIdLowA2 = 2132085801;

    /**
     * Cap2 holds the 26 consecutive numbers 2132085843 to 2132085868, starting one above
     * resIdLowZ2.
     */
    public static final int resIdCapA2 = 2132085843;
    public static final int resIdLowB2 = 2132085802;
    public static final int resIdCapB2 = 2132085844;
    public static final int resIdLowC2 = 2132085804;
    public static final int resIdCapC2 = 2132085845;
    public static final int resIdLowD2 = 2132085805;
    public static final int resIdCapD2 = 2132085846;
    public static final int resIdLowE2 = 2132085806;
    public static final int resIdCapE2 = 2132085847;
    public static final int resIdLowF2 = 2132085807;
    public static final int resIdCapF2 = 2132085848;
    public static final int resIdLowG2 = 2132085808;
    public static final int resIdCapG2 = 2132085849;
    public static final int resIdLowH2 = 2132085809;
    public static final int resIdCapH2 = 2132085850;
    public static final int resIdLowI2 = 2132085810;
    public static final int resIdCapI2 = 2132085851;
    public static final int resIdLowJ2 = 2132085811;
    public static final int resIdCapJ2 = 2132085852;
    public static final int resIdLowK2 = 2132085812;
    public static final int resIdCapK2 = 2132085853;
    public static final int resIdLowL2 = 2132085813;
    public static final int resIdCapL2 = 2132085854;
    public static final int resIdLowM2 = 2132085814;
    public static final int resIdCapM2 = 2132085855;
    public static final int resIdLowN2 = 2132085815;
    public static final int resIdCapN2 = 2132085856;
    /**
     * resIdLowN2 is 2132085815 and this is 2132085818, so no literal here uses 2132085816 or
     * 2132085817.
     */
    public static final int resIdLowO2 = 2132085818;
    public static final int resIdCapO2 = 2132085857;
    public static final int resIdLowP2 = 2132085819;
    public static final int resIdCapP2 = 2132085858;
    /**
     * resIdLowP2 is 2132085819 and this is 2132085825, a step of 6. The only other step of 6 in
     * this series is S2 to T2, from 2132085828 to 2132085834.
     */
    public static final int resIdLowQ2 = 2132085825;
    public static final int resIdCapQ2 = 2132085859;
    public static final int resIdLowR2 = 2132085827;
    public static final int resIdCapR2 = 2132085860;
    public static final int resIdLowS2 = 2132085828;
    public static final int resIdCapS2 = 2132085861;
    public static final int resIdLowT2 = 2132085834;
    public static final int resIdCapT2 = 2132085862;
    public static final int resIdLowU2 = 2132085837;
    public static final int resIdCapU2 = 2132085863;
    public static final int resIdLowV2 = 2132085838;
    public static final int resIdCapV2 = 2132085864;
    public static final int resIdLowW2 = 2132085839;
    public static final int resIdCapW2 = 2132085865;
    public static final int resIdLowX2 = 2132085840;
    public static final int resIdCapX2 = 2132085866;
    public static final int resIdLowY2 = 2132085841;
    public static final int resIdCapY2 = 2132085867;
    public static final int resIdLowZ2 = 2132085842;
    public static final int resIdCapZ2 = 2132085868;


    /**
     * Group 3 is the only group with no holes at all. Low3 covers 2132085869 to 2132085894, and
     * Cap3 continues straight on from 2132085895 to 2132085920, giving 52 consecutive values.
     */
    public static final int resIdLowA3 = 2132085869;

    /**
     * resIdCapA3 is 2132085895, exactly 26 above resIdLowA3 (2132085869). In this group alone,
     * every Cap member equals its Low partner plus 26; for example, Z3 gives 2132085894 + 26 =
     * 2132085920.
     */
    public static final int resIdCapA3 = 2132085895;
    public static final int resIdLowB3 = 2132085870;
    public static final int resIdCapB3 = 2132085896;
    public static final int resIdLowC3 = 2132085871;
    public static final int resIdCapC3 = 2132085897;
    public static final int resIdLowD3 = 2132085872;
    public static final int resIdCapD3 = 2132085898;
    public static final int resIdLowE3 = 2132085873;
    public static final int resIdCapE3 = 2132085899;
    public static final int resIdLowF3 = 2132085874;
    public static final int resIdCapF3 = 2132085900;
    public static final int resIdLowG3 = 2132085875;
    public static final int resIdCapG3 = 2132085901;
    public static final int resIdLowH3 = 2132085876;
    public static final int resIdCapH3 = 2132085902;
    public static final int resIdLowI3 = 2132085877;
    public static final int resIdCapI3 = 2132085903;
    public static final int resIdLowJ3 = 2132085878;
    public static final int resIdCapJ3 = 2132085904;
    public static final int resIdLowK3 = 2132085879;
    public static final int resIdCapK3 = 2132085905;
    public static final int resIdLowL3 = 2132085880;
    public static final int resIdCapL3 = 2132085906;
    public static final int resIdLowM3 = 2132085881;
    public static final int resIdCapM3 = 2132085907;
    public static final int resIdLowN3 = 2132085882;
    public static final int resIdCapN3 = 2132085908;
    public static final int resIdLowO3 = 2132085883;
    public static final int resIdCapO3 = 2132085909;
    public static final int resIdLowP3 = 2132085884;
    public static final int resIdCapP3 = 2132085910;
    public static final int resIdLowQ3 = 2132085885;
    public static final int resIdCapQ3 = 2132085911;
    public static final int resIdLowR3 = 2132085886;
    public static final int resIdCapR3 = 2132085912;
    public static final int resIdLowS3 = 2132085887;
    public static final int resIdCapS3 = 2132085913;
    public static final int resIdLowT3 = 2132085888;
    public static final int resIdCapT3 = 2132085914;
    public static final int resIdLowU3 = 2132085889;
    public static final int resIdCapU3 = 2132085915;
    public static final int resIdLowV3 = 2132085890;
    public static final int resIdCapV3 = 2132085916;
    public static final int resIdLowW3 = 2132085891;
    public static final int resIdCapW3 = 2132085917;
    public static final int resIdLowX3 = 2132085892;
    public static final int resIdCapX3 = 2132085918;
    public static final int resIdLowY3 = 2132085893;
    public static final int resIdCapY3 = 2132085919;
    public static final int resIdLowZ3 = 2132085894;
    public static final int resIdCapZ3 = 2132085920;


    /**
     * The group 4 Low series starts at 2132085921, one above resIdCapZ3 (2132085920), and ends at
     * 2132085951 for Z4.
     */
    public static final int resIdLowA4 = 2132085921;

    public static final int resIdCapA4 = 2132085952;
    public static final int resIdLowB4 = 2132085922;
    public static final int resIdCapB4 = 2132085953;
    public static final int resIdLowC4 = 2132085923;
    public static final int resIdCapC4 = 2132085954;
    public static final int resIdLowD4 = 2132085924;
    public static final int resIdCapD4 = 2132085955;
    public static final int resIdLowE4 = 2132085925;
    public static final int resIdCapE4 = 2132085956;
    public static final int resIdLowF4 = 2132085926;
    public static final int resIdCapF4 = 2132085957;
    public static final int resIdLowG4 = 2132085927;
    public static final int resIdCapG4 = 2132085958;
    public static final int resIdLowH4 = 2132085928;
    public static final int resIdCapH4 = 2132085959;
    public static final int resIdLowI4 = 2132085929;
    public static final int resIdCapI4 = 2132085960;
    public static final int resIdLowJ4 = 2132085930;
    public static final int resIdCapJ4 = 2132085961;
    public static final int resIdLowK4 = 2132085931;
    public static final int resIdCapK4 = 2132085962;
    /**
     * resIdLowK4 is 2132085931 and this is 2132085934, skipping two numbers. The series has one
     * more hole, before X4, which jumps from 2132085945 to 2132085949.
     */
    public static final int resIdLowL4 = 2132085934;
    public static final int resIdCapL4 = 2132085963;
    public static final int resIdLowM4 = 2132085935;
    public static final int resIdCapM4 = 2132085964;
    public static final int resIdLowN4 = 2132085936;
    public static final int resIdCapN4 = 2132085965;
    public static final int resIdLowO4 = 2132085937;
    public static final int resIdCapO4 = 2132085966;
    public static final int resIdLowP4 = 2132085938;
    public static final int resIdCapP4 = 2132085967;
    public static final int resIdLowQ4 = 2132085939;
    public static final int resIdCapQ4 = 2132085968;
    public static final int resIdLowR4 = 2132085940;
    public static final int resIdCapR4 = 2132085969;
    public static final int resIdLowS4 = 2132085941;
    /**
     * resIdCapR4 is 2132085969 and this is 2132085971. The skipped 2132085970 is the only hole in
     * the Cap4 series, which runs from 2132085952 to 2132085978.
     */
    public static final int resIdCapS4 = 2132085971;
    public static final int resIdLowT4 = 2132085942;
    public static final int resIdCapT4 = 2132085972;
    public static final int resIdLowU4 = 2132085943;
    public static final int resIdCapU4 = 2132085973;
    public static final int resIdLowV4 = 2132085944;
    public static final int resIdCapV4 = 2132085974;
    public static final int resIdLowW4 = 2132085945;
    public static final int resIdCapW4 = 2132085975;
    public static final int resIdLowX4 = 2132085949;
    public static final int resIdCapX4 = 2132085976;
    public static final int resIdLowY4 = 2132085950;
    public static final int resIdCapY4 = 2132085977;
    public static final int resIdLowZ4 = 2132085951;
    public static final int resIdCapZ4 = 2132085978;

    /**
     * Group 5 is shorter and sparser. Its Low series opens at 2132085980, two above resIdCapZ4
     * (2132085978), so no literal uses 2132085979. It then climbs to 2132087673 for Z5, with steps
     * as large as 481, from H5 (2132086407) to I5 (2132086888).
     */
    public static final int resIdLowA5 = 2132085980;

    /**
     * Only six Cap5 members exist, A5 to F5, running from 2132087684 to 2132088207. A reference to
     * resIdCapG5 or any later letter does not compile, because Low5 members from G5 on have no Cap
     * partner.
     */
    public static final int resIdCapA5 = 2132087684;
    public static final int resIdLowB5 = 2132086083;
    public static final int resIdCapB5 = 2132087685;
    public static final int resIdLowC5 = 2132086301;
    public static final int resIdCapC5 = 2132087690;
    public static final int resIdLowD5 = 2132086302;
    public static final int resIdCapD5 = 2132087815;
    public static final int resIdLowE5 = 2132086305;
    public static final int resIdCapE5 = 2132087946;
    public static final int resIdLowF5 = 2132086307;
    /**
     * At 2132088207, resIdCapF5 is the largest literal in the class. It is still below
     * Integer.MAX_VALUE (2147483647), so every literal here is a positive int; a literal above
     * that limit would be a compile error.
     */
    public static final int resIdCapF5 = 2132088207;
    public static final int resIdLowG5 = 2132086308;
    /**
     * From G5 to Z5 only Low fields are declared, so for the rest of the literal block declaration
     * order matches numeric order.
     */
    public static final int resIdLowH5 = 2132086407;
    public static final int resIdLowI5 = 2132086888;
    public static final int resIdLowJ5 = 2132087038;
    public static final int resIdLowK5 = 2132087049;
    public static final int resIdLowL5 = 2132087050;
    public static final int resIdLowM5 = 2132087057;
    public static final int resIdLowN5 = 2132087235;
    public static final int resIdLowO5 = 2132087257;
    public static final int resIdLowP5 = 2132087271;
    public static final int resIdLowQ5 = 2132087304;
    public static final int resIdLowR5 = 2132087305;
    public static final int resIdLowS5 = 2132087306;
    public static final int resIdLowT5 = 2132087384;
    public static final int resIdLowU5 = 2132087385;
    public static final int resIdLowV5 = 2132087398;
    public static final int resIdLowW5 = 2132087447;
    public static final int resIdLowX5 = 2132087452;
    public static final int resIdLowY5 = 2132087454;
    /**
     * resIdLowZ5 (2132087673) is still below resIdCapA5 (2132087684), so group 5 keeps the rule
     * that each Low value lies below every Cap value of its group.
     */
    public static final int resIdLowZ5 = 2132087673;

    /**
     * From here on, no field holds a literal. Each copies the value of one field in R.string, the
     * string table of the Android-generated R class, so the resource build fixes its number, and
     * nothing in this class ties it to the literal groups above. This field is camelCase while its
     * source is named account_number_label.
     */
    public static final int accountNumberLabel = com.solvibex.skrillpayments.R.string.account_number_label;
    /**
     * This field keeps the snake_case name of its source string. Some fields here mirror the
     * R.string name exactly and others turn it into camelCase, so both spellings need searching
     * when looking for a resource's alias.
     */
    public static final int add_bank_account_title = com.solvibex.skrillpayments.R.string.add_bank_account_title;
    public static final int bankCodeLabel = com.solvibex.skrillpayments.R.string.bank_code_label;
    public static final int bankDeclinedByCardIssuer = com.solvibex.skrillpayments.R.string.bank_declined_by_card_issuer;
    public static final int bankDetailsTitle = com.solvibex.skrillpayments.R.string.bank_details_title;
    public static final int bankLabel = com.solvibex.skrillpayments.R.string.bank_label;
    public static final int cardFormTitle = com.solvibex.skrillpayments.R.string.card_form_title;
    public static final int cashback_bonus_title = com.solvibex.skrillpayments.R.string.cashback_bonus_title;
    /**
     * Each code* field reads the R.string entry named code_ followed by its suffix in snake_case,
     * for example codeFatherInLaw from code_father_in_law and codeGovFun from code_gov_fun.
     */
    public static final int codeApr = com.solvibex.skrillpayments.R.string.code_apr;
    public static final int codeArn = com.solvibex.skrillpayments.R.string.code_arn;
    public static final int codeAunty = com.solvibex.skrillpayments.R.string.code_aunty;
    public static final int codeBrn = com.solvibex.skrillpayments.R.string.code_brn;
    public static final int codeBui = com.solvibex.skrillpayments.R.string.code_bui;
    public static final int codeBus = com.solvibex.skrillpayments.R.string.code_bus;
    public static final int codeCac = com.solvibex.skrillpayments.R.string.code_cac;
    public static final int codeCacj = com.solvibex.skrillpayments.R.string.code_cacj;
    public static final int codeCnum = com.solvibex.skrillpayments.R.string.code_cnum;
    public static final int codeCousin = com.solvibex.skrillpayments.R.string.code_cousin;
    public static final int codeDaughter = com.solvibex.skrillpayments.R.string.code_daughter;
    public static final int codeDln = com.solvibex.skrillpayments.R.string.code_dln;
    public static final int codeDog = com.solvibex.skrillpayments.R.string.code_dog;
    public static final int codeDrl = com.solvibex.skrillpayments.R.string.code_drl;
    public static final int codeEco = com.solvibex.skrillpayments.R.string.code_eco;
    public static final int codeEdu = com.solvibex.skrillpayments.R.string.code_edu;
    public static final int codeEdue = com.solvibex.skrillpayments.R.string.code_edue;
    public static final int codeEin = com.solvibex.skrillpayments.R.string.code_ein;
    public static final int codeFam = com.solvibex.skrillpayments.R.string.code_fam;
    public static final int codeFamt = com.solvibex.skrillpayments.R.string.code_famt;
    public static final int codeFat = com.solvibex.skrillpayments.R.string.code_fat;
    public static final int codeFather = com.solvibex.skrillpayments.R.string.code_father;
    public static final int codeFatherInLaw = com.solvibex.skrillpayments.R.string.code_father_in_law;
    public static final int codeFriend = com.solvibex.skrillpayments.R.string.code_friend;
    public static final int codeFriendFather = com.solvibex.skrillpayments.R.string.code_friend_father;
    public static final int codeFriendMother = com.solvibex.skrillpayments.R.string.code_friend_mother;
    public static final int codeFun = com.solvibex.skrillpayments.R.string.code_fun;
    public static final int codeGac = com.solvibex.skrillpayments.R.string.code_gac;
    public static final int codeGovFun = com.solvibex.skrillpayments.R.string.code_gov_fun;
    public static final int codeGrandDaughter = com.solvibex.skrillpayments.R.string.code_grand_daughter;
    public static final int codeGrandFather = com.solvibex.skrillpayments.R.string.code_grand_father;
    public static final int codeGrandMother = com.solvibex.skrillpayments.R.string.code_grand_mother;
    public static final int codeGrandSon = com.solvibex.skrillpayments.R.string.code_grand_son;
    public static final int codeHom = com.solvibex.skrillpayments.R.string.code_hom;
    public static final int codeHot = com.solvibex.skrillpayments.R.string.code_hot;
    public static final int codeHusband = com.solvibex.skrillpayments.R.string.code_husband;
    public static final int codeIcn = com.solvibex.skrillpayments.R.string.code_icn;
    public static final int codeInv = com.solvibex.skrillpayments.R.string.code_inv;
    public static final int codeIsc = com.solvibex.skrillpayments.R.string.code_isc;
    public static final int codeLon = com.solvibex.skrillpayments.R.string.code_lon;
    public static final int codeMed = com.solvibex.skrillpayments.R.string.code_med;
    public static final int codeMex = com.solvibex.skrillpayments.R.string.code_mex;
    public static final int codeMother = com.solvibex.skrillpayments.R.string.code_mother;
    public static final int codeMotherInLaw = com.solvibex.skrillpayments.R.string.code_mother_in_law;
    public static final int codeNephew = com.solvibex.skrillpayments.R.string.code_nephew;
    public static final int codeNid = com.solvibex.skrillpayments.R.string.code_nid;
    public static final int codeNiece = com.solvibex.skrillpayments.R.string.code_niece;
    public static final int codeNil = com.solvibex.skrillpayments.R.string.code_nil;
    public static final int codeOacj = com.solvibex.skrillpayments.R.string.code_oacj;
    public static final int codePass = com.solvibex.skrillpayments.R.string.code_pass;
    public static final int codePayl = com.solvibex.skrillpayments.R.string.code_payl;
    public static final int codePie = com.solvibex.skrillpayments.R.string.code_pie;
    public static final int codePob = com.solvibex.skrillpayments.R.string.code_pob;
    public static final int codePog = com.solvibex.skrillpayments.R.string.code_pog;
    public static final int codePop = com.solvibex.skrillpayments.R.string.code_pop;
    public static final int codePpr = com.solvibex.skrillpayments.R.string.code_ppr;
    public static final int codePrp = com.solvibex.skrillpayments.R.string.code_prp;
    public static final int codePsn = com.solvibex.skrillpayments.R.string.code_psn;
    public static final int codePty = com.solvibex.skrillpayments.R.string.code_pty;
    public static final int codePur = com.solvibex.skrillpayments.R.string.code_pur;
    public static final int codeRoe = com.solvibex.skrillpayments.R.string.code_roe;
    public static final int codeSac = com.solvibex.skrillpayments.R.string.code_sac;
    public static final int codeSacj = com.solvibex.skrillpayments.R.string.code_sacj;
    public static final int codeSal = com.solvibex.skrillpayments.R.string.code_sal;
    public static final int codeSav = com.solvibex.skrillpayments.R.string.code_sav;
    public static final int codeSister = com.solvibex.skrillpayments.R.string.code_sister;
    public static final int codeSon = com.solvibex.skrillpayments.R.string.code_son;
    public static final int codeSsn = com.solvibex.skrillpayments.R.string.code_ssn;
    public static final int codeTin = com.solvibex.skrillpayments.R.string.code_tin;
    public static final int codeTrl = com.solvibex.skrillpayments.R.string.code_trl;
    public static final int codeTxid = com.solvibex.skrillpayments.R.string.code_txid;
    public static final int codeUtb = com.solvibex.skrillpayments.R.string.code_utb;
    public static final int codeWea = com.solvibex.skrillpayments.R.string.code_wea;
    public static final int codeWex = com.solvibex.skrillpayments.R.string.code_wex;
    public static final int codeWife = com.solvibex.skrillpayments.R.string.code_wife;
    /**
     * Alias fields are declared in character-code order of their names: upper case before
     * underscore, and underscore before lower case. For example, currencyLabel comes before
     * currency_conversion_info, and totalLabel before total_amount_label.
     */
    public static final int common_continue = com.solvibex.skrillpayments.R.string.common_continue;
    public static final int countryListFooterText = com.solvibex.skrillpayments.R.string.country_list_footer_text;
    public static final int countryRestrictedCorridorMessage = com.solvibex.skrillpayments.R.string.country_restricted_corridor_message;
    public static final int countryUnderMaintenanceMessage = com.solvibex.skrillpayments.R.string.country_under_maintenance_message;
    public static final int currencyLabel = com.solvibex.skrillpayments.R.string.currency_label;
    public static final int currency_conversion_info = com.solvibex.skrillpayments.R.string.currency_conversion_info;
    public static final int emphasisedHint = com.solvibex.skrillpayments.R.string.emphasised_hint;
    public static final int emphasisedText = com.solvibex.skrillpayments.R.string.emphasised_text;
    /**
     * errorBicFormatNineDigitsRequired and guidelineBicFormatNineDigits read two different
     * R.string entries, so changing the text of one leaves the other as it was.
     */
    public static final int errorBicFormatNineDigitsRequired = com.solvibex.skrillpayments.R.string.error_bic_format_nine_digits_required;
    public static final int errorMessage = com.solvibex.skrillpayments.R.string.error_message;
    public static final int exchangeRateFormat = com.solvibex.skrillpayments.R.string.exchange_rate_format;
    /**
     * exchangeRateFormat above reads R.string.exchange_rate_format, but this field, though named
     * exchange_rate_format, reads R.string.exchange_rate_format_details. Here the field name and
     * the resource name differ, so the right-hand side decides which string a caller gets.
     */
    public static final int exchange_rate_format = com.solvibex.skrillpayments.R.string.exchange_rate_format_details;
    public static final int exchange_rate_label = com.solvibex.skrillpayments.R.string.exchange_rate_label;
    public static final int existingCardTitle = com.solvibex.skrillpayments.R.string.existing_card_title;
    public static final int feeAndTotalFormat = com.solvibex.skrillpayments.R.string.fee_and_total_format;
    public static final int feeFormat = com.solvibex.skrillpayments.R.string.fee_format;
    public static final int feeLabel = com.solvibex.skrillpayments.R.string.fee_label;
    public static final int feeSuffix = com.solvibex.skrillpayments.R.string.fee_suffix;
    /**
     * This field reads the same R.string.fee_label as feeLabel, so the two fields always hold the
     * same int. Unlike the literal block, the alias values are therefore not all distinct.
     */
    public static final int fee_label = com.solvibex.skrillpayments.R.string.fee_label;
    public static final int fieldLabelSuffix = com.solvibex.skrillpayments.R.string.field_label_suffix;
    public static final int guidelineBicFormatNineDigits = com.solvibex.skrillpayments.R.string.guideline_bic_format_nine_digits;
    public static final int guidelineCyrillicLettersOnly = com.solvibex.skrillpayments.R.string.guideline_cyrillic_letters_only;
    public static final int ibanLabel = com.solvibex.skrillpayments.R.string.iban_label;
    /**
     * labelAccountNumber reads R.string.label_account_number, a different entry from the
     * account_number_label behind accountNumberLabel. The same split holds for labelBank and
     * bankLabel, labelBankCode and bankCodeLabel, labelIban and ibanLabel, and labelSwift and
     * swiftLabel, so similar-looking names do not share a string.
     */
    public static final int labelAccountNumber = com.solvibex.skrillpayments.R.string.label_account_number;
    public static final int labelBank = com.solvibex.skrillpayments.R.string.label_bank;
    public static final int labelBankAccountType = com.solvibex.skrillpayments.R.string.label_bank_account_type;
    public static final int labelBankCode = com.solvibex.skrillpayments.R.string.label_bank_code;
    public static final int labelBeneficiaryAddressCity = com.solvibex.skrillpayments.R.string.label_beneficiary_address_city;
    public static final int labelBeneficiaryAddressCountry = com.solvibex.skrillpayments.R.string.label_beneficiary_address_country;
    public static final int labelBeneficiaryAddressStreet = com.solvibex.skrillpayments.R.string.label_beneficiary_address_street;
    public static final int labelBeneficiaryAddressZip = com.solvibex.skrillpayments.R.string.label_beneficiary_address_zip;
    public static final int labelBic = com.solvibex.skrillpayments.R.string.label_bic;
    public static final int labelBranchCode = com.solvibex.skrillpayments.R.string.label_branch_code;
    public static final int labelBranchCodeBra = com.solvibex.skrillpayments.R.string.label_branch_code_bra;
    public static final int labelBranchOffice = com.solvibex.skrillpayments.R.string.label_branch_office;
    public static final int labelBsbCode = com.solvibex.skrillpayments.R.string.label_bsb_code;
    public static final int labelCardNumber = com.solvibex.skrillpayments.R.string.label_card_number;
    public static final int labelCbu = com.solvibex.skrillpayments.R.string.label_cbu;
    public static final int labelClabe = com.solvibex.skrillpayments.R.string.label_clabe;
    public static final int labelDateOfBirth = com.solvibex.skrillpayments.R.string.label_date_of_birth;
    public static final int labelFirstName = com.solvibex.skrillpayments.R.string.label_first_name;
    public static final int labelIban = com.solvibex.skrillpayments.R.string.label_iban;
    public static final int labelIfscCode = com.solvibex.skrillpayments.R.string.label_ifsc_code;
    public static final int labelInvalid = com.solvibex.skrillpayments.R.string.label_invalid;
    public static final int labelLastName = com.solvibex.skrillpayments.R.string.label_last_name;
    public static final int labelMiddleName = com.solvibex.skrillpayments.R.string.label_middle_name;
    public static final int labelMobileNumber = com.solvibex.skrillpayments.R.string.label_mobile_number;
    public static final int labelNationality = com.solvibex.skrillpayments.R.string.label_nationality;
    public static final int labelNickname = com.solvibex.skrillpayments.R.string.label_nickname;
    public static final int labelNuban = com.solvibex.skrillpayments.R.string.label_nuban;
    public static final int labelPhoneNumber = com.solvibex.skrillpayments.R.string.label_phone_number;
    public static final int labelPurpose = com.solvibex.skrillpayments.R.string.label_purpose;
    public static final int labelRecipientCedulaNumber = com.solvibex.skrillpayments.R.string.label_recipient_cedula_number;
    public static final int labelRecipientCpf = com.solvibex.skrillpayments.R.string.label_recipient_cpf;
    public static final int labelRecipientCuil = com.solvibex.skrillpayments.R.string.label_recipient_cuil;
    public static final int labelRecipientFirstName = com.solvibex.skrillpayments.R.string.label_recipient_first_name;
    public static final int labelRecipientIdNumber = com.solvibex.skrillpayments.R.string.label_recipient_id_number;
    public static final int labelRecipientIdType = com.solvibex.skrillpayments.R.string.label_recipient_id_type;
    public static final int labelRecipientRutNumber = com.solvibex.skrillpayments.R.string.label_recipient_rut_number;
    public static final int labelRelationship = com.solvibex.skrillpayments.R.string.label_relationship;
    public static final int labelRoutingNumber = com.solvibex.skrillpayments.R.string.label_routing_number;
    public static final int labelSenderIdExpiration = com.solvibex.skrillpayments.R.string.label_sender_id_expiration;
    public static final int labelSenderIdNumber = com.solvibex.skrillpayments.R.string.label_sender_id_number;
    public static final int labelSenderIdType = com.solvibex.skrillpayments.R.string.label_sender_id_type;
    public static final int labelSortCode = com.solvibex.skrillpayments.R.string.label_sort_code;
    public static final int labelSourceOfIncome = com.solvibex.skrillpayments.R.string.label_source_of_income;
    public static final int labelState = com.solvibex.skrillpayments.R.string.label_state;
    public static final int labelSwift = com.solvibex.skrillpayments.R.string.label_swift;
    public static final int labelTransferReference = com.solvibex.skrillpayments.R.string.label_transfer_reference;
    public static final int labelTransid = com.solvibex.skrillpayments.R.string.label_transid;
    /**
     * maintenanceDialogMessage and maintenanceDialogTitle are separate entries from
     * countryUnderMaintenanceMessage. Likewise, the two restrictedCorridorDialog fields are
     * separate from countryRestrictedCorridorMessage.
     */
    public static final int maintenanceDialogMessage = com.solvibex.skrillpayments.R.string.maintenance_dialog_message;
    public static final int maintenanceDialogTitle = com.solvibex.skrillpayments.R.string.maintenance_dialog_title;
    /**
     * Each money_transfer_* field keeps its resource name unchanged, so the field name is
     * identical to the R.string entry it reads.
     */
    public static final int money_transfer_bonus_progress = com.solvibex.skrillpayments.R.string.money_transfer_bonus_progress;
    public static final int money_transfer_money_matter_to_label = com.solvibex.skrillpayments.R.string.money_transfer_money_matter_to_label;
    public static final int money_transfer_summary_account_pin_error_generic_message = com.solvibex.skrillpayments.R.string.money_transfer_summary_account_pin_error_generic_message;
    public static final int money_transfer_summary_amount_to_receive_label = com.solvibex.skrillpayments.R.string.money_transfer_summary_amount_to_receive_label;
    public static final int money_transfer_summary_amount_to_recipient_label = com.solvibex.skrillpayments.R.string.money_transfer_summary_amount_to_recipient_label;
    public static final int money_transfer_summary_expected_delivery_time_label = com.solvibex.skrillpayments.R.string.money_transfer_summary_expected_delivery_time_label;
    public static final int money_transfer_summary_fx_rate_format = com.solvibex.skrillpayments.R.string.money_transfer_summary_fx_rate_format;
    public static final int money_transfer_summary_fx_rate_label = com.solvibex.skrillpayments.R.string.money_transfer_summary_fx_rate_label;
    public static final int money_transfer_summary_header_title = com.solvibex.skrillpayments.R.string.money_transfer_summary_header_title;
    public static final int money_transfer_summary_loading_failed_button = com.solvibex.skrillpayments.R.string.money_transfer_summary_loading_failed_button;
    public static final int money_transfer_summary_loading_failed_message = com.solvibex.skrillpayments.R.string.money_transfer_summary_loading_failed_message;
    public static final int money_transfer_summary_mobile_money_provider_label = com.solvibex.skrillpayments.R.string.money_transfer_summary_mobile_money_provider_label;
    public static final int money_transfer_summary_payment_method_label = com.solvibex.skrillpayments.R.string.money_transfer_summary_payment_method_label;
    public static final int money_transfer_summary_total_amount_label = com.solvibex.skrillpayments.R.string.money_transfer_summary_total_amount_label;
    public static final int money_transfer_summary_with_fees_label = com.solvibex.skrillpayments.R.string.money_transfer_summary_with_fees_label;
    public static final int money_transfer_title_summary = com.solvibex.skrillpayments.R.string.money_transfer_title_summary;
    public static final int money_transfer_total_bonus_label = com.solvibex.skrillpayments.R.string.money_transfer_total_bonus_label;
    public static final int money_transfer_total_recipient_amount_bonus_label = com.solvibex.skrillpayments.R.string.money_transfer_total_recipient_amount_bonus_label;
    public static final int newCardTitle = com.solvibex.skrillpayments.R.string.new_card_title;
    public static final int noFee = com.solvibex.skrillpayments.R.string.no_fee;
    public static final int payment_instruments_footer = com.solvibex.skrillpayments.R.string.payment_instruments_footer;
    public static final int payment_instruments_header = com.solvibex.skrillpayments.R.string.payment_instruments_header;
    public static final int paysafecashDeclinedByCardIssuer = com.solvibex.skrillpayments.R.string.paysafecash_declined_by_card_issuer;
    /**
     * Each placeholder* field shares its suffix with a label* field, for instance placeholderBic
     * with labelBic and placeholderTransid with labelTransid. Nothing in this class links such
     * pairs, and every one is an independent R.string entry.
     */
    public static final int placeholderBic = com.solvibex.skrillpayments.R.string.placeholder_bic;
    public static final int placeholderBranchCodeBra = com.solvibex.skrillpayments.R.string.placeholder_branch_code_bra;
    public static final int placeholderBsbCode = com.solvibex.skrillpayments.R.string.placeholder_bsb_code;
    public static final int placeholderCbu = com.solvibex.skrillpayments.R.string.placeholder_cbu;
    public static final int placeholderClabe = com.solvibex.skrillpayments.R.string.placeholder_clabe;
    public static final int placeholderIban = com.solvibex.skrillpayments.R.string.placeholder_iban;
    public static final int placeholderIfscCode = com.solvibex.skrillpayments.R.string.placeholder_ifsc_code;
    public static final int placeholderNickname = com.solvibex.skrillpayments.R.string.placeholder_nickname;
    public static final int placeholderNuban = com.solvibex.skrillpayments.R.string.placeholder_nuban;
    public static final int placeholderRecipientCpf = com.solvibex.skrillpayments.R.string.placeholder_recipient_cpf;
    public static final int placeholderRecipientCuil = com.solvibex.skrillpayments.R.string.placeholder_recipient_cuil;
    public static final int placeholderRecipientRutNumber = com.solvibex.skrillpayments.R.string.placeholder_recipient_rut_number;
    public static final int placeholderSwift = com.solvibex.skrillpayments.R.string.placeholder_swift;
    public static final int placeholderTransid = com.solvibex.skrillpayments.R.string.placeholder_transid;
    public static final int pleaseTryAgainLater = com.solvibex.skrillpayments.R.string.please_try_again_later;
    /**
     * processingTimeInstant, processingTimeOneWorkingDay and processingTimeWorkingDays are three
     * separate entries. Choosing among them is left to the caller, because this class only
     * supplies the ids.
     */
    public static final int processingTimeInstant = com.solvibex.skrillpayments.R.string.processing_time_instant;
    public static final int processingTimeOneWorkingDay = com.solvibex.skrillpayments.R.string.processing_time_one_working_day;
    public static final int processingTimeWorkingDays = com.solvibex.skrillpayments.R.string.processing_time_working_days;
    public static final int promo_bonus_title = com.solvibex.skrillpayments.R.string.promo_bonus_title;
    public static final int recipientCountryListTitle = com.solvibex.skrillpayments.R.string.recipient_country_list_title;
    public static final int recipientLabel = com.solvibex.skrillpayments.R.string.recipient_label;
    public static final int recipientSubtitleFormat = com.solvibex.skrillpayments.R.string.recipient_subtitle_format;
    public static final int recipient_amount_label = com.solvibex.skrillpayments.R.string.recipient_amount_label;
    /**
     * This field reads the same R.string.recipient_label as recipientLabel, so the pair always
     * holds one value, as feeLabel and fee_label do.
     */
    public static final int recipient_label = com.solvibex.skrillpayments.R.string.recipient_label;
    public static final int referenceNumberLabel = com.solvibex.skrillpayments.R.string.reference_number_label;
    public static final int restrictedCorridorDialogMessage = com.solvibex.skrillpayments.R.string.restricted_corridor_dialog_message;
    public static final int restrictedCorridorDialogTitle = com.solvibex.skrillpayments.R.string.restricted_corridor_dialog_title;
    public static final int reward_bonus_title = com.solvibex.skrillpayments.R.string.reward_bonus_title;
    public static final int sender_amount_label = com.solvibex.skrillpayments.R.string.sender_amount_label;
    public static final int swiftLabel = com.solvibex.skrillpayments.R.string.swift_label;
    /**
     * The five tooltip* fields share suffixes with label* fields: Bic, Iban, IfscCode, Nickname
     * and Swift. Most label fields have no tooltip counterpart here.
     */
    public static final int tooltipBic = com.solvibex.skrillpayments.R.string.tooltip_bic;
    public static final int tooltipIban = com.solvibex.skrillpayments.R.string.tooltip_iban;
    public static final int tooltipIfscCode = com.solvibex.skrillpayments.R.string.tooltip_ifsc_code;
    public static final int tooltipNickname = com.solvibex.skrillpayments.R.string.tooltip_nickname;
    public static final int tooltipSwift = com.solvibex.skrillpayments.R.string.tooltip_swift;
    public static final int totalLabel = com.solvibex.skrillpayments.R.string.total_label;
    /**
     * totalLabel and total_amount_label read different entries, total_label and
     * total_amount_label, and money_transfer_summary_total_amount_label reads a third, so none of
     * these three share a value by aliasing.
     */
    public static final int total_amount_label = com.solvibex.skrillpayments.R.string.total_amount_label;
    public static final int transferAmountHint = com.solvibex.skrillpayments.R.string.transfer_amount_hint;
    public static final int transferAmountTitle = com.solvibex.skrillpayments.R.string.transfer_amount_title;
    /**
     * This last alias keeps its resource name, transfer_details_title, as its field name.
     */
    public static final int transfer_details_title = com.solvibex.skrillpayments.R.string.transfer_details_title;
}

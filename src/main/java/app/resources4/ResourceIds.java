package app.resources4;

/**
 * All fields are static final ints set from literals, so they are compile-time constants: javac
 * copies each value into every class that reads it, and a changed value reaches a caller only
 * after that caller is recompiled. No value appears twice in the file, so any set of these can
 * serve as case labels in one switch.
 */
public final class ResourceIds {

    /**
     * Ids are not contiguous, so never derive one from another by arithmetic; resIdLowB + 1 is
     * 2132083164, which no constant here holds. Within each series the Low values rise letter by
     * letter, and every Low value is below every Cap value of the same series.
     */
    public static final int resIdLowA = 2132083162;

    /**
     * The Cap run starts right after the Low run, since resIdLowZ is 2132085654 and resIdCapA is
     * 2132085655. Gaps remain inside it: resIdCapA to resIdCapB jumps by 3.
     */
    public static final int resIdCapA = 2132085655;
    public static final int resIdLowB = 2132083163;
    public static final int resIdCapB = 2132085658;
    public static final int resIdLowC = 2132083165;
    public static final int resIdCapC = 2132085659;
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
    public static final int resIdLowY = 2132085653;
    public static final int resIdCapY = 2132085683;
    public static final int resIdLowZ = 2132085654;
    public static final int resIdCapZ = 2132085684;

    /**
     * Series 0 starts one above resIdCapZ (2132085684 to 2132085685). Each later series likewise
     * starts above the end of the one before, so series ranges never overlap and a value's range
     * alone tells its series.
     */
    public static final int resIdLowA0 = 2132085685;

    /**
     * Series 0 Lows span 2132085685 to 2132085716 and Caps span 2132085717 to 2132085742; both
     * runs have gaps, e.g. resIdLowB0 to resIdLowC0 jumps by 3.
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
     * Series 1 Lows span 2132085743 to 2132085770 and Caps 2132085771 to 2132085800. The steps are
     * uneven: resIdCapJ1 to resIdCapK1 jumps by 2, as does resIdLowR1 to resIdLowS1.
     */
    public static final int resIdLowA1 = 2132085743;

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
     * Series 2 Lows span 2132085801 to 2132085842 and Caps 2132085843 to 2132085868; the Low run
     * has wide steps, e.g. resIdLowP2 to resIdLowQ2 jumps by 6.
     */
    public static final int resIdLowA2 = 2132085801;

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
    public static final int resIdLowO2 = 2132085818;
    public static final int resIdCapO2 = 2132085857;
    public static final int resIdLowP2 = 2132085819;
    public static final int resIdCapP2 = 2132085858;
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
     * Series 3 is the only gap-free series: Lows run 2132085869 to 2132085894 and Caps 2132085895
     * to 2132085920, one apart each. Offsets such as resIdLowA3 + 2 == resIdLowC3 hold here only
     * and fail in every other series.
     */
    public static final int resIdLowA3 = 2132085869;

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
     * Series 4 Lows span 2132085921 to 2132085951 and Caps 2132085952 to 2132085978. 2132085979 is
     * skipped before resIdLowA5, so the next series does not follow on directly.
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
     * Series 5 Lows spread widely, from 2132085980 to 2132087673, with large jumps such as 481
     * from resIdLowH5 to resIdLowI5. Any range check that bounds a Low in this series must span
     * that whole stretch.
     */
    public static final int resIdLowA5 = 2132085980;

    /**
     * Only A5 through F5 have a Cap partner here; there is no resIdCapG5 or later, so code that
     * pairs Low and Cap by letter must stop at F5 in this series. These Caps span 2132087684 to
     * 2132088207, all above resIdLowZ5.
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
     * 2132088207 is the largest id in the file, about 15.4 million below Integer.MAX_VALUE
     * (2147483647). Adding a larger offset to any id here overflows to a negative int.
     */
    public static final int resIdCapF5 = 2132088207;
    public static final int resIdLowG5 = 2132086308;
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
    public static final int resIdLowZ5 = 2132087673;

}

package app.res2;

/**
 * Resource identifier container.
 */
public final class ResourceIds {
    // Lowercase letter IDs.
    public static final int resIdLowerA = 2132085221;
    /**
     * All values are compile-time int constants, so classes using them hold copies; changing one
     * needs those classes rebuilt. Values are not always one apart, so never derive one id by
     * adding an offset to another.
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
     * Two values are skipped here: J is 2132085230 and K is 2132085233.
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
     * One value is skipped: X is 2132085246 and Y is 2132085248.
     */
    public static final int resIdLowerY = 2132085248;
    public static final int resIdLowerZ = 2132085249;

    /**
     * Lower A0 through Z0 run from 2132085277 to 2132085302 with no gaps.
     */
    public static final int resIdLowerA0 = 2132085277;
    /**
     * Suffix-1 values follow another order: A1 to F1 are 2132085329 to 2132085334, G1 jumps to
     * 2132085341, N1 to 2132085351 and P1 to 2132087065. No suffix-1 exists after Q1.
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
    public static final int resIdLowerN1 = 2132085351;
    public static final int resIdLowerO0 = 2132085291;
    public static final int resIdLowerO1 = 2132085352;
    public static final int resIdLowerP0 = 2132085292;
    public static final int resIdLowerP1 = 2132087065;
    public static final int resIdLowerQ0 = 2132085293;
    public static final int resIdLowerQ1 = 2132087066;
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
     * Upper A starts at 2132085250, right after lower Z, so both single-letter sets share one
     * range that must stay free of duplicates.
     */
    public static final int resIdUpperB = 2132085251;
    public static final int resIdUpperC = 2132085252;
    public static final int resIdUpperD = 2132085253;
    /**
     * One value is skipped: D is 2132085253 and E is 2132085255.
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
     * Upper A0 is 2132085303, one past lower Z0, and upper Z0 (2132085328) sits right before lower
     * A1.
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
}

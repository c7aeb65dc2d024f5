package app.resources6;

/**
 * Every field is a static final int set from a literal, so each is a compile-time constant. javac
 * copies the value into every class that reads it, which means editing a number here changes
 * nothing in already compiled callers until they are rebuilt. The same property lets these names
 * serve as switch case labels.
 */
public final class ViewResourceIds {
    /**
     * The values are all distinct. Two names sharing one value would make separate lookups resolve
     * to the same view, so keep them unique when adding entries.
     */
    public static final int viewIdA0 = 2131429508;
    public static final int viewIdB0 = 2131429522;
    public static final int viewIdC0 = 2131429531;
    public static final int viewIdD0 = 2131429532;
    public static final int viewIdE0 = 2131429595;
    public static final int viewIdF0 = 2131429606;
    public static final int viewIdG0 = 2131429612;
    public static final int viewIdH0 = 2131429626;
    public static final int viewIdI0 = 2131429628;
    public static final int viewIdJ0 = 2131429630;
    public static final int viewIdK0 = 2131429722;
    public static final int viewIdL0 = 2131429765;
    public static final int viewIdM0 = 2131429776;
    public static final int viewIdN0 = 2131429796;
    public static final int viewIdO0 = 2131429880;
    public static final int viewIdP0 = 2131429881;
    public static final int viewIdQ0 = 2131429888;
    public static final int viewIdR0 = 2131429895;

    /**
     * Names do not follow numeric order; for example viewIdA is smaller than every viewId…0 entry.
     * Nothing should rely on ordering by name or by value.
     */
    public static final int viewIdA = 2131428094;
    public static final int viewIdB = 2131428245;
    public static final int viewIdC = 2131428247;
    public static final int viewIdD = 2131428344;
    public static final int viewIdE = 2131428364;
    public static final int viewIdF = 2131428365;
    public static final int viewIdG = 2131428366;
    public static final int viewIdH = 2131428371;
    public static final int viewIdI = 2131428382;
    public static final int viewIdJ = 2131428383;
    public static final int viewIdK = 2131428510;
    public static final int viewIdL = 2131428512;
    public static final int viewIdM = 2131428590;
    public static final int viewIdN = 2131428605;
    public static final int viewIdO = 2131428608;
    public static final int viewIdP = 2131428628;
    public static final int viewIdQ = 2131428630;
    public static final int viewIdR = 2131428634;

    public static final int viewIdS = 2131428685;
    public static final int viewIdT = 2131428817;
    public static final int viewIdU = 2131428897;
    public static final int viewIdV = 2131428903;
    public static final int viewIdW = 2131428910;
    public static final int viewIdX = 2131428911;
    public static final int viewIdY = 2131428913;
    public static final int viewIdZ = 2131428938;

    public static final int viewIdS0 = 2131429929;
    public static final int viewIdT0 = 2131429930;
    public static final int viewIdU0 = 2131430100;
    public static final int viewIdV0 = 2131430121;
    public static final int viewIdW0 = 2131430135;
    public static final int viewIdX0 = 2131430142;
    public static final int viewIdY0 = 2131430191;
    public static final int viewIdZ0 = 2131430244;

    public static final int viewIdA1 = 2131430389;
    public static final int viewIdB1 = 2131430390;

    /**
     * Every value is positive and well below Integer.MAX_VALUE, so arithmetic such as sorting by
     * subtraction between two of them cannot overflow.
     */
    public static final int viewIdLowerA = 2131427424;
    public static final int viewIdLowerB = 2131427491;
    public static final int viewIdLowerC = 2131427492;
    public static final int viewIdLowerD = 2131427494;
    public static final int viewIdLowerE = 2131427565;
    public static final int viewIdLowerF = 2131427648;
    public static final int viewIdLowerG = 2131427685;
    public static final int viewIdLowerH = 2131427687;

    public static final int viewIdLowerI = 2131427688;
    public static final int viewIdLowerJ = 2131427700;
    public static final int viewIdLowerK = 2131427703;
    public static final int viewIdLowerL = 2131427704;
    public static final int viewIdLowerM = 2131427722;
    public static final int viewIdLowerN = 2131427855;
    public static final int viewIdLowerO = 2131427872;
    public static final int viewIdLowerP = 2131427910;

    public static final int viewIdLowerQ = 2131427951;
    public static final int viewIdLowerR = 2131427953;
    public static final int viewIdLowerS = 2131427979;
    public static final int viewIdLowerT = 2131427983;
    public static final int viewIdLowerU = 2131428007;
    public static final int viewIdLowerV = 2131428020;
    public static final int viewIdLowerW = 2131428024;
    public static final int viewIdLowerX = 2131428027;
    public static final int viewIdLowerY = 2131428028;
    public static final int viewIdLowerZ = 2131428029;

    public static final int viewIdLowerA0 = 2131428951;
    public static final int viewIdLowerB0 = 2131428970;
    public static final int viewIdLowerC0 = 2131428972;
    public static final int viewIdLowerD0 = 2131429007;
    public static final int viewIdLowerE0 = 2131429008;
    public static final int viewIdLowerF0 = 2131429009;
    public static final int viewIdLowerG0 = 2131429010;
    public static final int viewIdLowerH0 = 2131429011;

    public static final int viewIdLowerI0 = 2131429038;
    public static final int viewIdLowerJ0 = 2131429116;
    public static final int viewIdLowerK0 = 2131429166;
    public static final int viewIdLowerL0 = 2131429239;
    public static final int viewIdLowerM0 = 2131429306;
    public static final int viewIdLowerN0 = 2131429448;
    public static final int viewIdLowerO0 = 2131429451;
    public static final int viewIdLowerP0 = 2131429453;

    public static final int viewIdLowerQ0 = 2131429454;
    public static final int viewIdLowerR0 = 2131429456;
    public static final int viewIdLowerS0 = 2131429464;
    public static final int viewIdLowerT0 = 2131429473;
    public static final int viewIdLowerU0 = 2131429488;
    public static final int viewIdLowerV0 = 2131429492;
    public static final int viewIdLowerW0 = 2131429495;
    public static final int viewIdLowerX0 = 2131429496;
    public static final int viewIdLowerY0 = 2131429497;
    public static final int viewIdLowerZ0 = 2131429498;

    /**
     * This run and the next two take consecutive values, from viewIdLowerA1 through viewIdLowerX1.
     * Inserting a name in the middle means renumbering the entries that follow it.
     */
    public static final int viewIdLowerA1 = 2131430287;
    public static final int viewIdLowerB1 = 2131430288;
    public static final int viewIdLowerC1 = 2131430289;
    public static final int viewIdLowerD1 = 2131430290;
    public static final int viewIdLowerE1 = 2131430291;
    public static final int viewIdLowerF1 = 2131430292;
    public static final int viewIdLowerG1 = 2131430293;
    public static final int viewIdLowerH1 = 2131430294;

    public static final int viewIdLowerI1 = 2131430295;
    public static final int viewIdLowerJ1 = 2131430296;
    public static final int viewIdLowerK1 = 2131430297;
    public static final int viewIdLowerL1 = 2131430298;
    public static final int viewIdLowerM1 = 2131430299;
    public static final int viewIdLowerN1 = 2131430300;
    public static final int viewIdLowerO1 = 2131430301;
    public static final int viewIdLowerP1 = 2131430302;

    public static final int viewIdLowerQ1 = 2131430303;
    public static final int viewIdLowerR1 = 2131430304;
    public static final int viewIdLowerS1 = 2131430305;
    public static final int viewIdLowerT1 = 2131430306;
    public static final int viewIdLowerU1 = 2131430307;
    public static final int viewIdLowerV1 = 2131430308;
    public static final int viewIdLowerW1 = 2131430309;
    public static final int viewIdLowerX1 = 2131430310;
    public static final int viewIdLowerY1 = 2131430336;
    public static final int viewIdLowerZ1 = 2131430366;
}

package resources2;

/**
 * Int constants named by letter with an optional 0, 1 or 2 suffix. As compile-time constants they
 * are copied into every reading class, so a changed value reaches a caller only after that caller
 * is recompiled. All 204 values are distinct, so a reverse lookup from value to name is
 * unambiguous. They span lowerA 2132087458 to capitalV2 2132087671, 214 numbers, with 10 of them
 * unused.
 */
public final class StringIds {
    // a to m
    public static final int lowerA = 2132087458;
    /**
     * No fixed offset maps a base field to its suffixed form. lowerA0 minus lowerA is 59, but
     * lowerB0 minus lowerB is 55.
     */
    public static final int lowerA0 = 2132087517;
    public static final int lowerA1 = 2132087571;
    public static final int lowerA2 = 2132087624;
    /**
     * Base values are unevenly spaced. lowerB is lowerA plus 5, lowerC is lowerB plus 1, and
     * lowerD is lowerC plus 2. A letter's value therefore cannot be computed from its alphabet
     * position.
     */
    public static final int lowerB = 2132087463;
    public static final int lowerB0 = 2132087518;
    public static final int lowerB1 = 2132087572;
    public static final int lowerB2 = 2132087625;
    public static final int lowerC = 2132087464;
    public static final int lowerC0 = 2132087519;
    public static final int lowerC1 = 2132087573;
    public static final int lowerC2 = 2132087626;
    public static final int lowerD = 2132087466;
    public static final int lowerD0 = 2132087520;
    public static final int lowerD1 = 2132087574;
    public static final int lowerD2 = 2132087627;
    public static final int lowerE = 2132087469;
    public static final int lowerE0 = 2132087521;
    /**
     * lowerE1 is lowerD1 plus 2 (…574 to …576), while the other neighbours in the 1 group differ
     * by 1.
     */
    public static final int lowerE1 = 2132087576;
    public static final int lowerE2 = 2132087628;
    public static final int lowerF = 2132087470;
    public static final int lowerF0 = 2132087522;
    public static final int lowerF1 = 2132087577;
    public static final int lowerF2 = 2132087629;
    public static final int lowerG = 2132087471;
    public static final int lowerG0 = 2132087523;
    public static final int lowerG1 = 2132087578;
    public static final int lowerG2 = 2132087630;
    public static final int lowerH = 2132087472;
    public static final int lowerH0 = 2132087524;
    public static final int lowerH1 = 2132087579;
    public static final int lowerH2 = 2132087631;
    public static final int lowerI = 2132087473;
    public static final int lowerI0 = 2132087525;
    public static final int lowerI1 = 2132087580;
    public static final int lowerI2 = 2132087632;
    public static final int lowerJ = 2132087474;
    public static final int lowerJ0 = 2132087526;
    public static final int lowerJ1 = 2132087581;
    public static final int lowerJ2 = 2132087633;
    public static final int lowerK = 2132087475;
    public static final int lowerK0 = 2132087527;
    public static final int lowerK1 = 2132087582;
    public static final int lowerK2 = 2132087634;
    public static final int lowerL = 2132087476;
    public static final int lowerL0 = 2132087528;
    public static final int lowerL1 = 2132087583;
    public static final int lowerL2 = 2132087635;
    public static final int lowerM = 2132087477;
    public static final int lowerM0 = 2132087529;
    public static final int lowerM1 = 2132087584;
    public static final int lowerM2 = 2132087636;

    // n to z
    public static final int lowerN = 2132087478;
    public static final int lowerN0 = 2132087530;
    public static final int lowerN1 = 2132087585;
    public static final int lowerN2 = 2132087637;
    public static final int lowerO = 2132087479;
    public static final int lowerO0 = 2132087531;
    public static final int lowerO1 = 2132087586;
    public static final int lowerO2 = 2132087638;
    public static final int lowerP = 2132087480;
    public static final int lowerP0 = 2132087532;
    public static final int lowerP1 = 2132087587;
    public static final int lowerP2 = 2132087639;
    public static final int lowerQ = 2132087481;
    public static final int lowerQ0 = 2132087533;
    public static final int lowerQ1 = 2132087588;
    public static final int lowerQ2 = 2132087640;
    public static final int lowerR = 2132087482;
    /**
     * lowerR0 is lowerQ0 plus 2 (…533 to …535), and lowerT0 is lowerS0 plus 2 (…536 to …538). The
     * remaining 0-suffixed neighbours differ by 1.
     */
    public static final int lowerR0 = 2132087535;
    public static final int lowerR1 = 2132087589;
    public static final int lowerR2 = 2132087641;
    public static final int lowerS = 2132087483;
    public static final int lowerS0 = 2132087536;
    public static final int lowerS1 = 2132087590;
    public static final int lowerS2 = 2132087642;
    public static final int lowerT = 2132087484;
    public static final int lowerT0 = 2132087538;
    public static final int lowerT1 = 2132087591;
    public static final int lowerT2 = 2132087643;
    public static final int lowerU = 2132087485;
    public static final int lowerU0 = 2132087539;
    public static final int lowerU1 = 2132087592;
    public static final int lowerU2 = 2132087644;
    public static final int lowerV = 2132087486;
    public static final int lowerV0 = 2132087540;
    public static final int lowerV1 = 2132087593;
    public static final int lowerV2 = 2132087645;
    public static final int lowerW = 2132087487;
    public static final int lowerW0 = 2132087541;
    public static final int lowerW1 = 2132087594;
    public static final int lowerW2 = 2132087646;
    public static final int lowerX = 2132087488;
    public static final int lowerX0 = 2132087542;
    public static final int lowerX1 = 2132087595;
    public static final int lowerX2 = 2132087647;
    public static final int lowerY = 2132087489;
    public static final int lowerY0 = 2132087543;
    public static final int lowerY1 = 2132087596;
    public static final int lowerY2 = 2132087648;
    public static final int lowerZ = 2132087490;
    public static final int lowerZ0 = 2132087544;
    public static final int lowerZ1 = 2132087597;
    public static final int lowerZ2 = 2132087649;

    /**
     * Capital values continue the lower ones in steps of 1 for each suffix. lowerZ is …490 and
     * capitalA is …491. lowerZ0 is …544 and capitalA0 is …545. The 1 and 2 groups behave the same
     * way.
     */
    public static final int capitalA = 2132087491;
    public static final int capitalA0 = 2132087545;
    public static final int capitalA1 = 2132087598;
    public static final int capitalA2 = 2132087650;
    public static final int capitalB = 2132087492;
    public static final int capitalB0 = 2132087546;
    public static final int capitalB1 = 2132087599;
    public static final int capitalB2 = 2132087651;
    public static final int capitalC = 2132087493;
    public static final int capitalC0 = 2132087547;
    public static final int capitalC1 = 2132087600;
    public static final int capitalC2 = 2132087652;
    public static final int capitalD = 2132087494;
    public static final int capitalD0 = 2132087548;
    public static final int capitalD1 = 2132087601;
    public static final int capitalD2 = 2132087653;
    public static final int capitalE = 2132087495;
    public static final int capitalE0 = 2132087549;
    public static final int capitalE1 = 2132087602;
    public static final int capitalE2 = 2132087654;
    public static final int capitalF = 2132087496;
    public static final int capitalF0 = 2132087550;
    public static final int capitalF1 = 2132087603;
    public static final int capitalF2 = 2132087655;
    public static final int capitalG = 2132087497;
    public static final int capitalG0 = 2132087551;
    public static final int capitalG1 = 2132087604;
    public static final int capitalG2 = 2132087656;
    public static final int capitalH = 2132087498;
    public static final int capitalH0 = 2132087552;
    public static final int capitalH1 = 2132087605;
    public static final int capitalH2 = 2132087657;
    public static final int capitalI = 2132087499;
    public static final int capitalI0 = 2132087553;
    public static final int capitalI1 = 2132087606;
    public static final int capitalI2 = 2132087658;
    public static final int capitalJ = 2132087500;
    public static final int capitalJ0 = 2132087554;
    public static final int capitalJ1 = 2132087607;
    public static final int capitalJ2 = 2132087659;
    public static final int capitalK = 2132087501;
    public static final int capitalK0 = 2132087555;
    public static final int capitalK1 = 2132087608;
    public static final int capitalK2 = 2132087660;
    public static final int capitalL = 2132087502;
    public static final int capitalL0 = 2132087556;
    public static final int capitalL1 = 2132087609;
    public static final int capitalL2 = 2132087661;
    public static final int capitalM = 2132087503;
    public static final int capitalM0 = 2132087557;
    public static final int capitalM1 = 2132087610;
    public static final int capitalM2 = 2132087662;

    public static final int capitalN = 2132087504;
    public static final int capitalN0 = 2132087558;
    public static final int capitalN1 = 2132087611;
    public static final int capitalN2 = 2132087663;
    public static final int capitalO = 2132087505;
    public static final int capitalO0 = 2132087559;
    public static final int capitalO1 = 2132087612;
    public static final int capitalO2 = 2132087664;
    public static final int capitalP = 2132087506;
    public static final int capitalP0 = 2132087560;
    public static final int capitalP1 = 2132087613;
    public static final int capitalP2 = 2132087665;
    public static final int capitalQ = 2132087507;
    public static final int capitalQ0 = 2132087561;
    public static final int capitalQ1 = 2132087614;
    public static final int capitalQ2 = 2132087666;
    public static final int capitalR = 2132087508;
    public static final int capitalR0 = 2132087562;
    public static final int capitalR1 = 2132087615;
    public static final int capitalR2 = 2132087667;
    public static final int capitalS = 2132087509;
    public static final int capitalS0 = 2132087563;
    public static final int capitalS1 = 2132087616;
    public static final int capitalS2 = 2132087668;
    public static final int capitalT = 2132087510;
    public static final int capitalT0 = 2132087564;
    public static final int capitalT1 = 2132087617;
    public static final int capitalT2 = 2132087669;
    public static final int capitalU = 2132087511;
    public static final int capitalU0 = 2132087565;
    public static final int capitalU1 = 2132087618;
    public static final int capitalU2 = 2132087670;
    public static final int capitalV = 2132087512;
    public static final int capitalV0 = 2132087566;
    public static final int capitalV1 = 2132087619;
    public static final int capitalV2 = 2132087671;
    public static final int capitalW = 2132087513;
    public static final int capitalW0 = 2132087567;
    public static final int capitalW1 = 2132087620;
    /**
     * capitalW, X, Y and Z stop at suffix 1. capitalV2 is the last 2-suffixed field, so code
     * forming names from letter and suffix must stop at V for suffix 2.
     */
    public static final int capitalX = 2132087514;
    public static final int capitalX0 = 2132087568;
    public static final int capitalX1 = 2132087621;
    public static final int capitalY = 2132087515;
    public static final int capitalY0 = 2132087569;
    public static final int capitalY1 = 2132087622;
    public static final int capitalZ = 2132087516;
    public static final int capitalZ0 = 2132087570;
    public static final int capitalZ1 = 2132087623;
}

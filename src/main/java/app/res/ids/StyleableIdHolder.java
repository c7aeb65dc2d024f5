/*
 * Supplies styled-attribute data in two forms: int[] arrays of attribute ids, and int positions
 * into such arrays. A caller passes one array to obtainStyledAttributes and reads each attribute
 * from the returned TypedArray by position, so a position constant has meaning only together with
 * the array it was made for. The first half of the class holds hard-coded literals, and the class
 * itself does not record which position belongs to which array. The second half re-exports entries
 * of the generated R.styleable class, often under names that differ from the R names.
 */
package app.res.ids;

/** Attribute id arrays for styled attributes and index constants into them. */
public final class StyleableIdHolder {

    /**
     * These are positions, not attribute ids: resIdUpperA = 11 selects the twelfth attribute of
     * whichever array the TypedArray came from. Among the literal arrays below, only resIdArrayP
     * (13 entries), resIdArrayX4 (16) and resIdArrayA0 (21) are long enough for 11; against any
     * shorter array the position is out of range.
     */
    public static final int resIdUpperA = 11;
    /**
     * Different names can carry the same value, as resIdUpperA4 and resIdUpperA5 are both 2. They
     * select the same position and differ only in the array they are used with, so editing one
     * does not require editing the other.
     */
    public static final int resIdUpperA0 = 1;
    public static final int resIdUpperA1 = 3;
    public static final int resIdUpperA3 = 0;
    public static final int resIdUpperA4 = 2;
    public static final int resIdUpperA5 = 2;
    /**
     * In resIdArrayP, position 12 is the last entry, 2130970365. Every other literal array is too
     * short for this value except resIdArrayX4 and resIdArrayA0.
     */
    public static final int resIdUpperB = 12;
    public static final int resIdUpperB0 = 2;
    public static final int resIdUpperB2 = 0;
    public static final int resIdUpperB3 = 1;
    public static final int resIdUpperB4 = 3;
    public static final int resIdUpperB5 = 3;
    public static final int resIdUpperC0 = 3;
    public static final int resIdUpperC1 = 0;
    public static final int resIdUpperC2 = 1;
    public static final int resIdUpperC3 = 2;
    public static final int resIdUpperC4 = 4;
    /**
     * Position 0 selects the first entry and is in range for every literal array below, since none
     * of them is empty; resIdUpperD, resIdUpperD5, resIdUpperE0 and several others share it.
     */
    public static final int resIdUpperD = 0;
    public static final int resIdUpperD1 = 1;
    public static final int resIdUpperD2 = 2;
    public static final int resIdUpperD3 = 3;
    public static final int resIdUpperD4 = 5;
    public static final int resIdUpperD5 = 0;
    public static final int resIdUpperE0 = 0;
    public static final int resIdUpperE1 = 2;
    public static final int resIdUpperE3 = 4;
    public static final int resIdUpperE4 = 6;
    public static final int resIdUpperE5 = 1;
    public static final int resIdUpperF = 0;
    public static final int resIdUpperF0 = 1;
    public static final int resIdUpperF1 = 3;
    public static final int resIdUpperF2 = 0;
    public static final int resIdUpperF3 = 5;
    public static final int resIdUpperF4 = 7;
    public static final int resIdUpperF5 = 2;
    public static final int resIdUpperG = 1;
    public static final int resIdUpperG1 = 4;
    public static final int resIdUpperG2 = 1;
    /**
     * resIdUpperG4 through resIdUpperN4 step from 8 to 15, one letter at a time. Position 15 needs
     * at least 16 entries, and among the literal arrays only resIdArrayX4 and resIdArrayA0
     * qualify; in resIdArrayX4 it is the last slot and holds 2130970584.
     */
    public static final int resIdUpperG4 = 8;
    public static final int resIdUpperG5 = 3;
    public static final int resIdUpperH = 2;
    public static final int resIdUpperH0 = 0;
    public static final int resIdUpperH1 = 5;
    public static final int resIdUpperH3 = 0;
    public static final int resIdUpperH4 = 9;
    public static final int resIdUpperI = 3;
    public static final int resIdUpperI0 = 1;
    public static final int resIdUpperI1 = 6;
    public static final int resIdUpperI2 = 0;
    public static final int resIdUpperI3 = 1;
    public static final int resIdUpperI4 = 10;
    public static final int resIdUpperI5 = 0;
    public static final int resIdUpperJ = 4;
    public static final int resIdUpperJ0 = 2;
    public static final int resIdUpperJ2 = 1;
    public static final int resIdUpperJ4 = 11;
    public static final int resIdUpperK = 5;
    public static final int resIdUpperK0 = 3;
    public static final int resIdUpperK2 = 2;
    public static final int resIdUpperK3 = 0;
    public static final int resIdUpperK4 = 12;
    public static final int resIdUpperL0 = 4;
    public static final int resIdUpperL1 = 0;
    public static final int resIdUpperL2 = 3;
    public static final int resIdUpperL4 = 13;
    /**
     * Within this group the digit suffixes follow no rule shared across letters: resIdUpperM3 is 0
     * while resIdUpperM4 is 14. Each value has to be read as written, not inferred from its
     * neighbours.
     */
    public static final int resIdUpperM = 0;
    public static final int resIdUpperM1 = 1;
    public static final int resIdUpperM2 = 4;
    public static final int resIdUpperM3 = 0;
    public static final int resIdUpperM4 = 14;
    public static final int resIdUpperN = 1;
    public static final int resIdUpperN0 = 0;
    public static final int resIdUpperN2 = 6;
    public static final int resIdUpperN3 = 1;
    public static final int resIdUpperN4 = 15;
    public static final int resIdUpperO = 2;
    public static final int resIdUpperO0 = 1;
    public static final int resIdUpperO1 = 0;
    public static final int resIdUpperO2 = 7;
    public static final int resIdUpperO3 = 2;
    public static final int resIdUpperP = 3;
    public static final int resIdUpperP0 = 2;
    public static final int resIdUpperP1 = 1;
    public static final int resIdUpperP2 = 8;
    public static final int resIdUpperP3 = 3;
    public static final int resIdUpperQ = 4;
    public static final int resIdUpperQ0 = 3;
    public static final int resIdUpperQ1 = 2;
    public static final int resIdUpperQ3 = 4;
    /**
     * After the 8 to 15 run, the suffix-4 names restart at small values (resIdUpperQ4 = 2,
     * resIdUpperR4 = 3, resIdUpperS4 = 4), so the suffix alone says nothing about which array a
     * name is used with.
     */
    public static final int resIdUpperQ4 = 2;
    public static final int resIdUpperR0 = 4;
    public static final int resIdUpperR1 = 3;
    public static final int resIdUpperR2 = 0;
    public static final int resIdUpperR3 = 5;
    public static final int resIdUpperR4 = 3;
    public static final int resIdUpperS = 0;
    public static final int resIdUpperS1 = 4;
    public static final int resIdUpperS2 = 1;
    public static final int resIdUpperS3 = 6;
    public static final int resIdUpperS4 = 4;
    public static final int resIdUpperT = 1;
    public static final int resIdUpperT0 = 0;
    public static final int resIdUpperT1 = 5;
    public static final int resIdUpperU = 2;
    public static final int resIdUpperU0 = 1;
    public static final int resIdUpperU1 = 6;
    public static final int resIdUpperU2 = 0;
    public static final int resIdUpperU3 = 0;
    public static final int resIdUpperV = 3;
    public static final int resIdUpperV0 = 2;
    public static final int resIdUpperV2 = 1;
    public static final int resIdUpperV3 = 1;
    public static final int resIdUpperV4 = 0;
    public static final int resIdUpperW = 4;
    public static final int resIdUpperW0 = 3;
    public static final int resIdUpperW1 = 0;
    public static final int resIdUpperW2 = 2;
    public static final int resIdUpperW3 = 2;
    public static final int resIdUpperW4 = 1;
    public static final int resIdUpperX1 = 1;
    public static final int resIdUpperX3 = 3;
    public static final int resIdUpperX4 = 2;
    public static final int resIdUpperY = 0;
    public static final int resIdUpperY0 = 0;
    public static final int resIdUpperY1 = 2;
    public static final int resIdUpperY2 = 0;
    public static final int resIdUpperY3 = 4;
    public static final int resIdUpperY4 = 3;
    public static final int resIdUpperZ = 1;
    public static final int resIdUpperZ0 = 1;
    public static final int resIdUpperZ1 = 3;
    public static final int resIdUpperZ2 = 1;
    /**
     * resIdUpperZ3 = 5 needs an array of at least six entries. Against resIdArrayUpperE, which has
     * exactly six, it selects the last entry, 2130970553.
     */
    public static final int resIdUpperZ3 = 5;
    public static final int resIdUpperZ4 = 4;


    /**
     * resIdLowerA1 and resIdLowerA3 are both 2, yet the attribute that position reads depends on
     * the array: in resIdArrayUpperE it is 2130969360, and in resIdArrayF it is 2130969056. Using
     * a name with a different array therefore changes the attribute it reads, even though its
     * value stays the same.
     */
    public static final int resIdLowerA1 = 2;
    public static final int resIdLowerA2 = 4;
    public static final int resIdLowerA3 = 2;
    public static final int resIdLowerA4 = 6;
    public static final int resIdLowerA5 = 5;
    public static final int resIdLowerB = 0;
    public static final int resIdLowerB0 = 2;
    public static final int resIdLowerB2 = 5;
    public static final int resIdLowerB3 = 3;
    public static final int resIdLowerB4 = 7;
    public static final int resIdLowerB5 = 6;
    public static final int resIdLowerC = 1;
    /**
     * resIdLowerC0 and resIdLowerC4 are both 8, which needs nine entries. In resIdArrayUpperH2,
     * which has exactly nine, position 8 is its last entry, 2130970553, while resIdArrayUpperE,
     * with six entries, is too short.
     */
    public static final int resIdLowerC0 = 8;
    public static final int resIdLowerC1 = 0;
    public static final int resIdLowerC4 = 8;
    public static final int resIdLowerC5 = 7;
    public static final int resIdLowerD = 2;
    /**
     * resIdLowerD0 through resIdLowerI0 run from 15 to 20, the largest positions among the
     * literals. Position 20 fits only resIdArrayA0 among the literal arrays, because it alone has
     * 21 entries; there it selects 2130970599, its last entry.
     */
    public static final int resIdLowerD0 = 15;
    public static final int resIdLowerD2 = 0;
    public static final int resIdLowerE = 3;
    public static final int resIdLowerE0 = 16;
    public static final int resIdLowerE1 = 0;
    public static final int resIdLowerE2 = 1;
    public static final int resIdLowerE3 = 0;
    public static final int resIdLowerE4 = 0;
    public static final int resIdLowerE5 = 0;
    public static final int resIdLowerF0 = 17;
    public static final int resIdLowerF1 = 1;
    public static final int resIdLowerF2 = 2;
    public static final int resIdLowerF3 = 1;
    public static final int resIdLowerF4 = 1;
    public static final int resIdLowerF5 = 1;
    public static final int resIdLowerG = 0;
    public static final int resIdLowerG0 = 18;
    public static final int resIdLowerG2 = 3;
    public static final int resIdLowerG3 = 2;
    public static final int resIdLowerG4 = 2;
    public static final int resIdLowerG5 = 2;
    public static final int resIdLowerH = 2;
    public static final int resIdLowerH0 = 19;
    public static final int resIdLowerH1 = 0;
    public static final int resIdLowerH3 = 3;
    public static final int resIdLowerH4 = 3;
    public static final int resIdLowerH5 = 3;
    public static final int resIdLowerI = 3;
    public static final int resIdLowerI0 = 20;
    public static final int resIdLowerI1 = 1;
    public static final int resIdLowerI2 = 0;
    public static final int resIdLowerI4 = 4;
    public static final int resIdLowerI5 = 4;
    public static final int resIdLowerJ = 4;
    public static final int resIdLowerJ1 = 2;
    public static final int resIdLowerJ2 = 1;
    public static final int resIdLowerJ3 = 0;
    public static final int resIdLowerJ4 = 5;
    public static final int resIdLowerJ5 = 5;
    public static final int resIdLowerK = 5;
    public static final int resIdLowerK0 = 0;
    public static final int resIdLowerK1 = 3;
    public static final int resIdLowerK2 = 2;
    public static final int resIdLowerK3 = 1;
    public static final int resIdLowerK4 = 6;
    public static final int resIdLowerK5 = 6;
    /**
     * resIdLowerL, resIdLowerM, resIdLowerN and resIdLowerO run 6, 7, 8, 9, one position apart.
     * Removing or inserting an entry before position 6 in the array they are read against would
     * shift all four onto different attributes.
     */
    public static final int resIdLowerL = 6;
    public static final int resIdLowerL0 = 1;
    public static final int resIdLowerL1 = 4;
    public static final int resIdLowerL4 = 7;
    public static final int resIdLowerL5 = 7;
    public static final int resIdLowerM = 7;
    public static final int resIdLowerM0 = 2;
    public static final int resIdLowerM1 = 5;
    public static final int resIdLowerM2 = 0;
    public static final int resIdLowerM3 = 0;
    public static final int resIdLowerM5 = 8;
    public static final int resIdLowerN = 8;
    public static final int resIdLowerN0 = 3;
    public static final int resIdLowerN1 = 6;
    public static final int resIdLowerN2 = 1;
    public static final int resIdLowerN3 = 1;
    public static final int resIdLowerN4 = 0;
    public static final int resIdLowerN5 = 9;
    public static final int resIdLowerO = 9;
    public static final int resIdLowerO0 = 4;
    public static final int resIdLowerO3 = 2;
    public static final int resIdLowerO4 = 1;
    public static final int resIdLowerP0 = 5;
    public static final int resIdLowerP1 = 0;
    public static final int resIdLowerP2 = 0;
    public static final int resIdLowerP3 = 3;
    public static final int resIdLowerP5 = 0;
    /**
     * resIdLowerQ and resIdLowerQ4 are 0, while resIdLowerQ1, resIdLowerQ2 and resIdLowerQ5 are 1.
     * In a two-entry array such as resIdArrayUpperC these are the only valid positions, selecting
     * 2130968697 and 2130968698.
     */
    public static final int resIdLowerQ = 0;
    public static final int resIdLowerQ1 = 1;
    public static final int resIdLowerQ2 = 1;
    public static final int resIdLowerQ4 = 0;
    public static final int resIdLowerQ5 = 1;
    public static final int resIdLowerR = 1;
    public static final int resIdLowerR0 = 0;
    public static final int resIdLowerR2 = 2;
    public static final int resIdLowerR3 = 0;
    public static final int resIdLowerR4 = 1;
    public static final int resIdLowerR5 = 2;
    public static final int resIdLowerS = 2;
    public static final int resIdLowerS0 = 1;
    public static final int resIdLowerS1 = 0;
    public static final int resIdLowerS2 = 3;
    public static final int resIdLowerS3 = 1;
    public static final int resIdLowerS4 = 2;
    public static final int resIdLowerS5 = 3;
    public static final int resIdLowerT = 3;
    public static final int resIdLowerT0 = 2;
    public static final int resIdLowerT1 = 1;
    public static final int resIdLowerT2 = 4;
    public static final int resIdLowerT3 = 2;
    public static final int resIdLowerT4 = 3;
    public static final int resIdLowerT5 = 4;
    public static final int resIdLowerU = 4;
    public static final int resIdLowerU0 = 3;
    public static final int resIdLowerU1 = 2;
    public static final int resIdLowerU2 = 5;
    public static final int resIdLowerU3 = 3;
    public static final int resIdLowerU4 = 4;
    public static final int resIdLowerU5 = 5;
    public static final int resIdLowerV = 5;
    public static final int resIdLowerV0 = 4;
    public static final int resIdLowerV1 = 3;
    public static final int resIdLowerV3 = 4;
    public static final int resIdLowerV4 = 6;
    public static final int resIdLowerV5 = 6;
    public static final int resIdLowerW = 7;
    public static final int resIdLowerW0 = 5;
    public static final int resIdLowerW2 = 0;
    public static final int resIdLowerW3 = 5;
    public static final int resIdLowerW4 = 7;
    public static final int resIdLowerW5 = 7;
    /**
     * resIdLowerX, resIdLowerY and resIdLowerZ are 8, 9 and 10. resIdArrayF, with ten entries,
     * ends at position 9, so resIdLowerZ is out of range there; position 10 needs resIdArrayP,
     * resIdArrayX4 or resIdArrayA0.
     */
    public static final int resIdLowerX = 8;
    public static final int resIdLowerX0 = 6;
    public static final int resIdLowerX1 = 0;
    public static final int resIdLowerX2 = 1;
    public static final int resIdLowerY = 9;
    public static final int resIdLowerY1 = 1;
    public static final int resIdLowerY2 = 2;
    public static final int resIdLowerY3 = 0;
    public static final int resIdLowerY4 = 0;
    public static final int resIdLowerY5 = 0;
    public static final int resIdLowerZ = 10;
    public static final int resIdLowerZ0 = 0;
    public static final int resIdLowerZ1 = 2;
    public static final int resIdLowerZ2 = 3;
    public static final int resIdLowerZ4 = 1;
    public static final int resIdLowerZ5 = 1;
    /**
     * Each literal array lists its ids in ascending numeric order, and positions count from the
     * start, so inserting, removing or reordering an entry shifts the attribute read at every
     * later position. The same id can occur in several arrays, each time at its own position.
     */
    public static final int[] resIdArrayA = {
        2130968580 , 2130968581 , 2130968582 , 2130968583
    };
    /**
     * Ten entries, at positions 0 to 9. Its first id, 2130968644, also opens resIdArrayO5, the
     * only other literal array that contains it.
     */
    public static final int[] resIdArrayF = {
        2130968644 , 2130968899 , 2130969056 , 2130969057 , 2130969058 , 2130969140 , 2130969326 , 2130969337 , 2130969338 , 2130969411
    };
    /**
     * Thirteen entries, at positions 0 to 12. It holds 2130969360 at position 7 and 2130970365 at
     * position 12; both ids recur in other arrays at other positions, so a position worked out
     * against this array cannot be reused with another.
     */
    public static final int[] resIdArrayP = {
        2130968663 , 2130968783 , 2130968821 , 2130968822 , 2130968823 , 2130969156 , 2130969186 , 2130969360 , 2130969445 , 2130969452 , 2130969705 , 2130970030 , 2130970365
    };
    public static final int[] resIdArrayUpperC = {
        2130968697 , 2130968698
    };
    /**
     * Here 2130969360 sits at position 2 and 2130970365 at position 4, against 7 and 12 in
     * resIdArrayP: one attribute id, read through different positions depending on the array.
     */
    public static final int[] resIdArrayUpperE = {
        2130968620 , 2130968712 , 2130969360 , 2130969377 , 2130970365 , 2130970553
    };
    public static final int[] resIdArrayUpperL = {
        2130969297 , 2130969298 , 2130969299 , 2130969330 , 2130969333
    };
    /**
     * 2130969360 is at position 1 here and 2130969451 at position 3. That second id appears at
     * position 1 in resIdArrayV2 and at position 2 in resIdArrayUpperH2.
     */
    public static final int[] resIdArrayUpperR = {
        2130968635 , 2130969360 , 2130969366 , 2130969451 , 2130970438
    };
    public static final int[] resIdArrayUpperX = {
        2130968789 , 2130968790
    };
    /**
     * The longest literal array, with 21 entries at positions 0 to 20, and the only one long
     * enough for the lower-case values 16 to 20. Its two smaller ids come first, so the ascending
     * order holds across the whole array.
     */
    public static final int[] resIdArrayA0 = {
        16843071 , 16843072 , 2130968739 , 2130968784 , 2130968786 , 2130968791 , 2130968794 , 2130968795 , 2130968798 , 2130968799 , 2130969021 , 2130969022 , 2130969024 , 2130969025 , 2130969027 , 2130969042 , 2130969697 , 2130969950 , 2130970203 , 2130970426 , 2130970599
    };
    /**
     * Its six ids fall between ids of resIdArrayA0 (2130968784, 2130968786 and so on) without
     * matching any of them, so the two arrays share no attribute.
     */
    public static final int[] resIdArrayJ0 = {
        2130968785 , 2130968787 , 2130968788 , 2130968793 , 2130968796 , 2130968797
    };
    /**
     * Seven entries; the five consecutive ids 2130968812 to 2130968816 fill positions 0 to 4.
     */
    public static final int[] resIdArrayQ0 = {
        2130968812 , 2130968813 , 2130968814 , 2130968815 , 2130968816 , 2130969461 , 2130970422
    };
    /**
     * 2130970553, the last entry here, occurs in many of the literal arrays. Its position ranges
     * from 0 in resIdArrayB1 to 8 in resIdArrayUpperT3 and resIdArrayUpperH2.
     */
    public static final int[] resIdArrayY0 = {
        2130969076 , 2130969836 , 2130969837 , 2130970553
    };
    /**
     * Two consecutive ids, so only positions 0 and 1 are in range.
     */
    public static final int[] resIdArrayUpperD0 = {
        2130968871 , 2130968872
    };
    /**
     * resIdArrayUpperG0 and resIdArrayUpperM0 each hold five ids. The two sets interleave
     * (2130968896, 2130968897, 2130968898 and so on) but have no id in common.
     */
    public static final int[] resIdArrayUpperG0 = {
        2130968896 , 2130968898 , 2130968900 , 2130969917 , 2130969919
    };
    public static final int[] resIdArrayUpperM0 = {
        2130968897 , 2130968901 , 2130968902 , 2130968903 , 2130969918
    };
    public static final int[] resIdArrayUpperS0 = {
        2130968818 , 2130969029 , 2130969030 , 2130969243
    };
    public static final int[] resIdArrayUpperX0 = {
        2130969361 , 2130969369 , 2130969371
    };
    /**
     * One entry, so 0 is the only position in range; any position constant above 0 falls outside
     * it.
     */
    public static final int[] resIdArrayB1 = {
        2130970553
    };
    /**
     * Holds the same two ids in the same order as resIdArrayUpperO4, but as a separate array
     * object, so a change made through one field is not seen through the other.
     */
    public static final int[] resIdArrayD1 = {
        2130969360 , 2130970553
    };
    /**
     * Seven entries, at positions 0 to 6. Its ids 2130969696 and 2130969698 straddle 2130969697,
     * which sits at position 16 of resIdArrayA0 and does not appear here.
     */
    public static final int[] resIdArrayG1 = {
        2130968781 , 2130969327 , 2130969600 , 2130969696 , 2130969698 , 2130970202 , 2130970204
    };
    public static final int[] resIdArrayO1 = {
        2130969105 , 2130969106
    };
    /**
     * Four entries. Its last three ids, 2130969377, 2130970365 and 2130970553, are also the last
     * three of resIdArrayUpperE, at positions 1 to 3 here and 3 to 5 there.
     */
    public static final int[] resIdArrayR1 = {
        2130969155 , 2130969377 , 2130970365 , 2130970553
    };
    /**
     * Four consecutive ids, 2130968824 to 2130968827, so each entry's position equals its offset
     * from the first id.
     */
    public static final int[] resIdArrayW1 = {
        2130968824 , 2130968825 , 2130968826 , 2130968827
    };
    /**
     * Seven entries, with 2130969360 at position 0 and 2130970553 at position 6.
     */
    public static final int[] resIdArrayUpperB1 = {
        2130969360 , 2130969386 , 2130970227 , 2130970228 , 2130970365 , 2130970370 , 2130970553
    };
    /**
     * Same contents as resIdArrayL2, held in a separate array object.
     */
    public static final int[] resIdArrayUpperJ1 = {
        2130969360 , 2130970438
    };
    public static final int[] resIdArrayUpperK1 = {
        2130969126 , 2130969381
    };
    /**
     * Its first id, 2130969093, also opens resIdArrayUpperT2 and resIdArrayUpperP4, so position 0
     * reads that attribute in all three arrays. Its positions 4 and 5 hold the same pair that
     * makes up resIdArrayM4.
     */
    public static final int[] resIdArrayUpperN1 = {
        2130969093 , 2130969094 , 2130969377 , 2130969497 , 2130970423 , 2130970424 , 2130970553
    };
    /**
     * Six entries; the consecutive ids 2130969603 to 2130969607 fill positions 1 to 5.
     */
    public static final int[] resIdArrayUpperV1 = {
        2130968687 , 2130969603 , 2130969604 , 2130969605 , 2130969606 , 2130969607
    };
    public static final int[] resIdArrayC2 = {
        2130968693 , 2130969329 , 2130970034 , 2130970424
    };
    /**
     * 2130969735 sits at position 2 here and at position 3 in resIdArrayUpperL3.
     */
    public static final int[] resIdArrayH2 = {
        2130969360 , 2130969717 , 2130969735
    };
    public static final int[] resIdArrayL2 = {
        2130969360 , 2130970438
    };
    /**
     * Six entries, with 2130969360 first and 2130970553 at position 4 rather than last.
     */
    public static final int[] resIdArrayO2 = {
        2130969360 , 2130969718 , 2130970365 , 2130970371 , 2130970553 , 2130970577
    };
    public static final int[] resIdArrayV2 = {
        2130969443 , 2130969451 , 2130969940 , 2130970271
    };
    public static final int[] resIdArrayUpperA2 = {
        2130969328 , 2130969360 , 2130970438
    };
    public static final int[] resIdArrayUpperE2 = {
        2130969360 , 2130969592
    };
    public static final int[] resIdArrayUpperH2 = {
        2130969360 , 2130969387 , 2130969451 , 2130970036 , 2130970038 , 2130970041 , 2130970366 , 2130970367 , 2130970553
    };
    /**
     * Two entries; the smaller id comes first, which keeps the ascending order.
     */
    public static final int[] resIdArrayUpperQ2 = {
        16843087 , 2130969838
    };
    public static final int[] resIdArrayUpperT2 = {
        2130969093 , 2130969925 , 2130970553
    };
    public static final int[] resIdArrayUpperX2 = {
        2130969186 , 2130969971 , 2130970553 , 2130970584
    };
    /**
     * Four consecutive ids at positions 0 to 3.
     */
    public static final int[] resIdArrayC3 = {
        2130970008 , 2130970009 , 2130970010 , 2130970011
    };
    public static final int[] resIdArrayD3 = {
        2130968717 , 2130970040 , 2130970042 , 2130970553
    };
    /**
     * Its two ids are also the first two entries of resIdArrayL3 and resIdArrayQ3, so positions 0
     * and 1 read the same attributes against any of the three arrays.
     */
    public static final int[] resIdArrayI3 = {
        16842766 , 16843014
    };
    /**
     * Four entries: the two shared with resIdArrayI3, then 16843087, which also opens
     * resIdArrayUpperQ2, then one larger id.
     */
    public static final int[] resIdArrayL3 = {
        16842766 , 16843014 , 16843087 , 2130969453
    };
    /**
     * 2130969160 is at position 2 here and at position 0 in resIdArrayUpperU4.
     */
    public static final int[] resIdArrayQ3 = {
        16842766 , 16843014 , 2130969160 , 2130970041 , 2130970553 , 2130970576
    };
    /**
     * Single entry; only position 0 is in range.
     */
    public static final int[] resIdArrayX3 = {
        2130970212
    };
    /**
     * Six entries, with 2130970365 at position 3 and 2130970553 at position 4.
     */
    public static final int[] resIdArrayZ3 = {
        2130968769 , 2130968778 , 2130970335 , 2130970365 , 2130970553 , 2130970574
    };
    public static final int[] resIdArrayUpperG3 = {
        2130968579 , 2130970197
    };
    /**
     * Single entry, 2130970318, which resIdArrayUpperL3 holds at position 5.
     */
    public static final int[] resIdArrayUpperJ3 = {
        2130970318
    };
    /**
     * Seven entries; the consecutive ids 2130970318 and 2130970319 sit at positions 5 and 6.
     */
    public static final int[] resIdArrayUpperL3 = {
        2130969360 , 2130969451 , 2130969592 , 2130969735 , 2130970273 , 2130970318 , 2130970319
    };
    /**
     * Nine entries; 2130970423 and 2130970424 occupy positions 6 and 7, the same pair that
     * resIdArrayM4 holds at positions 0 and 1.
     */
    public static final int[] resIdArrayUpperT3 = {
        2130968620 , 2130969360 , 2130969385 , 2130969387 , 2130969450 , 2130970365 , 2130970423 , 2130970424 , 2130970553
    };
    /**
     * Eight entries; the six consecutive ids 2130970349 to 2130970354 fill positions 2 to 7.
     */
    public static final int[] resIdArrayD4 = {
        2130968688 , 2130969372 , 2130970349 , 2130970350 , 2130970351 , 2130970352 , 2130970353 , 2130970354
    };
    public static final int[] resIdArrayM4 = {
        2130970423 , 2130970424
    };
    /**
     * Eight entries; its one smaller id comes first, then the consecutive ids 2130968655 to
     * 2130968659 at positions 1 to 5.
     */
    public static final int[] resIdArrayP4 = {
        16843296 , 2130968655 , 2130968656 , 2130968657 , 2130968658 , 2130968659 , 2130969444 , 2130970510
    };
    /**
     * Sixteen entries, at positions 0 to 15. The ten consecutive ids 2130970557 to 2130970566 fill
     * positions 5 to 14, and 2130970584 at position 15 is also the last entry of
     * resIdArrayUpperX2.
     */
    public static final int[] resIdArrayX4 = {
        2130968645 , 2130969077 , 2130970375 , 2130970424 , 2130970425 , 2130970557 , 2130970558 , 2130970559 , 2130970560 , 2130970561 , 2130970562 , 2130970563 , 2130970564 , 2130970565 , 2130970566 , 2130970584
    };
    public static final int[] resIdArrayUpperO4 = {
        2130969360 , 2130970553
    };
    /**
     * Five entries; the consecutive ids 2130970585 to 2130970587 fill positions 2 to 4.
     */
    public static final int[] resIdArrayUpperP4 = {
        2130969093 , 2130970553 , 2130970585 , 2130970586 , 2130970587
    };
    public static final int[] resIdArrayUpperT4 = {
        2130968740 , 2130969695 , 2130969699 , 2130970201 , 2130970205
    };
    /**
     * Eight entries. 2130970041 at position 4 also appears in resIdArrayQ3 at position 3 and in
     * resIdArrayUpperH2 at position 5.
     */
    public static final int[] resIdArrayUpperU4 = {
        2130969160 , 2130969171 , 2130970033 , 2130970035 , 2130970041 , 2130970323 , 2130970334 , 2130970583
    };
    /**
     * Ten entries, at positions 0 to 9; 2130969699 and 2130970205 also appear in
     * resIdArrayUpperT4, at positions 2 and 4 there.
     */
    public static final int[] resIdArrayD5 = {
        2130969360 , 2130969699 , 2130969700 , 2130970205 , 2130970206 , 2130970240 , 2130970241 , 2130970242 , 2130970243 , 2130970627
    };
    /**
     * Eight entries, ending with the consecutive ids 2130970628 and 2130970629 at positions 6 and
     * 7.
     */
    public static final int[] resIdArrayO5 = {
        2130968644 , 2130968676 , 2130968703 , 2130969076 , 2130969325 , 2130969459 , 2130970628 , 2130970629
    };
    public static final int[] resIdArrayX5 = {
        2130969464 , 2130969467 , 2130969474 , 2130969937
    };
    /**
     * Four entries; the smallest id comes first, followed by 2130968576, the lowest of the larger
     * ids in any literal array here.
     */
    public static final int[] resIdArrayUpperC5 = {
        16842927 , 2130968576 , 2130970652 , 2130970653
    };
    /**
     * Single entry; only position 0 is in range.
     */
    public static final int[] resIdArrayUpperH5 = {
        2130969034
    };
    /**
     * From here on each field copies a value from the generated R.styleable class. The int[]
     * fields refer to the same array object as their R counterpart, and the int fields hold the
     * position of one attribute within that styleable's array. A view obtains a TypedArray with
     * the int[] field and reads it with the matching position fields; TypedArray getters return
     * the supplied default when the attribute is not set, and the TypedArray must be recycled
     * after reading.
     */
    public static final int[] AcknowledgeButton = com.solvibex.skrillpayments.R.styleable.AcknowledgeButton;
    public static final int AcknowledgeButton_ackb_buttonTitle = com.solvibex.skrillpayments.R.styleable.AcknowledgeButton_ackb_buttonTitle;
    public static final int AcknowledgeButton_ackb_buttonType = com.solvibex.skrillpayments.R.styleable.AcknowledgeButton_ackb_buttonType;
    public static final int AcknowledgeButton_ackb_label = com.solvibex.skrillpayments.R.styleable.AcknowledgeButton_ackb_label;
    public static final int AcknowledgeButton_android_enabled = com.solvibex.skrillpayments.R.styleable.AcknowledgeButton_android_enabled;
    /**
     * AssetPriceView_title and AssetPriceView_subtitle are positions in the AssetPriceView array
     * only. ListItemAutoHeightView, ProgressStepView, SectionHeaderView and others carry their own
     * _title and _subtitle positions, which need not be equal, so these names cannot be swapped
     * between views.
     */
    public static final int[] AssetPriceView = com.solvibex.skrillpayments.R.styleable.AssetPriceView;
    public static final int AssetPriceView_arrowVisible = com.solvibex.skrillpayments.R.styleable.AssetPriceView_arrowVisible;
    public static final int AssetPriceView_change = com.solvibex.skrillpayments.R.styleable.AssetPriceView_change;
    public static final int AssetPriceView_emptyText = com.solvibex.skrillpayments.R.styleable.AssetPriceView_emptyText;
    public static final int AssetPriceView_iconSrc = com.solvibex.skrillpayments.R.styleable.AssetPriceView_iconSrc;
    public static final int AssetPriceView_iconVisible = com.solvibex.skrillpayments.R.styleable.AssetPriceView_iconVisible;
    public static final int AssetPriceView_lineColor = com.solvibex.skrillpayments.R.styleable.AssetPriceView_lineColor;
    public static final int AssetPriceView_price = com.solvibex.skrillpayments.R.styleable.AssetPriceView_price;
    public static final int AssetPriceView_primaryText = com.solvibex.skrillpayments.R.styleable.AssetPriceView_primaryText;
    public static final int AssetPriceView_state = com.solvibex.skrillpayments.R.styleable.AssetPriceView_state;
    public static final int AssetPriceView_subtitle = com.solvibex.skrillpayments.R.styleable.AssetPriceView_subtitle;
    public static final int AssetPriceView_title = com.solvibex.skrillpayments.R.styleable.AssetPriceView_title;
    public static final int AssetPriceView_viewState = com.solvibex.skrillpayments.R.styleable.AssetPriceView_viewState;
    public static final int[] Barrier = com.solvibex.skrillpayments.R.styleable.Barrier;
    public static final int Barrier_fadingEdgeLength = com.solvibex.skrillpayments.R.styleable.Barrier_fadingEdgeLength;
    public static final int Barrier_iconWidth = com.solvibex.skrillpayments.R.styleable.Barrier_iconWidth;
    public static final int Barrier_nightModeRef = com.solvibex.skrillpayments.R.styleable.Barrier_nightModeRef;
    public static final int Barrier_paddingBottomNoDiscard = com.solvibex.skrillpayments.R.styleable.Barrier_paddingBottomNoDiscard;
    public static final int Barrier_progressMax = com.solvibex.skrillpayments.R.styleable.Barrier_progressMax;
    public static final int Barrier_scaleHeight = com.solvibex.skrillpayments.R.styleable.Barrier_scaleHeight;
    public static final int[] BottomList = com.solvibex.skrillpayments.R.styleable.BottomList;
    public static final int BottomList_footer_icon = com.solvibex.skrillpayments.R.styleable.BottomList_footer_icon;
    public static final int BottomList_footer_text = com.solvibex.skrillpayments.R.styleable.BottomList_footer_text;
    public static final int BottomList_footer_visibility = com.solvibex.skrillpayments.R.styleable.BottomList_footer_visibility;
    public static final int BottomList_header_icon = com.solvibex.skrillpayments.R.styleable.BottomList_header_icon;
    public static final int BottomList_header_text = com.solvibex.skrillpayments.R.styleable.BottomList_header_text;
    /**
     * Chip_text and buttonWithImageViewText both read an attribute named text, but from the Chip
     * and ButtonWithImageView arrays respectively.
     */
    public static final int[] Chip = com.solvibex.skrillpayments.R.styleable.Chip;
    public static final int Chip_chipType = com.solvibex.skrillpayments.R.styleable.Chip_chipType;
    public static final int Chip_text = com.solvibex.skrillpayments.R.styleable.Chip_text;
    public static final int[] CoinNetworkImageView = com.solvibex.skrillpayments.R.styleable.CoinNetworkImageView;
    public static final int CoinNetworkImageView_coinImageFallback = com.solvibex.skrillpayments.R.styleable.CoinNetworkImageView_coinImageFallback;
    public static final int CoinNetworkImageView_coinImageUrl = com.solvibex.skrillpayments.R.styleable.CoinNetworkImageView_coinImageUrl;
    public static final int CoinNetworkImageView_networkImageFallback = com.solvibex.skrillpayments.R.styleable.CoinNetworkImageView_networkImageFallback;
    public static final int CoinNetworkImageView_networkImageUrl = com.solvibex.skrillpayments.R.styleable.CoinNetworkImageView_networkImageUrl;
    public static final int CoinNetworkImageView_size = com.solvibex.skrillpayments.R.styleable.CoinNetworkImageView_size;
    public static final int[] ContentSwitcherImageView = com.solvibex.skrillpayments.R.styleable.ContentSwitcherImageView;
    public static final int ContentSwitcherImageView_iconEnd = com.solvibex.skrillpayments.R.styleable.ContentSwitcherImageView_iconEnd;
    public static final int ContentSwitcherImageView_iconStart = com.solvibex.skrillpayments.R.styleable.ContentSwitcherImageView_iconStart;
    public static final int ContentSwitcherImageView_startSelected = com.solvibex.skrillpayments.R.styleable.ContentSwitcherImageView_startSelected;
    public static final int[] ContentSwitcherView = com.solvibex.skrillpayments.R.styleable.ContentSwitcherView;
    public static final int ContentSwitcherView_itemBackground = com.solvibex.skrillpayments.R.styleable.ContentSwitcherView_itemBackground;
    public static final int ContentSwitcherView_itemGravity = com.solvibex.skrillpayments.R.styleable.ContentSwitcherView_itemGravity;
    public static final int ContentSwitcherView_scrollToSelected = com.solvibex.skrillpayments.R.styleable.ContentSwitcherView_scrollToSelected;
    public static final int ContentSwitcherView_singleItem = com.solvibex.skrillpayments.R.styleable.ContentSwitcherView_singleItem;
    /**
     * DetailsListItemView_type, ProgressStepView_type and listItemType each read a type attribute
     * from their own styleable, so each is valid only with its own array.
     */
    public static final int[] DetailsListItemView = com.solvibex.skrillpayments.R.styleable.DetailsListItemView;
    public static final int DetailsListItemView_buttonTitle = com.solvibex.skrillpayments.R.styleable.DetailsListItemView_buttonTitle;
    public static final int DetailsListItemView_hasHorizontalMargins = com.solvibex.skrillpayments.R.styleable.DetailsListItemView_hasHorizontalMargins;
    public static final int DetailsListItemView_leftLabel = com.solvibex.skrillpayments.R.styleable.DetailsListItemView_leftLabel;
    public static final int DetailsListItemView_leftSubtitle = com.solvibex.skrillpayments.R.styleable.DetailsListItemView_leftSubtitle;
    public static final int DetailsListItemView_rightLabel = com.solvibex.skrillpayments.R.styleable.DetailsListItemView_rightLabel;
    public static final int DetailsListItemView_rightSubtitle = com.solvibex.skrillpayments.R.styleable.DetailsListItemView_rightSubtitle;
    public static final int DetailsListItemView_type = com.solvibex.skrillpayments.R.styleable.DetailsListItemView_type;
    public static final int[] EmptyStateImageView = com.solvibex.skrillpayments.R.styleable.EmptyStateImageView;
    public static final int EmptyStateImageView_srcEmptyStateImageView = com.solvibex.skrillpayments.R.styleable.EmptyStateImageView_srcEmptyStateImageView;
    public static final int EmptyStateImageView_subtitleEmptyStateImageView = com.solvibex.skrillpayments.R.styleable.EmptyStateImageView_subtitleEmptyStateImageView;
    public static final int EmptyStateImageView_titleEmptyStateImageView = com.solvibex.skrillpayments.R.styleable.EmptyStateImageView_titleEmptyStateImageView;
    public static final int EmptyStateImageView_typeEmptyStateImageView = com.solvibex.skrillpayments.R.styleable.EmptyStateImageView_typeEmptyStateImageView;
    public static final int[] ImageNarrowView = com.solvibex.skrillpayments.R.styleable.ImageNarrowView;
    public static final int ImageNarrowView_fallbackImageView = com.solvibex.skrillpayments.R.styleable.ImageNarrowView_fallbackImageView;
    public static final int ImageNarrowView_urlStringImageView = com.solvibex.skrillpayments.R.styleable.ImageNarrowView_urlStringImageView;
    /**
     * These LabeledTextView positions belong to the array re-exported further down as
     * labeledTextViewAttributes, and must be read from a TypedArray obtained with that array.
     */
    public static final int LabeledTextView_ltv1BackgroundState = com.solvibex.skrillpayments.R.styleable.LabeledTextView_ltv1BackgroundState;
    public static final int LabeledTextView_ltv1IconRes = com.solvibex.skrillpayments.R.styleable.LabeledTextView_ltv1IconRes;
    public static final int LabeledTextView_ltv1LabelText = com.solvibex.skrillpayments.R.styleable.LabeledTextView_ltv1LabelText;
    public static final int LabeledTextView_ltv1SubText = com.solvibex.skrillpayments.R.styleable.LabeledTextView_ltv1SubText;
    public static final int LabeledTextView_ltv1Text = com.solvibex.skrillpayments.R.styleable.LabeledTextView_ltv1Text;
    public static final int LabeledTextView_ltv1Truncation = com.solvibex.skrillpayments.R.styleable.LabeledTextView_ltv1Truncation;
    /**
     * No int[] field in this class re-exports the ListItem3RowView array, so these three positions
     * are valid only against R.styleable.ListItem3RowView.
     */
    public static final int ListItem3RowView_l3rvtAnimation = com.solvibex.skrillpayments.R.styleable.ListItem3RowView_l3rvtAnimation;
    public static final int ListItem3RowView_l3rvtImage = com.solvibex.skrillpayments.R.styleable.ListItem3RowView_l3rvtImage;
    public static final int ListItem3RowView_l3rvtType = com.solvibex.skrillpayments.R.styleable.ListItem3RowView_l3rvtType;
    /**
     * Positions into the array re-exported below as listItem5Attributes.
     */
    public static final int ListItem5View_l5Icon = com.solvibex.skrillpayments.R.styleable.ListItem5View_l5Icon;
    public static final int ListItem5View_l5Text = com.solvibex.skrillpayments.R.styleable.ListItem5View_l5Text;
    public static final int[] ListItemAutoHeightView = com.solvibex.skrillpayments.R.styleable.ListItemAutoHeightView;
    public static final int ListItemAutoHeightView_image = com.solvibex.skrillpayments.R.styleable.ListItemAutoHeightView_image;
    public static final int ListItemAutoHeightView_itemType = com.solvibex.skrillpayments.R.styleable.ListItemAutoHeightView_itemType;
    public static final int ListItemAutoHeightView_subtitle = com.solvibex.skrillpayments.R.styleable.ListItemAutoHeightView_subtitle;
    public static final int ListItemAutoHeightView_subtitleSuffix = com.solvibex.skrillpayments.R.styleable.ListItemAutoHeightView_subtitleSuffix;
    public static final int ListItemAutoHeightView_title = com.solvibex.skrillpayments.R.styleable.ListItemAutoHeightView_title;
    public static final int ListItemAutoHeightView_titleSuffix = com.solvibex.skrillpayments.R.styleable.ListItemAutoHeightView_titleSuffix;
    public static final int[] ListItemContainerView = com.solvibex.skrillpayments.R.styleable.ListItemContainerView;
    /**
     * ListItemContainerView_activated and ListItemContainerView_enabled are the view's own
     * attributes, unlike the android_-prefixed attribute read by
     * AcknowledgeButton_android_enabled.
     */
    public static final int ListItemContainerView_activated = com.solvibex.skrillpayments.R.styleable.ListItemContainerView_activated;
    public static final int ListItemContainerView_enabled = com.solvibex.skrillpayments.R.styleable.ListItemContainerView_enabled;
    public static final int ListItemContainerView_gap = com.solvibex.skrillpayments.R.styleable.ListItemContainerView_gap;
    public static final int ListItemContainerView_narrowSecondary = com.solvibex.skrillpayments.R.styleable.ListItemContainerView_narrowSecondary;
    public static final int[] LiveRateView = com.solvibex.skrillpayments.R.styleable.LiveRateView;
    public static final int LiveRateView_lrvHasHorizontalPadding = com.solvibex.skrillpayments.R.styleable.LiveRateView_lrvHasHorizontalPadding;
    public static final int LiveRateView_lrvImageSrc = com.solvibex.skrillpayments.R.styleable.LiveRateView_lrvImageSrc;
    public static final int LiveRateView_lrvText = com.solvibex.skrillpayments.R.styleable.LiveRateView_lrvText;
    public static final int[] LoyaltyPointsView = com.solvibex.skrillpayments.R.styleable.LoyaltyPointsView;
    public static final int LoyaltyPointsView_image = com.solvibex.skrillpayments.R.styleable.LoyaltyPointsView_image;
    public static final int LoyaltyPointsView_label = com.solvibex.skrillpayments.R.styleable.LoyaltyPointsView_label;
    /**
     * The image attribute recurs in ListItemAutoHeightView, LoyaltyPointsView,
     * LoyaltyRedeemListItemView, ListItem and TransactionListItemView; each of those _image fields
     * is a position in its own array.
     */
    public static final int[] LoyaltyRedeemListItemView = com.solvibex.skrillpayments.R.styleable.LoyaltyRedeemListItemView;
    public static final int LoyaltyRedeemListItemView_endProgressBarText = com.solvibex.skrillpayments.R.styleable.LoyaltyRedeemListItemView_endProgressBarText;
    public static final int LoyaltyRedeemListItemView_firstSubtitle = com.solvibex.skrillpayments.R.styleable.LoyaltyRedeemListItemView_firstSubtitle;
    public static final int LoyaltyRedeemListItemView_image = com.solvibex.skrillpayments.R.styleable.LoyaltyRedeemListItemView_image;
    public static final int LoyaltyRedeemListItemView_imageUrl = com.solvibex.skrillpayments.R.styleable.LoyaltyRedeemListItemView_imageUrl;
    public static final int LoyaltyRedeemListItemView_isEnabled = com.solvibex.skrillpayments.R.styleable.LoyaltyRedeemListItemView_isEnabled;
    public static final int LoyaltyRedeemListItemView_secondSubtitle = com.solvibex.skrillpayments.R.styleable.LoyaltyRedeemListItemView_secondSubtitle;
    public static final int LoyaltyRedeemListItemView_startProgressBarText = com.solvibex.skrillpayments.R.styleable.LoyaltyRedeemListItemView_startProgressBarText;
    public static final int LoyaltyRedeemListItemView_title = com.solvibex.skrillpayments.R.styleable.LoyaltyRedeemListItemView_title;
    public static final int[] ProgressStepView = com.solvibex.skrillpayments.R.styleable.ProgressStepView;
    public static final int ProgressStepView_buttonText = com.solvibex.skrillpayments.R.styleable.ProgressStepView_buttonText;
    public static final int ProgressStepView_description = com.solvibex.skrillpayments.R.styleable.ProgressStepView_description;
    public static final int ProgressStepView_title = com.solvibex.skrillpayments.R.styleable.ProgressStepView_title;
    public static final int ProgressStepView_type = com.solvibex.skrillpayments.R.styleable.ProgressStepView_type;
    public static final int[] SectionHeaderView = com.solvibex.skrillpayments.R.styleable.SectionHeaderView;
    public static final int SectionHeaderView_buttonIcon = com.solvibex.skrillpayments.R.styleable.SectionHeaderView_buttonIcon;
    public static final int SectionHeaderView_buttonText = com.solvibex.skrillpayments.R.styleable.SectionHeaderView_buttonText;
    public static final int SectionHeaderView_state = com.solvibex.skrillpayments.R.styleable.SectionHeaderView_state;
    public static final int SectionHeaderView_subtitle = com.solvibex.skrillpayments.R.styleable.SectionHeaderView_subtitle;
    public static final int SectionHeaderView_title = com.solvibex.skrillpayments.R.styleable.SectionHeaderView_title;
    public static final int SectionHeaderView_titleAlignment = com.solvibex.skrillpayments.R.styleable.SectionHeaderView_titleAlignment;
    public static final int[] ValueChangeView = com.solvibex.skrillpayments.R.styleable.ValueChangeView;
    public static final int ValueChangeView_vcvArrow = com.solvibex.skrillpayments.R.styleable.ValueChangeView_vcvArrow;
    public static final int ValueChangeView_vcvGravity = com.solvibex.skrillpayments.R.styleable.ValueChangeView_vcvGravity;
    public static final int ValueChangeView_vcvState = com.solvibex.skrillpayments.R.styleable.ValueChangeView_vcvState;
    public static final int ValueChangeView_vcvText = com.solvibex.skrillpayments.R.styleable.ValueChangeView_vcvText;
    /**
     * Many fields from here on use names of their own rather than the R names. For example,
     * amountInputViewDropdownEnabled reads AmountInputView_dropDownEnabled,
     * amountInputViewHasDropdown reads hasDropDown, and amountInputViewImageType reads
     * currencyImageType. All nine positions belong to the amountInputView array.
     */
    public static final int[] amountInputView = com.solvibex.skrillpayments.R.styleable.AmountInputView;
    public static final int amountInputViewAmount = com.solvibex.skrillpayments.R.styleable.AmountInputView_amount;
    public static final int amountInputViewCurrencyImage = com.solvibex.skrillpayments.R.styleable.AmountInputView_currencyImage;
    public static final int amountInputViewCurrencyText = com.solvibex.skrillpayments.R.styleable.AmountInputView_currencyText;
    public static final int amountInputViewDropdownEnabled = com.solvibex.skrillpayments.R.styleable.AmountInputView_dropDownEnabled;
    public static final int amountInputViewHasDropdown = com.solvibex.skrillpayments.R.styleable.AmountInputView_hasDropDown;
    public static final int amountInputViewHelperTextLeft = com.solvibex.skrillpayments.R.styleable.AmountInputView_helperTextLeft;
    public static final int amountInputViewHelperTextRight = com.solvibex.skrillpayments.R.styleable.AmountInputView_helperTextRight;
    public static final int amountInputViewImageType = com.solvibex.skrillpayments.R.styleable.AmountInputView_currencyImageType;
    public static final int amountInputViewInputEnabled = com.solvibex.skrillpayments.R.styleable.AmountInputView_inputEnabled;
    /**
     * Despite its name, badgeViewAttrIndex holds the position of BadgeView_badgeSize.
     * badgeViewStateAttrIndex holds BadgeView_badgeState, and both are read against
     * badgeViewAttrs.
     */
    public static final int badgeViewAttrIndex = com.solvibex.skrillpayments.R.styleable.BadgeView_badgeSize;
    public static final int badgeViewStateAttrIndex = com.solvibex.skrillpayments.R.styleable.BadgeView_badgeState;
    public static final int[] badgeViewAttrs = com.solvibex.skrillpayments.R.styleable.BadgeView;
    /**
     * buttonWithImageViewEnabled reads ButtonWithImageView_isEnabled; squareLabelButtonEnabled and
     * LoyaltyRedeemListItemView_isEnabled read an isEnabled attribute of the same name, each in
     * its own array.
     */
    public static final int[] buttonWithImageView = com.solvibex.skrillpayments.R.styleable.ButtonWithImageView;
    public static final int buttonWithImageViewAlignment = com.solvibex.skrillpayments.R.styleable.ButtonWithImageView_alignment;
    public static final int buttonWithImageViewEnabled = com.solvibex.skrillpayments.R.styleable.ButtonWithImageView_isEnabled;
    public static final int buttonWithImageViewIcon = com.solvibex.skrillpayments.R.styleable.ButtonWithImageView_icon;
    public static final int buttonWithImageViewIconPosition = com.solvibex.skrillpayments.R.styleable.ButtonWithImageView_iconPosition;
    public static final int buttonWithImageViewText = com.solvibex.skrillpayments.R.styleable.ButtonWithImageView_text;
    /**
     * cardViewCornerRadius reads CardView_cardCornerRadius, and the four cardViewPadding side
     * fields read CardView_contentPadding attributes. cardViewPaddingValue reads
     * CardView_paddingValue, and all of them belong to the cardView array.
     */
    public static final int[] cardView = com.solvibex.skrillpayments.R.styleable.CardView;
    public static final int cardViewCardType = com.solvibex.skrillpayments.R.styleable.CardView_cardType;
    public static final int cardViewCornerRadius = com.solvibex.skrillpayments.R.styleable.CardView_cardCornerRadius;
    public static final int cardViewIsTappable = com.solvibex.skrillpayments.R.styleable.CardView_isTappable;
    public static final int cardViewPaddingBottom = com.solvibex.skrillpayments.R.styleable.CardView_contentPaddingBottom;
    public static final int cardViewPaddingLeft = com.solvibex.skrillpayments.R.styleable.CardView_contentPaddingLeft;
    public static final int cardViewPaddingRight = com.solvibex.skrillpayments.R.styleable.CardView_contentPaddingRight;
    public static final int cardViewPaddingTop = com.solvibex.skrillpayments.R.styleable.CardView_contentPaddingTop;
    public static final int cardViewPaddingValue = com.solvibex.skrillpayments.R.styleable.CardView_paddingValue;
    public static final int[] caseListItemAttrs = com.solvibex.skrillpayments.R.styleable.CaseListItemView;
    public static final int caseListItemCaseId = com.solvibex.skrillpayments.R.styleable.CaseListItemView_caseId;
    public static final int caseListItemCaseStatus = com.solvibex.skrillpayments.R.styleable.CaseListItemView_caseStatus;
    public static final int caseListItemCategoryTitle = com.solvibex.skrillpayments.R.styleable.CaseListItemView_categoryTitle;
    public static final int caseListItemDate = com.solvibex.skrillpayments.R.styleable.CaseListItemView_caseDate;
    public static final int caseListItemIssueTitle = com.solvibex.skrillpayments.R.styleable.CaseListItemView_issueTitle;
    public static final int caseListItemTagStatus = com.solvibex.skrillpayments.R.styleable.CaseListItemView_tagStatus;
    public static final int caseListItemTagText = com.solvibex.skrillpayments.R.styleable.CaseListItemView_caseTagText;
    /**
     * The caseMessageListItem fields come from the CaseListItemView styleable, the same one as the
     * caseListItem fields, so they are read against caseListItemAttrs.
     */
    public static final int caseMessageListItemBackground = com.solvibex.skrillpayments.R.styleable.CaseListItemView_caseMessageListItemBackground;
    public static final int caseMessageListItemDate = com.solvibex.skrillpayments.R.styleable.CaseListItemView_caseMessageListItemDate;
    public static final int caseMessageListItemDescription = com.solvibex.skrillpayments.R.styleable.CaseListItemView_caseMessageListItemDescription;
    public static final int caseMessageListItemTitle = com.solvibex.skrillpayments.R.styleable.CaseListItemView_caseMessageListItemTitle;
    /**
     * coinNetworkListItemSubtitle and coinNetworkListItemTitle come from CoinNetworkListItem, not
     * from CoinNetworkImageView, whose fields appear earlier.
     */
    public static final int[] coinNetworkListItemAttrs = com.solvibex.skrillpayments.R.styleable.CoinNetworkListItem;
    public static final int coinNetworkListItemCoinImage = com.solvibex.skrillpayments.R.styleable.CoinNetworkListItem_coinImage;
    public static final int coinNetworkListItemNetworkImage = com.solvibex.skrillpayments.R.styleable.CoinNetworkListItem_networkImage;
    public static final int coinNetworkListItemSubtitle = com.solvibex.skrillpayments.R.styleable.CoinNetworkListItem_subtitle;
    public static final int coinNetworkListItemTagLabel = com.solvibex.skrillpayments.R.styleable.CoinNetworkListItem_tagLabel;
    public static final int coinNetworkListItemTitle = com.solvibex.skrillpayments.R.styleable.CoinNetworkListItem_title;
    /**
     * copiedStateTextIndex is a VoucherCodeView position. It pairs with voucherCodeViewAttrs at
     * the end of the class, not with the fields around it.
     */
    public static final int copiedStateTextIndex = com.solvibex.skrillpayments.R.styleable.VoucherCodeView_copiedStateText;
    /**
     * Re-exported from R's Crypto_portfolio_view, whose name starts with a capital letter, unlike
     * the field's.
     */
    public static final int[] crypto_portfolio_view = com.solvibex.skrillpayments.R.styleable.Crypto_portfolio_view;
    public static final int crypto_portfolio_view_title = com.solvibex.skrillpayments.R.styleable.Crypto_portfolio_view_title;
    public static final int[] currencyView = com.solvibex.skrillpayments.R.styleable.CurrencyView;
    public static final int currencyViewIcon = com.solvibex.skrillpayments.R.styleable.CurrencyView_icon;
    public static final int currencyViewTitle = com.solvibex.skrillpayments.R.styleable.CurrencyView_title;
    /**
     * description, descriptionGravity, image, imageType, tagStatus, tagText and title are all
     * ImageWithDescription positions and pair with imageWithDescriptionAttrs. Their short names do
     * not show this; other views' title and image positions, such as listItemTitle, come from
     * different arrays.
     */
    public static final int description = com.solvibex.skrillpayments.R.styleable.ImageWithDescription_iwdDescription;
    /**
     * Only the Description3Rows array is re-exported; this class defines no position fields for
     * it.
     */
    public static final int[] description3RowsAttributes = com.solvibex.skrillpayments.R.styleable.Description3Rows;
    public static final int descriptionGravity = com.solvibex.skrillpayments.R.styleable.ImageWithDescription_iwdDescriptionGravity;
    /**
     * Each fastChartView field reads an R attribute with a chart_ prefix; the Start and End color
     * fields map to chart_fillStartColor and chart_fillEndColor.
     */
    public static final int[] fastChartView = com.solvibex.skrillpayments.R.styleable.FastChartView;
    public static final int fastChartViewEndColor = com.solvibex.skrillpayments.R.styleable.FastChartView_chart_fillEndColor;
    public static final int fastChartViewLineColor = com.solvibex.skrillpayments.R.styleable.FastChartView_chart_lineColor;
    public static final int fastChartViewLineWidth = com.solvibex.skrillpayments.R.styleable.FastChartView_chart_lineWidth;
    public static final int fastChartViewStartColor = com.solvibex.skrillpayments.R.styleable.FastChartView_chart_fillStartColor;
    public static final int image = com.solvibex.skrillpayments.R.styleable.ImageWithDescription_iwdBackgroundImage;
    public static final int imageType = com.solvibex.skrillpayments.R.styleable.ImageWithDescription_imageType;
    public static final int[] imageWithDescriptionAttrs = com.solvibex.skrillpayments.R.styleable.ImageWithDescription;
    public static final int[] labeledTextViewAttributes = com.solvibex.skrillpayments.R.styleable.LabeledTextView;
    public static final int[] levelsHeaderView = com.solvibex.skrillpayments.R.styleable.LevelsHeaderView;
    public static final int levelsHeaderViewLeftIcon = com.solvibex.skrillpayments.R.styleable.LevelsHeaderView_leftIcon;
    public static final int levelsHeaderViewProgressBackground = com.solvibex.skrillpayments.R.styleable.LevelsHeaderView_progressBackground;
    public static final int levelsHeaderViewRightIcon = com.solvibex.skrillpayments.R.styleable.LevelsHeaderView_rightIcon;
    /**
     * LevelsHeaderView_tagStatus is separate from CaseListItemView_tagStatus and
     * ImageWithDescription_tagStatus. The three positions come from three arrays and are not
     * interchangeable.
     */
    public static final int levelsHeaderViewTagStatus = com.solvibex.skrillpayments.R.styleable.LevelsHeaderView_tagStatus;
    public static final int[] listItem5Attributes = com.solvibex.skrillpayments.R.styleable.ListItem5View;
    public static final int[] listItemAttrs = com.solvibex.skrillpayments.R.styleable.ListItem;
    public static final int listItemImage = com.solvibex.skrillpayments.R.styleable.ListItem_image;
    public static final int listItemSecondSubtitle = com.solvibex.skrillpayments.R.styleable.ListItem_secondSubtitle;
    public static final int listItemSecondTitle = com.solvibex.skrillpayments.R.styleable.ListItem_secondTitle;
    public static final int listItemSecondaryText = com.solvibex.skrillpayments.R.styleable.ListItem_secondaryText;
    public static final int listItemSubtitle = com.solvibex.skrillpayments.R.styleable.ListItem_subtitle;
    public static final int listItemTitle = com.solvibex.skrillpayments.R.styleable.ListItem_title;
    public static final int listItemType = com.solvibex.skrillpayments.R.styleable.ListItem_type;
    public static final int[] messageBoxView = com.solvibex.skrillpayments.R.styleable.MessageBoxView;
    /**
     * messageBoxViewText reads MessageBoxView_android_text, while messageBoxViewType reads the
     * view's own messageBoxType attribute.
     */
    public static final int messageBoxViewText = com.solvibex.skrillpayments.R.styleable.MessageBoxView_android_text;
    public static final int messageBoxViewType = com.solvibex.skrillpayments.R.styleable.MessageBoxView_messageBoxType;
    public static final int[] offersImageViewAttrs = com.solvibex.skrillpayments.R.styleable.OffersImageView;
    public static final int offersImageViewDescription = com.solvibex.skrillpayments.R.styleable.OffersImageView_description;
    public static final int offersImageViewImage = com.solvibex.skrillpayments.R.styleable.OffersImageView_offersImage;
    public static final int offersImageViewTitle = com.solvibex.skrillpayments.R.styleable.OffersImageView_title;
    public static final int[] pinEntryView = com.solvibex.skrillpayments.R.styleable.PinEntryView;
    public static final int pinEntryViewErrorText = com.solvibex.skrillpayments.R.styleable.PinEntryView_errorText;
    public static final int pinEntryViewPinLength = com.solvibex.skrillpayments.R.styleable.PinEntryView_pinLength;
    public static final int pinEntryViewTitle = com.solvibex.skrillpayments.R.styleable.PinEntryView_title;
    public static final int pinEntryViewTitleVisible = com.solvibex.skrillpayments.R.styleable.PinEntryView_titleVisible;
    public static final int[] radioButtonViewAttrs = com.solvibex.skrillpayments.R.styleable.RadioButtonView;
    /**
     * The radio button and radio label views read android_checked and android_enabled.
     * radioTitleViewChecked and radioTitleViewEnabled instead read RadioTitleView_checked and
     * RadioTitleView_enabled; the names look alike but come from different attributes and arrays.
     */
    public static final int radioButtonViewChecked = com.solvibex.skrillpayments.R.styleable.RadioButtonView_android_checked;
    public static final int radioButtonViewEnabled = com.solvibex.skrillpayments.R.styleable.RadioButtonView_android_enabled;
    public static final int[] radioLabelViewAttrs = com.solvibex.skrillpayments.R.styleable.RadioLabelView;
    public static final int radioLabelViewChecked = com.solvibex.skrillpayments.R.styleable.RadioLabelView_android_checked;
    public static final int radioLabelViewEnabled = com.solvibex.skrillpayments.R.styleable.RadioLabelView_android_enabled;
    public static final int radioLabelViewInfoIconVisible = com.solvibex.skrillpayments.R.styleable.RadioLabelView_isInfoIconVisible;
    public static final int radioLabelViewText = com.solvibex.skrillpayments.R.styleable.RadioLabelView_android_text;
    public static final int[] radioTitleViewAttrs = com.solvibex.skrillpayments.R.styleable.RadioTitleView;
    public static final int radioTitleViewChecked = com.solvibex.skrillpayments.R.styleable.RadioTitleView_checked;
    public static final int radioTitleViewEnabled = com.solvibex.skrillpayments.R.styleable.RadioTitleView_enabled;
    public static final int radioTitleViewEndBottomText = com.solvibex.skrillpayments.R.styleable.RadioTitleView_endBottomText;
    public static final int radioTitleViewProgressPercentage = com.solvibex.skrillpayments.R.styleable.RadioTitleView_progressPercentage;
    public static final int radioTitleViewTitle = com.solvibex.skrillpayments.R.styleable.RadioTitleView_title;
    public static final int radioTitleViewTitleSmallPart = com.solvibex.skrillpayments.R.styleable.RadioTitleView_titleSmallPart;
    /**
     * SquareLabelButtonView and SquareLabelButtonGroupView both define a squareButtonSize
     * attribute. squareLabelButtonSize is its position in the first and is read against
     * squareLabelButtonView, while squareLabelButtonGroupViewButtonSize is its position in the
     * second and is read against squareLabelButtonGroupView.
     */
    public static final int squareLabelButtonEnabled = com.solvibex.skrillpayments.R.styleable.SquareLabelButtonView_isEnabled;
    public static final int[] squareLabelButtonGroupView = com.solvibex.skrillpayments.R.styleable.SquareLabelButtonGroupView;
    public static final int squareLabelButtonGroupViewButtonSize = com.solvibex.skrillpayments.R.styleable.SquareLabelButtonGroupView_squareButtonSize;
    public static final int squareLabelButtonIcon = com.solvibex.skrillpayments.R.styleable.SquareLabelButtonView_icon;
    public static final int squareLabelButtonLabel = com.solvibex.skrillpayments.R.styleable.SquareLabelButtonView_label;
    public static final int squareLabelButtonLottieAnimation = com.solvibex.skrillpayments.R.styleable.SquareLabelButtonView_lottieAnimation;
    public static final int squareLabelButtonLottieAnimationFile = com.solvibex.skrillpayments.R.styleable.SquareLabelButtonView_lottieAnimationFile;
    public static final int squareLabelButtonSize = com.solvibex.skrillpayments.R.styleable.SquareLabelButtonView_squareButtonSize;
    public static final int squareLabelButtonTintIcon = com.solvibex.skrillpayments.R.styleable.SquareLabelButtonView_shouldTintIcon;
    public static final int squareLabelButtonType = com.solvibex.skrillpayments.R.styleable.SquareLabelButtonView_squareButtonType;
    public static final int[] squareLabelButtonView = com.solvibex.skrillpayments.R.styleable.SquareLabelButtonView;
    public static final int[] statusImageView = com.solvibex.skrillpayments.R.styleable.StatusImageView;
    /**
     * statusImageViewBackgroundTint and statusImageViewIconTint read the backgroundTint and
     * iconTint attributes, and the other fields read statusImage-prefixed or badgeType attributes.
     * All of them pair with statusImageView.
     */
    public static final int statusImageViewBackgroundTint = com.solvibex.skrillpayments.R.styleable.StatusImageView_backgroundTint;
    public static final int statusImageViewBadgeLocation = com.solvibex.skrillpayments.R.styleable.StatusImageView_statusImageBadgeLocation;
    public static final int statusImageViewBadgeType = com.solvibex.skrillpayments.R.styleable.StatusImageView_badgeType;
    public static final int statusImageViewIconTint = com.solvibex.skrillpayments.R.styleable.StatusImageView_iconTint;
    public static final int statusImageViewImage = com.solvibex.skrillpayments.R.styleable.StatusImageView_statusImage;
    public static final int statusImageViewInitials = com.solvibex.skrillpayments.R.styleable.StatusImageView_statusInitials;
    public static final int statusImageViewSize = com.solvibex.skrillpayments.R.styleable.StatusImageView_statusImageSize;
    public static final int statusImageViewType = com.solvibex.skrillpayments.R.styleable.StatusImageView_statusImageType;
    public static final int tagStatus = com.solvibex.skrillpayments.R.styleable.ImageWithDescription_tagStatus;
    public static final int tagText = com.solvibex.skrillpayments.R.styleable.ImageWithDescription_tagText;
    public static final int title = com.solvibex.skrillpayments.R.styleable.ImageWithDescription_iwdTitle;
    public static final int[] titledImageView = com.solvibex.skrillpayments.R.styleable.TitledImageView;
    public static final int titledImageViewBadgeLocation = com.solvibex.skrillpayments.R.styleable.TitledImageView_titledImageBadgeLocation;
    public static final int titledImageViewImageUrl = com.solvibex.skrillpayments.R.styleable.TitledImageView_imageUrl;
    public static final int titledImageViewSize = com.solvibex.skrillpayments.R.styleable.TitledImageView_titledImageViewSize;
    /**
     * titledProgressBarViewProgressBackground and titledProgressBarViewProgressPercentage share
     * attribute names with LevelsHeaderView_progressBackground and
     * RadioTitleView_progressPercentage, but each is a position in its own styleable array.
     */
    public static final int[] titledProgressBarView = com.solvibex.skrillpayments.R.styleable.TitledProgressBarView;
    public static final int titledProgressBarViewEndBottomText = com.solvibex.skrillpayments.R.styleable.TitledProgressBarView_endBottomText;
    public static final int titledProgressBarViewEndTopText = com.solvibex.skrillpayments.R.styleable.TitledProgressBarView_endTopText;
    public static final int titledProgressBarViewProgressBackground = com.solvibex.skrillpayments.R.styleable.TitledProgressBarView_progressBackground;
    public static final int titledProgressBarViewProgressBarEnabled = com.solvibex.skrillpayments.R.styleable.TitledProgressBarView_progressBarEnabled;
    public static final int titledProgressBarViewProgressPercentage = com.solvibex.skrillpayments.R.styleable.TitledProgressBarView_progressPercentage;
    public static final int titledProgressBarViewStartBottomText = com.solvibex.skrillpayments.R.styleable.TitledProgressBarView_startBottomText;
    public static final int titledProgressBarViewStartTopText = com.solvibex.skrillpayments.R.styleable.TitledProgressBarView_startTopText;
    public static final int titledProgressBarViewTextStyle = com.solvibex.skrillpayments.R.styleable.TitledProgressBarView_textStyle;
    /**
     * transactionListItemImage and transactionListItemAmount are TransactionListItemView
     * positions. listItemImage and amountInputViewAmount use the same attribute names in other
     * arrays and are not interchangeable with them.
     */
    public static final int[] transactionListItem = com.solvibex.skrillpayments.R.styleable.TransactionListItemView;
    public static final int transactionListItemAmount = com.solvibex.skrillpayments.R.styleable.TransactionListItemView_amount;
    public static final int transactionListItemBadge = com.solvibex.skrillpayments.R.styleable.TransactionListItemView_badge;
    public static final int transactionListItemDate = com.solvibex.skrillpayments.R.styleable.TransactionListItemView_date;
    public static final int transactionListItemHasAlpha = com.solvibex.skrillpayments.R.styleable.TransactionListItemView_hasAlpha;
    public static final int transactionListItemImage = com.solvibex.skrillpayments.R.styleable.TransactionListItemView_image;
    public static final int transactionListItemIsPositiveAmount = com.solvibex.skrillpayments.R.styleable.TransactionListItemView_isPositiveAmount;
    public static final int transactionListItemName = com.solvibex.skrillpayments.R.styleable.TransactionListItemView_transactionName;
    public static final int transactionListItemType = com.solvibex.skrillpayments.R.styleable.TransactionListItemView_transactionType;
    /**
     * copiedStateTextIndex, declared earlier, is the only VoucherCodeView position in this class.
     */
    public static final int[] voucherCodeViewAttrs = com.solvibex.skrillpayments.R.styleable.VoucherCodeView;
}

package com.belrebex.base.analytics.event;

/**
 * Constant table of DotEvent values. Each field name encodes its own arguments: X_m_n is built as
 * new DotEvent("", "X", "m", "n"). For example, C_2_35 passes "C", "2" and "35". Keep the name and
 * the last three arguments in step when adding or editing an entry, since callers find codes by
 * name and nothing else checks that the two agree.
 */
public interface CodeTable {
    /**
     * The first argument is the same empty string in every entry here. Only the last three
     * arguments tell the constants apart.
     */
    DotEvent AI_1_1 = new DotEvent("", "AI", "1", "1");
    DotEvent AI_1_2 = new DotEvent("", "AI", "1", "2");
    DotEvent AI_1_3 = new DotEvent("", "AI", "1", "3");
    DotEvent AI_1_4 = new DotEvent("", "AI", "1", "4");
    DotEvent AI_1_5 = new DotEvent("", "AI", "1", "5");
    DotEvent AJ_1_0 = new DotEvent("", "AJ", "1", "0");
    DotEvent AJ_1_1 = new DotEvent("", "AJ", "1", "1");
    DotEvent AJ_1_2 = new DotEvent("", "AJ", "1", "2");
    DotEvent AJ_1_3 = new DotEvent("", "AJ", "1", "3");
    DotEvent AJ_1_4 = new DotEvent("", "AJ", "1", "4");
    DotEvent AJ_1_5 = new DotEvent("", "AJ", "1", "5");
    DotEvent AJ_1_6 = new DotEvent("", "AJ", "1", "6");
    DotEvent AJ_1_7 = new DotEvent("", "AJ", "1", "7");
    DotEvent AJ_1_8 = new DotEvent("", "AJ", "1", "8");
    DotEvent AJ_1_9 = new DotEvent("", "AJ", "1", "9");
    DotEvent AJ_1_10 = new DotEvent("", "AJ", "1", "10");
    DotEvent AJ_1_11 = new DotEvent("", "AJ", "1", "11");
    DotEvent AJ_1_12 = new DotEvent("", "AJ", "1", "12");
    DotEvent AJ_1_13 = new DotEvent("", "AJ", "1", "13");
    DotEvent AJ_1_14 = new DotEvent("", "AJ", "1", "14");
    DotEvent AJ_1_15 = new DotEvent("", "AJ", "1", "15");
    DotEvent AJ_1_16 = new DotEvent("", "AJ", "1", "16");
    DotEvent AJ_1_17 = new DotEvent("", "AJ", "1", "17");
    /**
     * Two-letter groups such as AI and AJ are separate codes from the one-letter A. A_1_1 and
     * AI_1_1 share the last two arguments but are distinct objects.
     */
    DotEvent A_1_0 = new DotEvent("", "A", "1", "0");
    DotEvent A_1_1 = new DotEvent("", "A", "1", "1");
    DotEvent A_1_2 = new DotEvent("", "A", "1", "2");
    DotEvent A_1_3 = new DotEvent("", "A", "1", "3");
    DotEvent A_1_4 = new DotEvent("", "A", "1", "4");
    DotEvent A_1_5 = new DotEvent("", "A", "1", "5");
    DotEvent A_1_6 = new DotEvent("", "A", "1", "6");
    DotEvent A_1_7 = new DotEvent("", "A", "1", "7");
    DotEvent A_1_8 = new DotEvent("", "A", "1", "8");
    DotEvent A_1_9 = new DotEvent("", "A", "1", "9");
    DotEvent A_1_10 = new DotEvent("", "A", "1", "10");
    DotEvent A_2_0 = new DotEvent("", "A", "2", "0");
    DotEvent A_2_1 = new DotEvent("", "A", "2", "1");
    DotEvent A_4_0 = new DotEvent("", "A", "4", "0");
    DotEvent A_4_1 = new DotEvent("", "A", "4", "1");
    /**
     * Numbering within a group is not contiguous. C_1 jumps from 0 to 7 and also lacks 12 and 17.
     * Do not derive a code by counting; a number with no field here has no constant.
     */
    DotEvent C_1_0 = new DotEvent("", "C", "1", "0");
    DotEvent C_1_7 = new DotEvent("", "C", "1", "7");
    DotEvent C_1_8 = new DotEvent("", "C", "1", "8");
    DotEvent C_1_9 = new DotEvent("", "C", "1", "9");
    DotEvent C_1_10 = new DotEvent("", "C", "1", "10");
    DotEvent C_1_11 = new DotEvent("", "C", "1", "11");
    DotEvent C_1_13 = new DotEvent("", "C", "1", "13");
    DotEvent C_1_14 = new DotEvent("", "C", "1", "14");
    DotEvent C_1_15 = new DotEvent("", "C", "1", "15");
    DotEvent C_1_16 = new DotEvent("", "C", "1", "16");
    DotEvent C_1_18 = new DotEvent("", "C", "1", "18");
    DotEvent C_1_19 = new DotEvent("", "C", "1", "19");
    DotEvent C_1_20 = new DotEvent("", "C", "1", "20");
    DotEvent C_1_21 = new DotEvent("", "C", "1", "21");
    DotEvent C_1_22 = new DotEvent("", "C", "1", "22");
    DotEvent C_1_23 = new DotEvent("", "C", "1", "23");
    DotEvent C_1_24 = new DotEvent("", "C", "1", "24");
    /**
     * C_2 is the largest sub-group and also has gaps at 6, 7, 34, 45, 54, 55 and 61. Check the
     * exact suffix before reusing a name.
     */
    DotEvent C_2_0 = new DotEvent("", "C", "2", "0");
    DotEvent C_2_1 = new DotEvent("", "C", "2", "1");
    DotEvent C_2_2 = new DotEvent("", "C", "2", "2");
    DotEvent C_2_3 = new DotEvent("", "C", "2", "3");
    DotEvent C_2_4 = new DotEvent("", "C", "2", "4");
    DotEvent C_2_5 = new DotEvent("", "C", "2", "5");
    DotEvent C_2_8 = new DotEvent("", "C", "2", "8");
    DotEvent C_2_9 = new DotEvent("", "C", "2", "9");
    DotEvent C_2_10 = new DotEvent("", "C", "2", "10");
    DotEvent C_2_11 = new DotEvent("", "C", "2", "11");
    DotEvent C_2_12 = new DotEvent("", "C", "2", "12");
    DotEvent C_2_13 = new DotEvent("", "C", "2", "13");
    DotEvent C_2_14 = new DotEvent("", "C", "2", "14");
    DotEvent C_2_15 = new DotEvent("", "C", "2", "15");
    DotEvent C_2_16 = new DotEvent("", "C", "2", "16");
    DotEvent C_2_17 = new DotEvent("", "C", "2", "17");
    DotEvent C_2_18 = new DotEvent("", "C", "2", "18");
    DotEvent C_2_19 = new DotEvent("", "C", "2", "19");
    DotEvent C_2_20 = new DotEvent("", "C", "2", "20");
    DotEvent C_2_21 = new DotEvent("", "C", "2", "21");
    DotEvent C_2_22 = new DotEvent("", "C", "2", "22");
    DotEvent C_2_23 = new DotEvent("", "C", "2", "23");
    DotEvent C_2_24 = new DotEvent("", "C", "2", "24");
    DotEvent C_2_25 = new DotEvent("", "C", "2", "25");
    DotEvent C_2_26 = new DotEvent("", "C", "2", "26");
    DotEvent C_2_27 = new DotEvent("", "C", "2", "27");
    DotEvent C_2_28 = new DotEvent("", "C", "2", "28");
    DotEvent C_2_29 = new DotEvent("", "C", "2", "29");
    DotEvent C_2_30 = new DotEvent("", "C", "2", "30");
    DotEvent C_2_31 = new DotEvent("", "C", "2", "31");
    DotEvent C_2_32 = new DotEvent("", "C", "2", "32");
    DotEvent C_2_33 = new DotEvent("", "C", "2", "33");
    DotEvent C_2_35 = new DotEvent("", "C", "2", "35");
    DotEvent C_2_36 = new DotEvent("", "C", "2", "36");
    DotEvent C_2_37 = new DotEvent("", "C", "2", "37");
    DotEvent C_2_38 = new DotEvent("", "C", "2", "38");
    DotEvent C_2_39 = new DotEvent("", "C", "2", "39");
    DotEvent C_2_40 = new DotEvent("", "C", "2", "40");
    DotEvent C_2_41 = new DotEvent("", "C", "2", "41");
    DotEvent C_2_42 = new DotEvent("", "C", "2", "42");
    DotEvent C_2_43 = new DotEvent("", "C", "2", "43");
    DotEvent C_2_44 = new DotEvent("", "C", "2", "44");
    DotEvent C_2_46 = new DotEvent("", "C", "2", "46");
    DotEvent C_2_47 = new DotEvent("", "C", "2", "47");
    DotEvent C_2_48 = new DotEvent("", "C", "2", "48");
    DotEvent C_2_49 = new DotEvent("", "C", "2", "49");
    DotEvent C_2_50 = new DotEvent("", "C", "2", "50");
    DotEvent C_2_51 = new DotEvent("", "C", "2", "51");
    DotEvent C_2_52 = new DotEvent("", "C", "2", "52");
    DotEvent C_2_53 = new DotEvent("", "C", "2", "53");
    DotEvent C_2_56 = new DotEvent("", "C", "2", "56");
    DotEvent C_2_57 = new DotEvent("", "C", "2", "57");
    DotEvent C_2_58 = new DotEvent("", "C", "2", "58");
    DotEvent C_2_59 = new DotEvent("", "C", "2", "59");
    DotEvent C_2_60 = new DotEvent("", "C", "2", "60");
    DotEvent C_2_62 = new DotEvent("", "C", "2", "62");
    DotEvent C_2_63 = new DotEvent("", "C", "2", "63");
    DotEvent C_2_64 = new DotEvent("", "C", "2", "64");
    DotEvent C_2_65 = new DotEvent("", "C", "2", "65");
    DotEvent C_2_66 = new DotEvent("", "C", "2", "66");
    /**
     * Third parts here skip 2, and C_5 starts at 2 rather than 0. Numbering does not always begin
     * at 0.
     */
    DotEvent C_3_0 = new DotEvent("", "C", "3", "0");
    DotEvent C_3_1 = new DotEvent("", "C", "3", "1");
    DotEvent C_3_3 = new DotEvent("", "C", "3", "3");
    DotEvent C_3_4 = new DotEvent("", "C", "3", "4");
    DotEvent C_4_0 = new DotEvent("", "C", "4", "0");
    DotEvent C_4_1 = new DotEvent("", "C", "4", "1");
    DotEvent C_5_2 = new DotEvent("", "C", "5", "2");
    DotEvent C_5_3 = new DotEvent("", "C", "5", "3");
    DotEvent C_5_4 = new DotEvent("", "C", "5", "4");
    DotEvent C_6_0 = new DotEvent("", "C", "6", "0");
    DotEvent C_6_1 = new DotEvent("", "C", "6", "1");
    DotEvent C_6_2 = new DotEvent("", "C", "6", "2");
    DotEvent C_6_3 = new DotEvent("", "C", "6", "3");
    DotEvent C_6_4 = new DotEvent("", "C", "6", "4");
    DotEvent C_6_5 = new DotEvent("", "C", "6", "5");
    DotEvent C_6_6 = new DotEvent("", "C", "6", "6");
    DotEvent C_6_8 = new DotEvent("", "C", "6", "8");
    DotEvent C_7_0 = new DotEvent("", "C", "7", "0");
    DotEvent C_7_1 = new DotEvent("", "C", "7", "1");
    DotEvent C_7_2 = new DotEvent("", "C", "7", "2");
    DotEvent C_7_3 = new DotEvent("", "C", "7", "3");
    DotEvent C_7_4 = new DotEvent("", "C", "7", "4");
    DotEvent C_7_5 = new DotEvent("", "C", "7", "5");
    DotEvent C_7_8 = new DotEvent("", "C", "7", "8");
    DotEvent C_7_9 = new DotEvent("", "C", "7", "9");
    DotEvent C_7_10 = new DotEvent("", "C", "7", "10");
    DotEvent C_7_11 = new DotEvent("", "C", "7", "11");
    DotEvent C_7_12 = new DotEvent("", "C", "7", "12");
    DotEvent C_7_13 = new DotEvent("", "C", "7", "13");
    DotEvent C_8_0 = new DotEvent("", "C", "8", "0");
    DotEvent C_8_1 = new DotEvent("", "C", "8", "1");
    DotEvent C_8_2 = new DotEvent("", "C", "8", "2");
    DotEvent C_8_6 = new DotEvent("", "C", "8", "6");
    DotEvent C_8_7 = new DotEvent("", "C", "8", "7");
    DotEvent C_8_9 = new DotEvent("", "C", "8", "9");
    DotEvent C_8_10 = new DotEvent("", "C", "8", "10");
    DotEvent C_8_11 = new DotEvent("", "C", "8", "11");
    DotEvent C_8_12 = new DotEvent("", "C", "8", "12");
    DotEvent C_9_0 = new DotEvent("", "C", "9", "0");
    DotEvent C_9_1 = new DotEvent("", "C", "9", "1");
    DotEvent C_9_2 = new DotEvent("", "C", "9", "2");
    DotEvent C_9_3 = new DotEvent("", "C", "9", "3");
    DotEvent C_9_4 = new DotEvent("", "C", "9", "4");
    DotEvent C_9_5 = new DotEvent("", "C", "9", "5");
    DotEvent C_9_6 = new DotEvent("", "C", "9", "6");
    DotEvent C_9_7 = new DotEvent("", "C", "9", "7");
    /**
     * From here the second part reaches two digits. The parts are strings, not numbers, so they
     * compare as text: "10" sorts before "2". Any ordering of these codes must parse the parts
     * first.
     */
    DotEvent C_10_0 = new DotEvent("", "C", "10", "0");
    DotEvent C_10_1 = new DotEvent("", "C", "10", "1");
    DotEvent C_10_2 = new DotEvent("", "C", "10", "2");
    DotEvent C_10_3 = new DotEvent("", "C", "10", "3");
    DotEvent C_11_0 = new DotEvent("", "C", "11", "0");
    DotEvent C_11_1 = new DotEvent("", "C", "11", "1");
    DotEvent C_11_2 = new DotEvent("", "C", "11", "2");
    DotEvent C_11_3 = new DotEvent("", "C", "11", "3");
    DotEvent C_12_0 = new DotEvent("", "C", "12", "0");
    DotEvent C_12_1 = new DotEvent("", "C", "12", "1");
    DotEvent C_12_2 = new DotEvent("", "C", "12", "2");
    DotEvent C_12_3 = new DotEvent("", "C", "12", "3");
    DotEvent C_13_0 = new DotEvent("", "C", "13", "0");
    DotEvent C_13_1 = new DotEvent("", "C", "13", "1");
    DotEvent C_13_2 = new DotEvent("", "C", "13", "2");
    DotEvent C_13_3 = new DotEvent("", "C", "13", "3");
    DotEvent C_14_0 = new DotEvent("", "C", "14", "0");
    DotEvent C_14_1 = new DotEvent("", "C", "14", "1");
    DotEvent C_14_2 = new DotEvent("", "C", "14", "2");
    DotEvent C_15_0 = new DotEvent("", "C", "15", "0");
    DotEvent C_15_1 = new DotEvent("", "C", "15", "1");
    DotEvent C_15_2 = new DotEvent("", "C", "15", "2");
    DotEvent C_15_3 = new DotEvent("", "C", "15", "3");
    DotEvent C_15_4 = new DotEvent("", "C", "15", "4");
    DotEvent C_15_5 = new DotEvent("", "C", "15", "5");
    DotEvent C_15_6 = new DotEvent("", "C", "15", "6");
    /**
     * The D group uses second parts 1 through 21 but lacks 10_0, 10_1 and several others. Each
     * sub-group holds only the third parts listed.
     */
    DotEvent D_1_0 = new DotEvent("", "D", "1", "0");
    DotEvent D_1_1 = new DotEvent("", "D", "1", "1");
    DotEvent D_1_2 = new DotEvent("", "D", "1", "2");
    DotEvent D_1_3 = new DotEvent("", "D", "1", "3");
    DotEvent D_1_4 = new DotEvent("", "D", "1", "4");
    DotEvent D_1_5 = new DotEvent("", "D", "1", "5");
    DotEvent D_1_6 = new DotEvent("", "D", "1", "6");
    DotEvent D_1_7 = new DotEvent("", "D", "1", "7");
    DotEvent D_1_8 = new DotEvent("", "D", "1", "8");
    DotEvent D_1_9 = new DotEvent("", "D", "1", "9");
    DotEvent D_1_10 = new DotEvent("", "D", "1", "10");
    DotEvent D_1_11 = new DotEvent("", "D", "1", "11");
    DotEvent D_1_12 = new DotEvent("", "D", "1", "12");
    DotEvent D_1_13 = new DotEvent("", "D", "1", "13");
    DotEvent D_1_14 = new DotEvent("", "D", "1", "14");
    DotEvent D_2_0 = new DotEvent("", "D", "2", "0");
    DotEvent D_2_1 = new DotEvent("", "D", "2", "1");
    DotEvent D_2_2 = new DotEvent("", "D", "2", "2");
    DotEvent D_3_0 = new DotEvent("", "D", "3", "0");
    DotEvent D_3_1 = new DotEvent("", "D", "3", "1");
    DotEvent D_4_0 = new DotEvent("", "D", "4", "0");
    DotEvent D_4_1 = new DotEvent("", "D", "4", "1");
    DotEvent D_4_2 = new DotEvent("", "D", "4", "2");
    DotEvent D_5_0 = new DotEvent("", "D", "5", "0");
    DotEvent D_5_1 = new DotEvent("", "D", "5", "1");
    DotEvent D_6_0 = new DotEvent("", "D", "6", "0");
    DotEvent D_6_1 = new DotEvent("", "D", "6", "1");
    DotEvent D_6_2 = new DotEvent("", "D", "6", "2");
    DotEvent D_7_0 = new DotEvent("", "D", "7", "0");
    DotEvent D_7_1 = new DotEvent("", "D", "7", "1");
    DotEvent D_7_2 = new DotEvent("", "D", "7", "2");
    DotEvent D_7_3 = new DotEvent("", "D", "7", "3");
    DotEvent D_7_4 = new DotEvent("", "D", "7", "4");
    DotEvent D_8_0 = new DotEvent("", "D", "8", "0");
    /**
     * D_9 starts at 1 and D_10 has only 2. A sub-group with no 0 entry is expected in this table.
     */
    DotEvent D_9_1 = new DotEvent("", "D", "9", "1");
    DotEvent D_9_2 = new DotEvent("", "D", "9", "2");
    DotEvent D_10_2 = new DotEvent("", "D", "10", "2");
    DotEvent D_11_1 = new DotEvent("", "D", "11", "1");
    DotEvent D_11_2 = new DotEvent("", "D", "11", "2");
    DotEvent D_11_3 = new DotEvent("", "D", "11", "3");
    DotEvent D_11_4 = new DotEvent("", "D", "11", "4");
    DotEvent D_11_5 = new DotEvent("", "D", "11", "5");
    DotEvent D_12_0 = new DotEvent("", "D", "12", "0");
    DotEvent D_12_1 = new DotEvent("", "D", "12", "1");
    DotEvent D_12_2 = new DotEvent("", "D", "12", "2");
    DotEvent D_12_3 = new DotEvent("", "D", "12", "3");
    DotEvent D_12_4 = new DotEvent("", "D", "12", "4");
    DotEvent D_12_5 = new DotEvent("", "D", "12", "5");
    DotEvent D_12_6 = new DotEvent("", "D", "12", "6");
    DotEvent D_12_7 = new DotEvent("", "D", "12", "7");
    DotEvent D_12_8 = new DotEvent("", "D", "12", "8");
    DotEvent D_13_0 = new DotEvent("", "D", "13", "0");
    DotEvent D_13_1 = new DotEvent("", "D", "13", "1");
    DotEvent D_13_2 = new DotEvent("", "D", "13", "2");
    DotEvent D_14_0 = new DotEvent("", "D", "14", "0");
    DotEvent D_14_1 = new DotEvent("", "D", "14", "1");
    DotEvent D_14_2 = new DotEvent("", "D", "14", "2");
    DotEvent D_15_0 = new DotEvent("", "D", "15", "0");
    DotEvent D_15_1 = new DotEvent("", "D", "15", "1");
    DotEvent D_15_2 = new DotEvent("", "D", "15", "2");
    DotEvent D_16_0 = new DotEvent("", "D", "16", "0");
    DotEvent D_16_1 = new DotEvent("", "D", "16", "1");
    DotEvent D_16_2 = new DotEvent("", "D", "16", "2");
    DotEvent D_17_0 = new DotEvent("", "D", "17", "0");
    DotEvent D_17_1 = new DotEvent("", "D", "17", "1");
    DotEvent D_17_2 = new DotEvent("", "D", "17", "2");
    /**
     * D_17 skips third part 3.
     */
    DotEvent D_17_4 = new DotEvent("", "D", "17", "4");
    DotEvent D_17_5 = new DotEvent("", "D", "17", "5");
    DotEvent D_17_6 = new DotEvent("", "D", "17", "6");
    DotEvent D_17_7 = new DotEvent("", "D", "17", "7");
    DotEvent D_18_0 = new DotEvent("", "D", "18", "0");
    DotEvent D_18_1 = new DotEvent("", "D", "18", "1");
    DotEvent D_18_2 = new DotEvent("", "D", "18", "2");
    DotEvent D_18_3 = new DotEvent("", "D", "18", "3");
    DotEvent D_18_4 = new DotEvent("", "D", "18", "4");
    DotEvent D_18_5 = new DotEvent("", "D", "18", "5");
    DotEvent D_18_6 = new DotEvent("", "D", "18", "6");
    DotEvent D_18_7 = new DotEvent("", "D", "18", "7");
    DotEvent D_18_8 = new DotEvent("", "D", "18", "8");
    DotEvent D_18_9 = new DotEvent("", "D", "18", "9");
    DotEvent D_18_10 = new DotEvent("", "D", "18", "10");
    DotEvent D_19_0 = new DotEvent("", "D", "19", "0");
    DotEvent D_19_1 = new DotEvent("", "D", "19", "1");
    DotEvent D_19_2 = new DotEvent("", "D", "19", "2");
    DotEvent D_19_3 = new DotEvent("", "D", "19", "3");
    DotEvent D_19_4 = new DotEvent("", "D", "19", "4");
    DotEvent D_19_5 = new DotEvent("", "D", "19", "5");
    DotEvent D_20_0 = new DotEvent("", "D", "20", "0");
    DotEvent D_20_1 = new DotEvent("", "D", "20", "1");
    DotEvent D_20_2 = new DotEvent("", "D", "20", "2");
    DotEvent D_20_3 = new DotEvent("", "D", "20", "3");
    DotEvent D_20_4 = new DotEvent("", "D", "20", "4");
    DotEvent D_20_5 = new DotEvent("", "D", "20", "5");
    DotEvent D_21_0 = new DotEvent("", "D", "21", "0");
    DotEvent D_21_1 = new DotEvent("", "D", "21", "1");
    DotEvent D_21_2 = new DotEvent("", "D", "21", "2");
    DotEvent D_21_3 = new DotEvent("", "D", "21", "3");
    DotEvent D_21_4 = new DotEvent("", "D", "21", "4");
    DotEvent D_21_5 = new DotEvent("", "D", "21", "5");
    /**
     * G has no second part 2, 13 or 14. G_1 also skips 6.
     */
    DotEvent G_1_0 = new DotEvent("", "G", "1", "0");
    DotEvent G_1_1 = new DotEvent("", "G", "1", "1");
    DotEvent G_1_2 = new DotEvent("", "G", "1", "2");
    DotEvent G_1_3 = new DotEvent("", "G", "1", "3");
    DotEvent G_1_4 = new DotEvent("", "G", "1", "4");
    DotEvent G_1_5 = new DotEvent("", "G", "1", "5");
    DotEvent G_1_7 = new DotEvent("", "G", "1", "7");
    DotEvent G_1_8 = new DotEvent("", "G", "1", "8");
    DotEvent G_1_9 = new DotEvent("", "G", "1", "9");
    DotEvent G_1_10 = new DotEvent("", "G", "1", "10");
    DotEvent G_3_0 = new DotEvent("", "G", "3", "0");
    DotEvent G_3_1 = new DotEvent("", "G", "3", "1");
    DotEvent G_3_2 = new DotEvent("", "G", "3", "2");
    DotEvent G_3_3 = new DotEvent("", "G", "3", "3");
    DotEvent G_3_4 = new DotEvent("", "G", "3", "4");
    DotEvent G_3_5 = new DotEvent("", "G", "3", "5");
    DotEvent G_3_6 = new DotEvent("", "G", "3", "6");
    DotEvent G_3_7 = new DotEvent("", "G", "3", "7");
    DotEvent G_3_8 = new DotEvent("", "G", "3", "8");
    DotEvent G_3_9 = new DotEvent("", "G", "3", "9");
    DotEvent G_3_10 = new DotEvent("", "G", "3", "10");
    DotEvent G_3_11 = new DotEvent("", "G", "3", "11");
    DotEvent G_3_12 = new DotEvent("", "G", "3", "12");
    DotEvent G_3_13 = new DotEvent("", "G", "3", "13");
    DotEvent G_3_14 = new DotEvent("", "G", "3", "14");
    DotEvent G_3_15 = new DotEvent("", "G", "3", "15");
    DotEvent G_4_0 = new DotEvent("", "G", "4", "0");
    DotEvent G_4_1 = new DotEvent("", "G", "4", "1");
    DotEvent G_4_2 = new DotEvent("", "G", "4", "2");
    DotEvent G_4_3 = new DotEvent("", "G", "4", "3");
    DotEvent G_4_4 = new DotEvent("", "G", "4", "4");
    DotEvent G_4_5 = new DotEvent("", "G", "4", "5");
    DotEvent G_5_0 = new DotEvent("", "G", "5", "0");
    DotEvent G_5_1 = new DotEvent("", "G", "5", "1");
    DotEvent G_5_2 = new DotEvent("", "G", "5", "2");
    DotEvent G_5_3 = new DotEvent("", "G", "5", "3");
    DotEvent G_6_0 = new DotEvent("", "G", "6", "0");
    DotEvent G_6_1 = new DotEvent("", "G", "6", "1");
    DotEvent G_6_2 = new DotEvent("", "G", "6", "2");
    DotEvent G_6_3 = new DotEvent("", "G", "6", "3");
    DotEvent G_6_4 = new DotEvent("", "G", "6", "4");
    DotEvent G_6_5 = new DotEvent("", "G", "6", "5");
    DotEvent G_6_6 = new DotEvent("", "G", "6", "6");
    DotEvent G_7_0 = new DotEvent("", "G", "7", "0");
    DotEvent G_7_1 = new DotEvent("", "G", "7", "1");
    DotEvent G_7_4 = new DotEvent("", "G", "7", "4");
    DotEvent G_7_5 = new DotEvent("", "G", "7", "5");
    DotEvent G_8_0 = new DotEvent("", "G", "8", "0");
    DotEvent G_8_1 = new DotEvent("", "G", "8", "1");
    DotEvent G_8_2 = new DotEvent("", "G", "8", "2");
    DotEvent G_8_3 = new DotEvent("", "G", "8", "3");
    DotEvent G_8_4 = new DotEvent("", "G", "8", "4");
    DotEvent G_8_5 = new DotEvent("", "G", "8", "5");
    DotEvent G_8_6 = new DotEvent("", "G", "8", "6");
    DotEvent G_8_7 = new DotEvent("", "G", "8", "7");
    DotEvent G_9_0 = new DotEvent("", "G", "9", "0");
    DotEvent G_10_0 = new DotEvent("", "G", "10", "0");
    DotEvent G_10_1 = new DotEvent("", "G", "10", "1");
    DotEvent G_10_2 = new DotEvent("", "G", "10", "2");
    DotEvent G_11_0 = new DotEvent("", "G", "11", "0");
    DotEvent G_11_1 = new DotEvent("", "G", "11", "1");
    DotEvent G_12_0 = new DotEvent("", "G", "12", "0");
    DotEvent G_12_1 = new DotEvent("", "G", "12", "1");
    DotEvent G_12_2 = new DotEvent("", "G", "12", "2");
    DotEvent G_15_0 = new DotEvent("", "G", "15", "0");
    DotEvent G_15_1 = new DotEvent("", "G", "15", "1");
    DotEvent G_15_2 = new DotEvent("", "G", "15", "2");
    DotEvent G_16_0 = new DotEvent("", "G", "16", "0");
    DotEvent G_16_1 = new DotEvent("", "G", "16", "1");
    DotEvent G_16_2 = new DotEvent("", "G", "16", "2");
    DotEvent G_16_3 = new DotEvent("", "G", "16", "3");
    DotEvent G_16_4 = new DotEvent("", "G", "16", "4");
    DotEvent G_17_0 = new DotEvent("", "G", "17", "0");
    DotEvent G_17_1 = new DotEvent("", "G", "17", "1");
    DotEvent G_17_2 = new DotEvent("", "G", "17", "2");
    DotEvent G_17_3 = new DotEvent("", "G", "17", "3");
    DotEvent G_17_4 = new DotEvent("", "G", "17", "4");
    /**
     * G_18 and G_20 start at third part 1 rather than 0.
     */
    DotEvent G_18_1 = new DotEvent("", "G", "18", "1");
    DotEvent G_18_2 = new DotEvent("", "G", "18", "2");
    DotEvent G_18_3 = new DotEvent("", "G", "18", "3");
    DotEvent G_19_0 = new DotEvent("", "G", "19", "0");
    DotEvent G_19_1 = new DotEvent("", "G", "19", "1");
    DotEvent G_19_2 = new DotEvent("", "G", "19", "2");
    DotEvent G_19_3 = new DotEvent("", "G", "19", "3");
    DotEvent G_19_4 = new DotEvent("", "G", "19", "4");
    DotEvent G_19_5 = new DotEvent("", "G", "19", "5");
    DotEvent G_19_6 = new DotEvent("", "G", "19", "6");
    DotEvent G_19_7 = new DotEvent("", "G", "19", "7");
    DotEvent G_19_8 = new DotEvent("", "G", "19", "8");
    DotEvent G_20_1 = new DotEvent("", "G", "20", "1");
    DotEvent G_20_2 = new DotEvent("", "G", "20", "2");
    DotEvent G_20_3 = new DotEvent("", "G", "20", "3");
    DotEvent G_20_4 = new DotEvent("", "G", "20", "4");
    DotEvent G_20_5 = new DotEvent("", "G", "20", "5");
    DotEvent G_20_6 = new DotEvent("", "G", "20", "6");
    DotEvent G_20_7 = new DotEvent("", "G", "20", "7");
    DotEvent G_20_8 = new DotEvent("", "G", "20", "8");
    DotEvent G_20_9 = new DotEvent("", "G", "20", "9");
    DotEvent G_20_10 = new DotEvent("", "G", "20", "10");
    DotEvent G_20_11 = new DotEvent("", "G", "20", "11");
    /**
     * E comes after G in this file. Reading order here does not follow the letters.
     */
    DotEvent E_1_0 = new DotEvent("", "E", "1", "0");
    DotEvent E_1_1 = new DotEvent("", "E", "1", "1");
    DotEvent E_1_2 = new DotEvent("", "E", "1", "2");
    DotEvent E_1_3 = new DotEvent("", "E", "1", "3");
    DotEvent E_1_5 = new DotEvent("", "E", "1", "5");
    DotEvent E_1_6 = new DotEvent("", "E", "1", "6");
    DotEvent E_1_7 = new DotEvent("", "E", "1", "7");
    DotEvent E_1_8 = new DotEvent("", "E", "1", "8");
    DotEvent E_1_9 = new DotEvent("", "E", "1", "9");
    DotEvent E_1_10 = new DotEvent("", "E", "1", "10");
    DotEvent E_1_13 = new DotEvent("", "E", "1", "13");
    DotEvent E_1_14 = new DotEvent("", "E", "1", "14");
    DotEvent E_1_15 = new DotEvent("", "E", "1", "15");
    DotEvent E_1_16 = new DotEvent("", "E", "1", "16");
    DotEvent E_1_17 = new DotEvent("", "E", "1", "17");
    DotEvent E_2_0 = new DotEvent("", "E", "2", "0");
    DotEvent E_2_1 = new DotEvent("", "E", "2", "1");
    DotEvent E_2_2 = new DotEvent("", "E", "2", "2");
    DotEvent E_2_3 = new DotEvent("", "E", "2", "3");
    DotEvent E_2_4 = new DotEvent("", "E", "2", "4");
    DotEvent E_2_5 = new DotEvent("", "E", "2", "5");
    /**
     * AE starts at second part 2; there is no AE_1 entry.
     */
    DotEvent AE_2_0 = new DotEvent("", "AE", "2", "0");
    DotEvent AE_2_1 = new DotEvent("", "AE", "2", "1");
    DotEvent AE_2_2 = new DotEvent("", "AE", "2", "2");
    DotEvent AE_2_3 = new DotEvent("", "AE", "2", "3");
    DotEvent AE_2_4 = new DotEvent("", "AE", "2", "4");
    DotEvent AE_2_5 = new DotEvent("", "AE", "2", "5");
    DotEvent AE_2_6 = new DotEvent("", "AE", "2", "6");
    DotEvent AE_2_7 = new DotEvent("", "AE", "2", "7");
    DotEvent AE_2_8 = new DotEvent("", "AE", "2", "8");
    DotEvent AE_2_9 = new DotEvent("", "AE", "2", "9");
    DotEvent AE_2_10 = new DotEvent("", "AE", "2", "10");
    DotEvent AE_2_11 = new DotEvent("", "AE", "2", "11");
    DotEvent AE_2_12 = new DotEvent("", "AE", "2", "12");
    DotEvent AE_3_0 = new DotEvent("", "AE", "3", "0");
    DotEvent AE_3_1 = new DotEvent("", "AE", "3", "1");
    DotEvent AE_3_2 = new DotEvent("", "AE", "3", "2");
    DotEvent AE_3_3 = new DotEvent("", "AE", "3", "3");
    DotEvent AE_3_4 = new DotEvent("", "AE", "3", "4");
    DotEvent AE_3_5 = new DotEvent("", "AE", "3", "5");
    DotEvent AE_3_6 = new DotEvent("", "AE", "3", "6");
    DotEvent AE_3_7 = new DotEvent("", "AE", "3", "7");
    DotEvent AE_4_0 = new DotEvent("", "AE", "4", "0");
    DotEvent AE_4_1 = new DotEvent("", "AE", "4", "1");
    DotEvent AE_4_2 = new DotEvent("", "AE", "4", "2");
    DotEvent AE_5_0 = new DotEvent("", "AE", "5", "0");
    DotEvent AE_5_1 = new DotEvent("", "AE", "5", "1");
    DotEvent AE_5_2 = new DotEvent("", "AE", "5", "2");
    DotEvent AE_5_3 = new DotEvent("", "AE", "5", "3");
    DotEvent AE_5_4 = new DotEvent("", "AE", "5", "4");
    /**
     * X has only three entries, and X_2 has only third part 0.
     */
    DotEvent X_1_0 = new DotEvent("", "X", "1", "0");
    DotEvent X_1_1 = new DotEvent("", "X", "1", "1");
    DotEvent X_2_0 = new DotEvent("", "X", "2", "0");
    /**
     * AC_2 has a single entry, 0.
     */
    DotEvent AC_1_0 = new DotEvent("", "AC", "1", "0");
    DotEvent AC_1_1 = new DotEvent("", "AC", "1", "1");
    DotEvent AC_1_2 = new DotEvent("", "AC", "1", "2");
    DotEvent AC_1_3 = new DotEvent("", "AC", "1", "3");
    DotEvent AC_2_0 = new DotEvent("", "AC", "2", "0");
    DotEvent AC_3_0 = new DotEvent("", "AC", "3", "0");
    DotEvent AC_3_1 = new DotEvent("", "AC", "3", "1");
    DotEvent AC_3_2 = new DotEvent("", "AC", "3", "2");
    DotEvent AC_3_3 = new DotEvent("", "AC", "3", "3");
    DotEvent AC_3_4 = new DotEvent("", "AC", "3", "4");
    DotEvent AC_4_0 = new DotEvent("", "AC", "4", "0");
    DotEvent AC_4_1 = new DotEvent("", "AC", "4", "1");
    DotEvent AC_4_2 = new DotEvent("", "AC", "4", "2");
    DotEvent AC_4_3 = new DotEvent("", "AC", "4", "3");
    DotEvent F_1_0 = new DotEvent("", "F", "1", "0");
    DotEvent F_1_1 = new DotEvent("", "F", "1", "1");
    DotEvent F_1_2 = new DotEvent("", "F", "1", "2");
    DotEvent F_1_3 = new DotEvent("", "F", "1", "3");
    DotEvent F_1_4 = new DotEvent("", "F", "1", "4");
    DotEvent F_1_5 = new DotEvent("", "F", "1", "5");
    DotEvent F_1_6 = new DotEvent("", "F", "1", "6");
    DotEvent F_1_7 = new DotEvent("", "F", "1", "7");
    DotEvent F_1_8 = new DotEvent("", "F", "1", "8");
    DotEvent F_1_9 = new DotEvent("", "F", "1", "9");
    DotEvent F_1_10 = new DotEvent("", "F", "1", "10");
    DotEvent F_1_11 = new DotEvent("", "F", "1", "11");
    DotEvent F_1_12 = new DotEvent("", "F", "1", "12");
    DotEvent F_1_13 = new DotEvent("", "F", "1", "13");
    DotEvent F_1_14 = new DotEvent("", "F", "1", "14");
    DotEvent F_1_15 = new DotEvent("", "F", "1", "15");
    DotEvent F_1_16 = new DotEvent("", "F", "1", "16");
    DotEvent F_1_17 = new DotEvent("", "F", "1", "17");
    DotEvent F_1_18 = new DotEvent("", "F", "1", "18");
    DotEvent F_1_19 = new DotEvent("", "F", "1", "19");
    DotEvent F_1_20 = new DotEvent("", "F", "1", "20");
    DotEvent F_1_21 = new DotEvent("", "F", "1", "21");
    DotEvent F_1_22 = new DotEvent("", "F", "1", "22");
    DotEvent F_1_23 = new DotEvent("", "F", "1", "23");
    DotEvent F_1_24 = new DotEvent("", "F", "1", "24");
    DotEvent F_1_25 = new DotEvent("", "F", "1", "25");
    DotEvent F_1_26 = new DotEvent("", "F", "1", "26");
    DotEvent F_1_27 = new DotEvent("", "F", "1", "27");
    DotEvent F_1_28 = new DotEvent("", "F", "1", "28");
    DotEvent F_1_29 = new DotEvent("", "F", "1", "29");
    DotEvent F_1_30 = new DotEvent("", "F", "1", "30");
    DotEvent F_1_31 = new DotEvent("", "F", "1", "31");
    /**
     * F_2 has a single entry, 0. F_1, F_5 and F_6 run without gaps from 0.
     */
    DotEvent F_2_0 = new DotEvent("", "F", "2", "0");
    DotEvent F_3_0 = new DotEvent("", "F", "3", "0");
    DotEvent F_3_1 = new DotEvent("", "F", "3", "1");
    DotEvent F_3_2 = new DotEvent("", "F", "3", "2");
    DotEvent F_3_3 = new DotEvent("", "F", "3", "3");
    DotEvent F_3_4 = new DotEvent("", "F", "3", "4");
    DotEvent F_3_5 = new DotEvent("", "F", "3", "5");
    DotEvent F_3_6 = new DotEvent("", "F", "3", "6");
    DotEvent F_3_7 = new DotEvent("", "F", "3", "7");
    DotEvent F_3_8 = new DotEvent("", "F", "3", "8");
    DotEvent F_3_9 = new DotEvent("", "F", "3", "9");
    DotEvent F_3_10 = new DotEvent("", "F", "3", "10");
    DotEvent F_3_11 = new DotEvent("", "F", "3", "11");
    DotEvent F_4_0 = new DotEvent("", "F", "4", "0");
    DotEvent F_4_1 = new DotEvent("", "F", "4", "1");
    DotEvent F_4_2 = new DotEvent("", "F", "4", "2");
    DotEvent F_4_3 = new DotEvent("", "F", "4", "3");
    DotEvent F_4_4 = new DotEvent("", "F", "4", "4");
    DotEvent F_4_5 = new DotEvent("", "F", "4", "5");
    DotEvent F_4_6 = new DotEvent("", "F", "4", "6");
    DotEvent F_5_0 = new DotEvent("", "F", "5", "0");
    DotEvent F_5_1 = new DotEvent("", "F", "5", "1");
    DotEvent F_5_2 = new DotEvent("", "F", "5", "2");
    DotEvent F_5_3 = new DotEvent("", "F", "5", "3");
    DotEvent F_5_4 = new DotEvent("", "F", "5", "4");
    DotEvent F_5_5 = new DotEvent("", "F", "5", "5");
    DotEvent F_5_6 = new DotEvent("", "F", "5", "6");
    DotEvent F_5_7 = new DotEvent("", "F", "5", "7");
    DotEvent F_5_8 = new DotEvent("", "F", "5", "8");
    DotEvent F_5_9 = new DotEvent("", "F", "5", "9");
    DotEvent F_5_10 = new DotEvent("", "F", "5", "10");
    DotEvent F_5_11 = new DotEvent("", "F", "5", "11");
    DotEvent F_5_12 = new DotEvent("", "F", "5", "12");
    DotEvent F_5_13 = new DotEvent("", "F", "5", "13");
    DotEvent F_5_14 = new DotEvent("", "F", "5", "14");
    DotEvent F_5_15 = new DotEvent("", "F", "5", "15");
    DotEvent F_5_16 = new DotEvent("", "F", "5", "16");
    DotEvent F_5_17 = new DotEvent("", "F", "5", "17");
    DotEvent F_5_18 = new DotEvent("", "F", "5", "18");
    DotEvent F_5_19 = new DotEvent("", "F", "5", "19");
    DotEvent F_5_20 = new DotEvent("", "F", "5", "20");
    DotEvent F_5_21 = new DotEvent("", "F", "5", "21");
    DotEvent F_6_0 = new DotEvent("", "F", "6", "0");
    DotEvent F_6_1 = new DotEvent("", "F", "6", "1");
    DotEvent F_6_2 = new DotEvent("", "F", "6", "2");
    DotEvent F_6_3 = new DotEvent("", "F", "6", "3");
    DotEvent F_6_4 = new DotEvent("", "F", "6", "4");
    DotEvent F_6_5 = new DotEvent("", "F", "6", "5");
    DotEvent F_6_6 = new DotEvent("", "F", "6", "6");
    DotEvent F_6_7 = new DotEvent("", "F", "6", "7");
    DotEvent F_6_8 = new DotEvent("", "F", "6", "8");
    DotEvent F_6_9 = new DotEvent("", "F", "6", "9");
    DotEvent F_6_10 = new DotEvent("", "F", "6", "10");
    DotEvent F_6_11 = new DotEvent("", "F", "6", "11");
    DotEvent F_6_12 = new DotEvent("", "F", "6", "12");
    DotEvent F_6_13 = new DotEvent("", "F", "6", "13");
    DotEvent F_6_14 = new DotEvent("", "F", "6", "14");
    DotEvent F_6_15 = new DotEvent("", "F", "6", "15");
    /**
     * AB, AH and L follow, each numbered from 0 within every sub-group.
     */
    DotEvent AB_1_0 = new DotEvent("", "AB", "1", "0");
    DotEvent AB_1_1 = new DotEvent("", "AB", "1", "1");
    DotEvent AB_1_2 = new DotEvent("", "AB", "1", "2");
    DotEvent AB_1_3 = new DotEvent("", "AB", "1", "3");
    DotEvent AB_1_4 = new DotEvent("", "AB", "1", "4");
    DotEvent AB_2_0 = new DotEvent("", "AB", "2", "0");
    DotEvent AB_2_1 = new DotEvent("", "AB", "2", "1");
    DotEvent AB_2_2 = new DotEvent("", "AB", "2", "2");
    DotEvent AB_2_3 = new DotEvent("", "AB", "2", "3");
    DotEvent AH_1_0 = new DotEvent("", "AH", "1", "0");
    DotEvent AH_1_1 = new DotEvent("", "AH", "1", "1");
    DotEvent AH_1_2 = new DotEvent("", "AH", "1", "2");
    DotEvent AH_1_3 = new DotEvent("", "AH", "1", "3");
    DotEvent AH_1_4 = new DotEvent("", "AH", "1", "4");
    DotEvent AH_1_5 = new DotEvent("", "AH", "1", "5");
    DotEvent AH_2_0 = new DotEvent("", "AH", "2", "0");
    DotEvent AH_2_1 = new DotEvent("", "AH", "2", "1");
    DotEvent AH_2_2 = new DotEvent("", "AH", "2", "2");
    DotEvent AH_3_0 = new DotEvent("", "AH", "3", "0");
    DotEvent AH_3_1 = new DotEvent("", "AH", "3", "1");
    DotEvent AH_4_0 = new DotEvent("", "AH", "4", "0");
    DotEvent AH_4_1 = new DotEvent("", "AH", "4", "1");
    DotEvent L_1_0 = new DotEvent("", "L", "1", "0");
    DotEvent L_1_1 = new DotEvent("", "L", "1", "1");
    DotEvent L_1_2 = new DotEvent("", "L", "1", "2");
    DotEvent L_1_3 = new DotEvent("", "L", "1", "3");
    DotEvent L_1_4 = new DotEvent("", "L", "1", "4");
    DotEvent L_1_5 = new DotEvent("", "L", "1", "5");
    DotEvent L_2_0 = new DotEvent("", "L", "2", "0");
    DotEvent L_2_1 = new DotEvent("", "L", "2", "1");
    DotEvent L_2_2 = new DotEvent("", "L", "2", "2");
    DotEvent L_2_3 = new DotEvent("", "L", "2", "3");
    DotEvent L_2_4 = new DotEvent("", "L", "2", "4");
    DotEvent L_2_5 = new DotEvent("", "L", "2", "5");
    DotEvent L_2_6 = new DotEvent("", "L", "2", "6");
    DotEvent L_3_0 = new DotEvent("", "L", "3", "0");
    DotEvent L_3_1 = new DotEvent("", "L", "3", "1");
    DotEvent L_3_2 = new DotEvent("", "L", "3", "2");
    DotEvent L_3_3 = new DotEvent("", "L", "3", "3");
    /**
     * S sub-groups 1 through 8 all start at 0. S_6 and S_7 each run through 16.
     */
    DotEvent S_1_0 = new DotEvent("", "S", "1", "0");
    DotEvent S_1_1 = new DotEvent("", "S", "1", "1");
    DotEvent S_1_2 = new DotEvent("", "S", "1", "2");
    DotEvent S_1_3 = new DotEvent("", "S", "1", "3");
    DotEvent S_1_4 = new DotEvent("", "S", "1", "4");
    DotEvent S_2_0 = new DotEvent("", "S", "2", "0");
    DotEvent S_2_1 = new DotEvent("", "S", "2", "1");
    DotEvent S_2_2 = new DotEvent("", "S", "2", "2");
    DotEvent S_2_3 = new DotEvent("", "S", "2", "3");
    DotEvent S_2_4 = new DotEvent("", "S", "2", "4");
    DotEvent S_3_0 = new DotEvent("", "S", "3", "0");
    DotEvent S_3_1 = new DotEvent("", "S", "3", "1");
    DotEvent S_3_2 = new DotEvent("", "S", "3", "2");
    DotEvent S_3_3 = new DotEvent("", "S", "3", "3");
    DotEvent S_3_4 = new DotEvent("", "S", "3", "4");
    DotEvent S_4_0 = new DotEvent("", "S", "4", "0");
    DotEvent S_4_1 = new DotEvent("", "S", "4", "1");
    DotEvent S_4_2 = new DotEvent("", "S", "4", "2");
    DotEvent S_4_3 = new DotEvent("", "S", "4", "3");
    DotEvent S_4_4 = new DotEvent("", "S", "4", "4");
    DotEvent S_5_0 = new DotEvent("", "S", "5", "0");
    DotEvent S_5_1 = new DotEvent("", "S", "5", "1");
    DotEvent S_5_2 = new DotEvent("", "S", "5", "2");
    DotEvent S_5_3 = new DotEvent("", "S", "5", "3");
    DotEvent S_5_4 = new DotEvent("", "S", "5", "4");
    DotEvent S_6_0 = new DotEvent("", "S", "6", "0");
    DotEvent S_6_1 = new DotEvent("", "S", "6", "1");
    DotEvent S_6_2 = new DotEvent("", "S", "6", "2");
    DotEvent S_6_3 = new DotEvent("", "S", "6", "3");
    DotEvent S_6_4 = new DotEvent("", "S", "6", "4");
    DotEvent S_6_5 = new DotEvent("", "S", "6", "5");
    DotEvent S_6_6 = new DotEvent("", "S", "6", "6");
    DotEvent S_6_7 = new DotEvent("", "S", "6", "7");
    DotEvent S_6_8 = new DotEvent("", "S", "6", "8");
    DotEvent S_6_9 = new DotEvent("", "S", "6", "9");
    DotEvent S_6_10 = new DotEvent("", "S", "6", "10");
    DotEvent S_6_11 = new DotEvent("", "S", "6", "11");
    DotEvent S_6_12 = new DotEvent("", "S", "6", "12");
    DotEvent S_6_13 = new DotEvent("", "S", "6", "13");
    DotEvent S_6_14 = new DotEvent("", "S", "6", "14");
    DotEvent S_6_15 = new DotEvent("", "S", "6", "15");
    DotEvent S_6_16 = new DotEvent("", "S", "6", "16");
    DotEvent S_7_0 = new DotEvent("", "S", "7", "0");
    DotEvent S_7_1 = new DotEvent("", "S", "7", "1");
    DotEvent S_7_2 = new DotEvent("", "S", "7", "2");
    DotEvent S_7_3 = new DotEvent("", "S", "7", "3");
    DotEvent S_7_4 = new DotEvent("", "S", "7", "4");
    DotEvent S_7_5 = new DotEvent("", "S", "7", "5");
    DotEvent S_7_6 = new DotEvent("", "S", "7", "6");
    DotEvent S_7_7 = new DotEvent("", "S", "7", "7");
    DotEvent S_7_8 = new DotEvent("", "S", "7", "8");
    DotEvent S_7_9 = new DotEvent("", "S", "7", "9");
    DotEvent S_7_10 = new DotEvent("", "S", "7", "10");
    DotEvent S_7_11 = new DotEvent("", "S", "7", "11");
    DotEvent S_7_12 = new DotEvent("", "S", "7", "12");
    DotEvent S_7_13 = new DotEvent("", "S", "7", "13");
    DotEvent S_7_14 = new DotEvent("", "S", "7", "14");
    DotEvent S_7_15 = new DotEvent("", "S", "7", "15");
    DotEvent S_7_16 = new DotEvent("", "S", "7", "16");
    DotEvent S_8_0 = new DotEvent("", "S", "8", "0");
    DotEvent S_8_1 = new DotEvent("", "S", "8", "1");
    DotEvent S_8_2 = new DotEvent("", "S", "8", "2");
    DotEvent S_8_3 = new DotEvent("", "S", "8", "3");
    DotEvent S_8_4 = new DotEvent("", "S", "8", "4");
    DotEvent S_8_5 = new DotEvent("", "S", "8", "5");
    DotEvent S_8_6 = new DotEvent("", "S", "8", "6");
    DotEvent S_8_7 = new DotEvent("", "S", "8", "7");
    /**
     * M_3 has only 0 and 1, while M_4 runs to 7.
     */
    DotEvent M_1_0 = new DotEvent("", "M", "1", "0");
    DotEvent M_1_1 = new DotEvent("", "M", "1", "1");
    DotEvent M_1_2 = new DotEvent("", "M", "1", "2");
    DotEvent M_1_3 = new DotEvent("", "M", "1", "3");
    DotEvent M_1_4 = new DotEvent("", "M", "1", "4");
    DotEvent M_2_0 = new DotEvent("", "M", "2", "0");
    DotEvent M_2_1 = new DotEvent("", "M", "2", "1");
    DotEvent M_2_2 = new DotEvent("", "M", "2", "2");
    DotEvent M_2_3 = new DotEvent("", "M", "2", "3");
    DotEvent M_2_4 = new DotEvent("", "M", "2", "4");
    DotEvent M_2_5 = new DotEvent("", "M", "2", "5");
    DotEvent M_3_0 = new DotEvent("", "M", "3", "0");
    DotEvent M_3_1 = new DotEvent("", "M", "3", "1");
    DotEvent M_4_0 = new DotEvent("", "M", "4", "0");
    DotEvent M_4_1 = new DotEvent("", "M", "4", "1");
    DotEvent M_4_2 = new DotEvent("", "M", "4", "2");
    DotEvent M_4_3 = new DotEvent("", "M", "4", "3");
    DotEvent M_4_4 = new DotEvent("", "M", "4", "4");
    DotEvent M_4_5 = new DotEvent("", "M", "4", "5");
    DotEvent M_4_6 = new DotEvent("", "M", "4", "6");
    DotEvent M_4_7 = new DotEvent("", "M", "4", "7");
    DotEvent R_1_0 = new DotEvent("", "R", "1", "0");
    DotEvent R_1_1 = new DotEvent("", "R", "1", "1");
    DotEvent R_1_2 = new DotEvent("", "R", "1", "2");
    DotEvent R_1_3 = new DotEvent("", "R", "1", "3");
    DotEvent R_1_4 = new DotEvent("", "R", "1", "4");
    DotEvent R_2_0 = new DotEvent("", "R", "2", "0");
    DotEvent R_2_1 = new DotEvent("", "R", "2", "1");
    DotEvent R_2_2 = new DotEvent("", "R", "2", "2");
    DotEvent R_2_3 = new DotEvent("", "R", "2", "3");
    DotEvent R_2_4 = new DotEvent("", "R", "2", "4");
    DotEvent R_2_5 = new DotEvent("", "R", "2", "5");
    DotEvent R_2_6 = new DotEvent("", "R", "2", "6");
    DotEvent R_3_0 = new DotEvent("", "R", "3", "0");
    DotEvent R_3_1 = new DotEvent("", "R", "3", "1");
    DotEvent R_3_2 = new DotEvent("", "R", "3", "2");
    DotEvent R_3_3 = new DotEvent("", "R", "3", "3");
    DotEvent R_4_0 = new DotEvent("", "R", "4", "0");
    DotEvent R_4_1 = new DotEvent("", "R", "4", "1");
    DotEvent R_4_2 = new DotEvent("", "R", "4", "2");
    /**
     * R_5 has a single entry. R_6 and R_8 have two each.
     */
    DotEvent R_5_0 = new DotEvent("", "R", "5", "0");
    DotEvent R_6_0 = new DotEvent("", "R", "6", "0");
    DotEvent R_6_1 = new DotEvent("", "R", "6", "1");
    DotEvent R_7_0 = new DotEvent("", "R", "7", "0");
    DotEvent R_7_1 = new DotEvent("", "R", "7", "1");
    DotEvent R_7_2 = new DotEvent("", "R", "7", "2");
    DotEvent R_7_3 = new DotEvent("", "R", "7", "3");
    DotEvent R_8_0 = new DotEvent("", "R", "8", "0");
    DotEvent R_8_1 = new DotEvent("", "R", "8", "1");
    /**
     * AA_3 and AA_4 hold only third part 0.
     */
    DotEvent AA_1_0 = new DotEvent("", "AA", "1", "0");
    DotEvent AA_1_1 = new DotEvent("", "AA", "1", "1");
    DotEvent AA_1_2 = new DotEvent("", "AA", "1", "2");
    DotEvent AA_1_3 = new DotEvent("", "AA", "1", "3");
    DotEvent AA_2_0 = new DotEvent("", "AA", "2", "0");
    DotEvent AA_2_1 = new DotEvent("", "AA", "2", "1");
    DotEvent AA_2_2 = new DotEvent("", "AA", "2", "2");
    DotEvent AA_2_3 = new DotEvent("", "AA", "2", "3");
    DotEvent AA_2_4 = new DotEvent("", "AA", "2", "4");
    DotEvent AA_2_5 = new DotEvent("", "AA", "2", "5");
    DotEvent AA_2_6 = new DotEvent("", "AA", "2", "6");
    DotEvent AA_3_0 = new DotEvent("", "AA", "3", "0");
    DotEvent AA_4_0 = new DotEvent("", "AA", "4", "0");
    DotEvent AA_5_0 = new DotEvent("", "AA", "5", "0");
    DotEvent AA_5_1 = new DotEvent("", "AA", "5", "1");
    DotEvent AA_5_2 = new DotEvent("", "AA", "5", "2");
    DotEvent AA_5_3 = new DotEvent("", "AA", "5", "3");
    DotEvent AA_6_0 = new DotEvent("", "AA", "6", "0");
    DotEvent AA_6_1 = new DotEvent("", "AA", "6", "1");
    DotEvent AA_6_2 = new DotEvent("", "AA", "6", "2");
    DotEvent AA_6_3 = new DotEvent("", "AA", "6", "3");
    DotEvent AA_6_4 = new DotEvent("", "AA", "6", "4");
    DotEvent AA_6_5 = new DotEvent("", "AA", "6", "5");
    DotEvent AA_6_6 = new DotEvent("", "AA", "6", "6");
    DotEvent AA_7_0 = new DotEvent("", "AA", "7", "0");
    DotEvent AA_7_1 = new DotEvent("", "AA", "7", "1");

    /**
     * Y has no second part 5, so Y_4 is followed directly by Y_6.
     */
    DotEvent Y_1_0 = new DotEvent("", "Y", "1", "0");
    DotEvent Y_1_1 = new DotEvent("", "Y", "1", "1");
    DotEvent Y_1_2 = new DotEvent("", "Y", "1", "2");
    DotEvent Y_1_3 = new DotEvent("", "Y", "1", "3");
    DotEvent Y_1_4 = new DotEvent("", "Y", "1", "4");
    DotEvent Y_1_5 = new DotEvent("", "Y", "1", "5");
    DotEvent Y_1_6 = new DotEvent("", "Y", "1", "6");
    DotEvent Y_1_7 = new DotEvent("", "Y", "1", "7");
    DotEvent Y_2_0 = new DotEvent("", "Y", "2", "0");
    DotEvent Y_2_1 = new DotEvent("", "Y", "2", "1");
    DotEvent Y_2_2 = new DotEvent("", "Y", "2", "2");
    DotEvent Y_3_0 = new DotEvent("", "Y", "3", "0");
    DotEvent Y_3_1 = new DotEvent("", "Y", "3", "1");
    DotEvent Y_3_2 = new DotEvent("", "Y", "3", "2");
    DotEvent Y_4_0 = new DotEvent("", "Y", "4", "0");
    DotEvent Y_4_1 = new DotEvent("", "Y", "4", "1");
    DotEvent Y_4_2 = new DotEvent("", "Y", "4", "2");
    DotEvent Y_4_3 = new DotEvent("", "Y", "4", "3");
    DotEvent Y_4_4 = new DotEvent("", "Y", "4", "4");
    DotEvent Y_6_0 = new DotEvent("", "Y", "6", "0");
    DotEvent Y_6_1 = new DotEvent("", "Y", "6", "1");
    DotEvent Y_6_2 = new DotEvent("", "Y", "6", "2");
    DotEvent Y_6_3 = new DotEvent("", "Y", "6", "3");
    DotEvent Y_6_4 = new DotEvent("", "Y", "6", "4");
    DotEvent Y_6_5 = new DotEvent("", "Y", "6", "5");
    DotEvent Y_6_6 = new DotEvent("", "Y", "6", "6");
    DotEvent Y_6_7 = new DotEvent("", "Y", "6", "7");
    DotEvent Y_6_8 = new DotEvent("", "Y", "6", "8");
    DotEvent Y_7_0 = new DotEvent("", "Y", "7", "0");
    DotEvent Y_7_1 = new DotEvent("", "Y", "7", "1");
    DotEvent Y_7_2 = new DotEvent("", "Y", "7", "2");
    DotEvent Y_7_3 = new DotEvent("", "Y", "7", "3");
    DotEvent Y_7_4 = new DotEvent("", "Y", "7", "4");
    DotEvent Y_8_0 = new DotEvent("", "Y", "8", "0");
    DotEvent Y_8_1 = new DotEvent("", "Y", "8", "1");
    DotEvent Y_8_2 = new DotEvent("", "Y", "8", "2");
    /**
     * Y_9 has a single entry, 0.
     */
    DotEvent Y_9_0 = new DotEvent("", "Y", "9", "0");

}

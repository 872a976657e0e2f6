package com.belrebex.component.util.pinyin;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

/**
 * Pinyin of names (through pinyin4j) and search of names by a keyword typed as characters, as
 * pinyin, as initials or as a mix, for example "zs", "zhangs" or "zhang三" for 张三.
 */
public class PinyinMatcher {

    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    /**
     * The readings of one character; the character itself, lower-cased, when it has none.
     */
    private static List<String> readings(char c) {
        String[] array = null;
        try {
            array = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // the format is fixed above and valid
        }
        if (array == null || array.length == 0) {
            return Collections.singletonList(String.valueOf(c).toLowerCase(Locale.ROOT));
        }
        return new ArrayList<>(new LinkedHashSet<>(java.util.Arrays.asList(array)));
    }

    /**
     * Clears units and fills it with one unit for each character of name.
     */
    public static void parseUnits(String name, List<PinyinUnit> units) {
        if (units == null) {
            return;
        }
        units.clear();
        if (name == null) {
            return;
        }
        for (int i = 0; i < name.length(); i++) {
            units.add(new PinyinUnit(name.charAt(i), readings(name.charAt(i))));
        }
    }

    public static void parsePinyinUnits(String name, List<PinyinUnit> units) {
        parseUnits(name, units);
    }

    public static void toPinyinUnits(String name, List<PinyinUnit> units) {
        parseUnits(name, units);
    }

    public static void match(String name, List<PinyinUnit> units) {
        parseUnits(name, units);
    }

    /**
     * The first reading of each character joined, lower-case: 张三 gives "zhangsan".
     */
    public static String toPinyin(String name) {
        if (name == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < name.length(); i++) {
            sb.append(readings(name.charAt(i)).get(0));
        }
        return sb.toString();
    }

    public static String getPinyin(String name) {
        return toPinyin(name);
    }

    /**
     * The upper-case pinyin, the sort key of a name.
     */
    public static String getPinyinKey(String name) {
        return toPinyin(name).toUpperCase(Locale.ROOT);
    }

    /**
     * The first letter of each character's first reading: 张三 gives "zs".
     */
    public static String toShortPinyin(String name) {
        if (name == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < name.length(); i++) {
            String reading = readings(name.charAt(i)).get(0);
            if (!reading.isEmpty()) {
                sb.append(reading.charAt(0));
            }
        }
        return sb.toString();
    }

    /**
     * The upper-case first letter of the name's pinyin, or "#" when it is no letter.
     */
    public static String getFirstLetter(String name) {
        String pinyin = toPinyin(name == null ? "" : name.trim());
        if (pinyin.isEmpty()) {
            return "#";
        }
        char c = Character.toUpperCase(pinyin.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    /**
     * True when keyword is a part of name, or spells a run of its characters: each character by a
     * whole reading, by its initial, or, for the last one, by the start of a reading. Case is
     * ignored. On a match the matched characters of name are appended to matched. units are
     * name's units; they are parsed when null or empty.
     */
    public static boolean match(List<PinyinUnit> units, String name, String keyword, StringBuffer matched) {
        if (name == null || keyword == null) {
            return false;
        }
        String key = keyword.trim().toLowerCase(Locale.ROOT);
        if (key.isEmpty()) {
            return false;
        }
        int direct = name.toLowerCase(Locale.ROOT).indexOf(key);
        if (direct >= 0) {
            if (matched != null) {
                matched.append(name, direct, direct + key.length());
            }
            return true;
        }
        if (units == null || units.isEmpty() || units.size() != name.length()) {
            units = new ArrayList<>();
            parseUnits(name, units);
        }
        for (int start = 0; start < units.size(); start++) {
            int end = matchFrom(units, start, key, 0);
            if (end > start) {
                if (matched != null) {
                    matched.append(name, start, end);
                }
                return true;
            }
        }
        return false;
    }

    public static boolean matchPinyin(List<PinyinUnit> units, String name, String keyword, StringBuffer matched) {
        return match(units, name, keyword, matched);
    }

    /**
     * Matches key from offset against the units from index on; returns the index after the last
     * unit used when the whole key is consumed, or -1.
     */
    private static int matchFrom(List<PinyinUnit> units, int index, String key, int offset) {
        if (offset == key.length()) {
            return index;
        }
        if (index >= units.size()) {
            return -1;
        }
        String rest = key.substring(offset);
        PinyinUnit unit = units.get(index);
        String character = String.valueOf(unit.getCharacter()).toLowerCase(Locale.ROOT);
        if (rest.startsWith(character)) {
            int end = matchFrom(units, index + 1, key, offset + character.length());
            if (end >= 0) {
                return end;
            }
        }
        for (String reading : unit.getPinyins()) {
            if (reading.isEmpty()) {
                continue;
            }
            if (rest.startsWith(reading) && !reading.equals(character)) {
                int end = matchFrom(units, index + 1, key, offset + reading.length());
                if (end >= 0) {
                    return end;
                }
            }
            // The key ends inside this reading.
            if (reading.startsWith(rest)) {
                return index + 1;
            }
            if (rest.charAt(0) == reading.charAt(0) && reading.length() > 1) {
                int end = matchFrom(units, index + 1, key, offset + 1);
                if (end >= 0) {
                    return end;
                }
            }
        }
        return -1;
    }
}

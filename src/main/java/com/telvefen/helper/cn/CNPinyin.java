/*
 * Turns each character of data.chinese() into a pinyin string with pinyin4j, using one shared
 * format, and keeps them per character in `pinyins`. CNPinyinIndexFactory reads that array for
 * prefix and initials search. firstChar comes from the first syllable and drives both the header
 * letter and the first step of compareTo.
 */
package com.telvefen.helper.cn;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.io.Serializable;

/**
 * An item with the pinyin of its chinese() text (one upper-case syllable per character, the
 * first reading of each; other characters stand for themselves). Sorts by pinyin, with the
 * items whose text does not begin with a letter ('#') last.
 */
public class CNPinyin<T extends CN> implements Serializable, Comparable<CNPinyin<T>> {

    /**
     * Shared by all instances; the static block configures it before any item is built.
     */
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // ü is written as V, so 女 gives "NV".
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public final T data;
    final String[] pinyins;
    private final char firstChar;

    CNPinyin(T data) {
        this.data = data;
        // Null text counts as empty: no syllables and firstChar '#'.
        String chinese = data.chinese() == null ? "" : data.chinese();
        pinyins = new String[chinese.length()];
        for (int i = 0; i < chinese.length(); i++) {
            pinyins[i] = toPinyin(chinese.charAt(i));
        }
        char first = pinyins.length > 0 && pinyins[0].length() > 0 ? pinyins[0].charAt(0) : '#';
        // "北京" gives ["BEI","JING"] and 'B'; "1号" starts with "1", which is not A to Z, so '#'.
        firstChar = first >= 'A' && first <= 'Z' ? first : '#';
    }

    private static String toPinyin(char c) {
        try {
            String[] all = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            if (all != null && all.length > 0) {
                // A character with several readings keeps the first in pinyin4j's list.
                return all[0];
            }
        } catch (BadHanyuPinyinOutputFormatCombination ignored) {
        }
        // Characters without pinyin stay as they are, upper-cased: "a" becomes "A", "1" stays "1".
        return String.valueOf(Character.toUpperCase(c));
    }

    /**
     * 'A' to 'Z', or '#'.
     */
    public char getFirstChar() {
        return firstChar;
    }

    String fullPinyin() {
        StringBuilder sb = new StringBuilder();
        for (String p : pinyins) {
            sb.append(p);
        }
        return sb.toString();
    }

    @Override
    public int compareTo(CNPinyin<T> o) {
        // Only '#' is treated specially; two different letters fall through to the full-pinyin
        // comparison, which orders them by that letter anyway.
        if (firstChar != o.firstChar) {
            if (firstChar == '#') {
                return 1;
            }
            if (o.firstChar == '#') {
                return -1;
            }
        }
        // Ties on firstChar, including two '#' items, are ordered by the concatenated pinyin,
        // rebuilt on every comparison.
        return fullPinyin().compareTo(o.fullPinyin());
    }
}

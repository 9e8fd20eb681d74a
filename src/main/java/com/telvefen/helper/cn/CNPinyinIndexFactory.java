package com.telvefen.helper.cn;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Finds the items a search text names: by Chinese text (chinese() or chineseFull()), by the
 * start of the full pinyin ("beij" finds 北京) or by the initials ("bj" finds 北京).
 */
public class CNPinyinIndexFactory {

    /**
     * The matches in list order; none for a blank keyword.
     */
    public static <T extends CN> ArrayList<CNPinyinIndex<T>> indexList(List<CNPinyin<T>> list, String keyword) {
        ArrayList<CNPinyinIndex<T>> result = new ArrayList<>();
        String key = keyword == null ? "" : keyword.trim();
        if (key.isEmpty()) {
            return result;
        }
        String upper = key.toUpperCase(Locale.ROOT);
        for (CNPinyin<T> cnPinyin : list) {
            if (matches(cnPinyin, key, upper)) {
                result.add(new CNPinyinIndex<>(cnPinyin));
            }
        }
        return result;
    }

    private static <T extends CN> boolean matches(CNPinyin<T> cnPinyin, String key, String upper) {
        String chinese = cnPinyin.data.chinese();
        String full = cnPinyin.data.chineseFull();
        if ((chinese != null && chinese.contains(key)) || (full != null && full.contains(key))) {
            return true;
        }
        if (cnPinyin.fullPinyin().startsWith(upper)) {
            return true;
        }
        StringBuilder initials = new StringBuilder();
        for (String p : cnPinyin.pinyins) {
            if (p.length() > 0) {
                initials.append(p.charAt(0));
            }
        }
        return initials.toString().startsWith(upper);
    }
}

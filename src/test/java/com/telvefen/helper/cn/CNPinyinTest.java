/*
 * Tests of the city picker's pinyin list. CNPinyinFactory wraps Contact items into CNPinyin
 * entries that sort by pinyin, and CNPinyinIndexFactory searches those entries by Chinese text,
 * full pinyin or initials.
 */
package com.telvefen.helper.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telvefen.helper.search.Contact;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The city picker's list: sorted by pinyin under its first letter, searched by Chinese, pinyin
 * or initials.
 */
public class CNPinyinTest {

    /**
     * Only the name varies between cities, so sorting and searching can depend on nothing else.
     */
    private static Contact city(String name) {
        return new Contact(name, "", "1", "", name + "市", 0);
    }

    private static List<String> names(List<CNPinyin<Contact>> list) {
        List<String> names = new ArrayList<>();
        for (CNPinyin<Contact> p : list) {
            names.add(p.data.getName());
        }
        return names;
    }

    @Test
    public void sortsByPinyinWithOthersLast() {
        List<CNPinyin<Contact>> list = CNPinyinFactory.createCNPinyinList(
                Arrays.asList(city("上海"), city("1号城"), city("北京"), city("包头"), city("安庆")));
        Collections.sort(list);
        // 安庆 (an), 包头 (bao), 北京 (bei) and 上海 (shang) sort by pinyin, and 1号城 has no letter start,
        // so it goes after all of them.
        assertEquals(Arrays.asList("安庆", "包头", "北京", "上海", "1号城"), names(list));
        // 包头 at index 1 is filed under its initial B.
        assertEquals('B', list.get(1).getFirstChar());
        // The non-letter entry is filed under '#'.
        assertEquals('#', list.get(4).getFirstChar());
    }

    @Test
    public void searchFindsByChinesePinyinAndInitials() {
        ArrayList<CNPinyin<Contact>> list = new ArrayList<>(CNPinyinFactory.createCNPinyinList(
                Arrays.asList(city("北京"), city("包头"), city("上海"))));
        assertEquals("北京", CNPinyinIndexFactory.indexList(list, "北").get(0).cnPinyin.data.getName());
        assertEquals("北京", CNPinyinIndexFactory.indexList(list, "beij").get(0).cnPinyin.data.getName());
        // Initials "bt" match 包头 (bao tou) but not 北京 (bj), so exactly one hit is returned.
        assertEquals(1, CNPinyinIndexFactory.indexList(list, "bt").size());
        // A query of spaces alone returns no matches.
        assertTrue(CNPinyinIndexFactory.indexList(list, "  ").isEmpty());
    }
}

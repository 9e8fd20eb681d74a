package com.telvefen.helper.cn;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps items with their pinyin, in the given order (callers sort).
 */
public class CNPinyinFactory {

    public static <T extends CN> List<CNPinyin<T>> createCNPinyinList(List<T> list) {
        List<CNPinyin<T>> result = new ArrayList<>(list.size());
        for (T t : list) {
            result.add(new CNPinyin<>(t));
        }
        return result;
    }
}

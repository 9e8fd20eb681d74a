/*
 * Wraps the matched CNPinyin; the package-private constructor means only code in this package
 * creates matches.
 */
package com.telvefen.helper.cn;

import java.io.Serializable;

/**
 * One search match.
 */
public class CNPinyinIndex<T extends CN> implements Serializable {

    public final CNPinyin<T> cnPinyin;

    CNPinyinIndex(CNPinyin<T> cnPinyin) {
        this.cnPinyin = cnPinyin;
    }
}

/*
 * Checks that toPinyin trims the outer spaces and turns hanzi into lowercase toneless pinyin,
 * writing ü as v, while keeping ASCII as is.
 */
package com.ellerio.story72h.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PinyinConverterTest {
    @Test
    public void hanziBecomeLowercaseTonelessPinyinWithV() {
        assertEquals("lvbu a1", PinyinConverter.toPinyin(" 吕布 a1 "));
    }
}

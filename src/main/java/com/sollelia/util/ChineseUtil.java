/*
 * Turns Chinese text into lower-case ASCII pinyin with one ICU transliterator, created on first
 * use and shared by all calls. spell is synchronized because that single instance serves every
 * caller.
 */
package com.sollelia.util;

import java.util.Locale;

import android.icu.text.Transliterator;

/** Chinese names spelled out in pinyin, so a list can be searched by spelling or by initials. */
public class ChineseUtil {
	private static Transliterator toLatin;

	private static synchronized String spell(String text) {
		if (toLatin == null) {
			toLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
		}
		return toLatin.transliterate(text).toLowerCase(Locale.ROOT);
	}

	/** 中国银行 -> zhongguoyinhang */
	public static String converterToSpell(String chinese) {
		return spell(chinese).replace(" ", "");
	}

	/** 中国银行 -> zgyh */
	public static String converterToFirstSpell(String chinese) {
		StringBuilder initials = new StringBuilder();
		// Each whitespace-separated piece of the spelling gives its first letter. Empty pieces,
		// such as the one split produces from a leading space, are skipped.
		for (String syllable : spell(chinese).split("\\s+")) {
			if (!syllable.isEmpty()) {
				initials.append(syllable.charAt(0));
			}
		}
		return initials.toString();
	}
}

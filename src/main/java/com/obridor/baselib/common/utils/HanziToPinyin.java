/*
 * Tokenises a string in one left-to-right pass. Consecutive ASCII letters merge into one LATIN
 * token, each character from 0x4E00 to 0x9FA5 becomes its own token, and any other character
 * becomes a one-character UNKNOWN token. For example, "ab" followed by a Chinese character and "1"
 * gives LATIN "ab", then PINYIN with upper-case pinyin as target, then UNKNOWN "1". A Chinese
 * character becomes UNKNOWN when no pinyin is available.
 */
package com.obridor.baselib.common.utils;

import android.os.Build;

import java.util.ArrayList;

/**
 * Splits text into tokens: runs of ASCII letters (LATIN), single Chinese characters with their
 * pinyin (PINYIN, from Android's ICU transliterator, API 29+) and everything else (UNKNOWN).
 */
public class HanziToPinyin {

    public static class Token {
        public static final int LATIN = 1;
        public static final int PINYIN = 2;
        public static final int UNKNOWN = 3;

        public int type;
        public String source;
        public String target;

        Token(int type, String source, String target) {
            this.type = type;
            this.source = source;
            this.target = target;
        }
    }

    private static final HanziToPinyin instance = new HanziToPinyin();
    /**
     * Typed as Object and cast only after the API check in toPinyin. It is built on first use.
     */
    private Object transliterator;

    public static HanziToPinyin getInstance() {
        return instance;
    }

    public ArrayList<Token> get(String input) {
        ArrayList<Token> tokens = new ArrayList<>();
        if (input == null) {
            return tokens;
        }
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            String s = String.valueOf(c);
            // The previous token, so a new letter can extend a LATIN run instead of starting
            // another one.
            Token last = tokens.isEmpty() ? null : tokens.get(tokens.size() - 1);
            // Only ASCII letters count as LATIN. Accented or other non-ASCII letters fall through
            // to UNKNOWN.
            if (c < 0x80 && Character.isLetter(c)) {
                if (last != null && last.type == Token.LATIN) {
                    last.source += s;
                    last.target += s;
                } else {
                    tokens.add(new Token(Token.LATIN, s, s));
                }
            } else if (c >= 0x4E00 && c <= 0x9FA5) {
                String pinyin = toPinyin(s);
                tokens.add(pinyin == null ? new Token(Token.UNKNOWN, s, s) : new Token(Token.PINYIN, s, pinyin));
            } else {
                tokens.add(new Token(Token.UNKNOWN, s, s));
            }
        }
        return tokens;
    }

    /**
     * Synchronized so that concurrent callers build the shared transliterator only once and use it
     * one at a time.
     */
    private synchronized String toPinyin(String hanzi) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return null;
        }
        if (transliterator == null) {
            transliterator = android.icu.text.Transliterator.getInstance("Han-Latin; Latin-ASCII; Upper");
        }
        String pinyin = ((android.icu.text.Transliterator) transliterator).transliterate(hanzi);
        // Output equal to the input means no reading was produced, and the caller then makes the
        // token UNKNOWN.
        return pinyin.equals(hanzi) ? null : pinyin;
    }
}

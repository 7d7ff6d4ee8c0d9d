package com.obvaria.toast;

public class TextConverter {
    // the key is the seed without Base64 padding
    public static String toKey(String seed) {
        return seed.replace("=", "");
    }

    // shifts each character by the key's character at the same place; an empty key leaves the text as it is
    public static String encode(String key, String text) {
        return shift(key, text, 1);
    }

    public static String decode(String key, String text) {
        return shift(key, text, -1);
    }

    private static String shift(String key, String text, int direction) {
        if (text == null || key.length() == 0)
            return text;
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++)
            out.append((char) (text.charAt(i) + direction * key.charAt(i % key.length())));
        return out.toString();
    }
}

package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft 1.12.2's FontRenderer: fixed-width text measuring (6 px a character, 4 a space) and wrapping. */
public class FontRenderer {
    /**
     * No font texture or settings are loaded, unlike Minecraft's FontRenderer, whose constructor
     * takes both.
     */
    public FontRenderer() {
    }

    /**
     * Every character counts 6 and a space 4, where Minecraft reads each glyph's own width and
     * adds a pixel for bold text.
     */
    public int func_78256_a(String text) {
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\u00a7') {
                i++;
            } else {
                width += c == ' ' ? 4 : 6;
            }
        }
        return width;
    }

    public List<String> func_78271_c(String text, int wrapWidth) {
        List<String> lines = new ArrayList<>();
        String codes = "";
        for (String segment : text.split("\n", -1)) {
            String rest = codes + segment;
            while (true) {
                int fit = fit(rest, wrapWidth);
                if (fit >= rest.length()) {
                    lines.add(rest);
                    codes = codes(rest);
                    break;
                }
                int end = rest.lastIndexOf(' ', fit);
                if (end < 0 || func_78256_a(rest.substring(0, end).replace(" ", "")) == 0) {
                    end = fit;
                }
                String line = rest.substring(0, end);
                while (line.endsWith(" ")) {
                    line = line.substring(0, line.length() - 1);
                }
                while (end < rest.length() && rest.charAt(end) == ' ') {
                    end++;
                }
                lines.add(line);
                codes = codes(line);
                if (end >= rest.length()) {
                    break;
                }
                rest = codes + rest.substring(end);
            }
        }
        return lines;
    }

    /** Length of the longest start of text no wider than width, but at least one visible character. */
    private int fit(String text, int width) {
        int used = 0;
        boolean visible = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\u00a7') {
                i++;
                continue;
            }
            used += c == ' ' ? 4 : 6;
            if (used > width && visible) {
                return i;
            }
            visible = true;
        }
        return text.length();
    }

    /** The formatting codes in force at the end of text: a colour, then style codes. */
    private static String codes(String text) {
        String colour = "";
        StringBuilder styles = new StringBuilder();
        for (int i = 0; i + 1 < text.length(); i++) {
            if (text.charAt(i) != '\u00a7') {
                continue;
            }
            char code = Character.toLowerCase(text.charAt(++i));
            if ("0123456789abcdef".indexOf(code) >= 0) {
                colour = "\u00a7" + code;
                styles.setLength(0);
            } else if (code == 'r') {
                colour = "";
                styles.setLength(0);
            } else if (code >= 'k' && code <= 'o' && styles.indexOf("\u00a7" + code) < 0) {
                styles.append('\u00a7').append(code);
            }
        }
        return colour + styles;
    }
}

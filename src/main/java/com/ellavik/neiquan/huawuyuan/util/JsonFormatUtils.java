/*
 * One pass over the characters tracks the nesting depth, whether it is inside a string, and
 * whether the previous string character was an unescaped backslash. Opening brackets end the line
 * and indent one level deeper, closing brackets go back one level, and commas start a new line.
 * Whitespace outside strings is dropped.
 */
package com.ellavik.neiquan.huawuyuan.util;

/**
 * Indents a JSON text for the debug log; text inside strings is left as it is.
 */
public class JsonFormatUtils {
    public static String formatJson(String json) {
        if (json == null) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        int depth = 0;
        boolean inString = false;
        boolean escaped = false;
        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);
            if (c == '"' && !escaped) {
                inString = !inString;
            }
            // Only a backslash that is not itself escaped sets the flag. In "a\"b" the quote after
            // the backslash does not end the string, while after "\\" the next quote does.
            escaped = inString && c == '\\' && !escaped;
            if (inString) {
                out.append(c);
            } else if (c == '{' || c == '[') {
                out.append(c).append('\n');
                indent(out, ++depth);
            } else if (c == '}' || c == ']') {
                out.append('\n');
                indent(out, --depth);
                out.append(c);
            } else if (c == ',') {
                out.append(c).append('\n');
                indent(out, depth);
            } else if (!Character.isWhitespace(c)) {
                out.append(c);
            }
        }
        return out.toString();
    }

    private static void indent(StringBuilder out, int depth) {
        for (int i = 0; i < depth; i++) {
            out.append("    ");
        }
    }
}

package com.evrovan.bluetooth.ascii;

public class AsciiCodec {
    // Names of the control characters 0..32, indexed by character code.
    // Entry n is the name of character code n. Index 32 is "SP", the space character.
    public static final String[] CONTROL_NAMES = new String[]{"NUL", "SOH", "STX", "ETX", "EOT", "ENQ", "ACK", "BEL", "BS", "HT", "LF", "VT", "FF", "CR", "SO", "SI", "DLE", "DC1", "DC2", "DC3", "DC4", "NAK", "SYN", "ETB", "CAN", "EM", "SUB", "ESC", "FS", "GS", "RS", "US", "SP"};

    // Turns space-separated tokens into text, replacing control names by their characters.
    public static String fromAsciiNames(String text) {
        // Tokens are split on single spaces. A control name as a token becomes its character, and
        // other tokens are joined with no separator. For example, "A CR LF" becomes "A\r\n".
        String[] parts = text.split(" ");
        String result = "";
        int n = 0;
        while (n < parts.length) {
            int code = 0;
            boolean found = false;
            while (code < CONTROL_NAMES.length) {
                if (parts[n].equals(CONTROL_NAMES[code])) {
                    // Names are unique, so at most one index matches each token.
                    result += (char)code;
                    found = true;
                }
                ++code;
            }
            if (!found) {
                result += parts[n];
            }
            ++n;
        }
        return result;
    }

    // Turns text into space-separated tokens, writing control characters by name.
    public static String toAsciiNames(String text) {
        // Each character becomes one token followed by a space, and the trailing space is trimmed.
        // For example, "A\r" becomes "A CR".
        char[] chars = text.toCharArray();
        text = "";
        int n = 0;
        while (n < chars.length) {
            int code = 0;
            boolean found = false;
            while (code < CONTROL_NAMES.length) {
                // Codes 0–32, including the space, are written by name. That lets fromAsciiNames
                // rebuild the spaces its split removes.
                if (chars[n] == code) {
                    text += CONTROL_NAMES[code] + " ";
                    found = true;
                }
                ++code;
            }
            if (!found) {
                text += chars[n] + " ";
            }
            ++n;
        }
        return text.trim();
    }
}

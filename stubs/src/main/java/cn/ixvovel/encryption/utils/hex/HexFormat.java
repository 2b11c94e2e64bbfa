package cn.ixvovel.encryption.utils.hex;

/**
 * Stand-in for the maker's encryption library, which cannot be had here: lower-case hex text.
 */
public class HexFormat {
    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    public static String byteToHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            chars[2 * i] = DIGITS[(bytes[i] >> 4) & 0xf];
            chars[2 * i + 1] = DIGITS[bytes[i] & 0xf];
        }
        return new String(chars);
    }

    /**
     * Throws IllegalArgumentException on an odd length or a character that is not hex.
     */
    public static byte[] hexToByte(String hex) {
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("odd hex length");
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int high = Character.digit(hex.charAt(2 * i), 16);
            int low = Character.digit(hex.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("invalid hex character");
            }
            bytes[i] = (byte) ((high << 4) | low);
        }
        return bytes;
    }
}

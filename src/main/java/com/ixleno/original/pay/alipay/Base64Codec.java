/*
 * Converts between byte arrays and standard Base64 text using the A–Z, a–z, 0–9, '+', '/' alphabet
 * with '=' padding. encode reads the input three bytes at a time and writes four characters per
 * group, then pads any one or two leftover bytes. decode first strips spaces, tabs, CR and LF in
 * place, requires a multiple of four characters, and decodes every quad but the last in a loop.
 * The last quad is handled apart so its padding can shorten the result. Both directions share the
 * lookup tables filled by the static initializer, and decode reports bad input by returning null.
 */
package com.ixleno.original.pay.alipay;

/**
 * base64 编码解码实现类
 */

public final class Base64Codec
{
    private static final int CHARS_PER_QUAD = 4;
    private static final int BYTE_BITS = 8;
    private static final int GROUP_BITS = 24;
    private static final int ASCII_LIMIT = 128;
    private static final int SIX_BIT_LIMIT = 64;
    private static final int SHIFT_16 = 16;
    /**
     * As a byte this is 0x80, so a nonzero AND with it means the byte is negative.
     */
    private static final int SIGN_BIT_MASK = -128;

    private static char PAD = '=';
    /**
     * Maps an ASCII code to its 6-bit value, or -1 for any character outside the alphabet,
     * including '='.
     */
    private static byte[] DECODE_TABLE = new byte[ASCII_LIMIT];
    private static char[] ENCODE_TABLE = new char[SIX_BIT_LIMIT];

    public static String encode(byte[] source)
    {
        if (source == null) return null;
        // Bit count and group count give the output size, e.g. 5 bytes give 40 bits, one 24-bit
        // group plus 16 leftover bits, so (1 + 1) * 4 = 8 characters.
        final int bitCount = source.length * BYTE_BITS;
        if (bitCount == 0) return "";
        final int byteGroupCount = bitCount / GROUP_BITS;
        final int leftBitCount = bitCount % GROUP_BITS;
        final int totalChars = (byteGroupCount + ((leftBitCount != 0) ? 1 : 0)) * CHARS_PER_QUAD;

        final char[] dest = new char[totalChars];

        int insertPoint = 0;
        int sourceCursor = 0;
        for (int group = 0; group < byteGroupCount; ++group)
        {
            final byte byte1 = source[sourceCursor++];
            final byte byte2 = source[sourceCursor++];
            final byte byte3 = source[sourceCursor++];
            final byte low2 = (byte) (byte2 & 0x0F);
            final byte low1 = (byte) (byte1 & 0x03);
            // 右移时去掉符号位扩展
            final byte val1 = (byte) ((byte1 & SIGN_BIT_MASK) == 0 ? byte1 >> 2 : byte1 >> 2 ^ 0xC0);
            // Same idea for the top 4 bits of byte2 and the top 2 bits of byte3, clearing the
            // sign-extended bits with 0xF0 and 0xFC.
            final byte val2 = (byte) ((byte2 & SIGN_BIT_MASK) == 0 ? byte2 >> 4 : byte2 >> 4 ^ 0xF0);
            final byte val3 = (byte) ((byte3 & SIGN_BIT_MASK) == 0 ? byte3 >> 6 : byte3 >> 6 ^ 0xFC);
            dest[insertPoint + 0] = ENCODE_TABLE[val1];
            // The second character joins the low 2 bits of byte1 with the high 4 bits of byte2,
            // and the third joins the low 4 bits of byte2 with the high 2 bits of byte3.
            dest[insertPoint + 1] = ENCODE_TABLE[low1 << 4 | val2];
            dest[insertPoint + 2] = ENCODE_TABLE[low2 << 2 | val3];
            // Masking the int-promoted byte with 0x3F gives a non-negative index 0..63.
            dest[insertPoint + 3] = ENCODE_TABLE[byte3 & 0x3F];
            insertPoint += CHARS_PER_QUAD;
        }

        // One leftover byte gives two characters and two pads, e.g. 'M' (77) gives val1 = 19 ('T')
        // and low1 = 1, index 16 ('Q'), so "TQ==".
        if (leftBitCount == BYTE_BITS)
        {
            final byte byte1 = source[sourceCursor++];
            final byte low1 = (byte) (byte1 & 0x03);
            final byte val1 = (byte) ((byte1 & SIGN_BIT_MASK) == 0 ? byte1 >> 2 : byte1 >> 2 ^ 0xC0);
            dest[insertPoint + 0] = ENCODE_TABLE[val1];
            dest[insertPoint + 1] = ENCODE_TABLE[low1 << 4];
            dest[insertPoint + 2] = PAD;
            dest[insertPoint + 3] = PAD;
        }

        // Two leftover bytes give 16 bits, written as three characters (the last with two zero
        // bits appended) and one pad.
        if (leftBitCount == BYTE_BITS * 2)
        {
            final byte byte1 = source[sourceCursor++];
            final byte byte2 = source[sourceCursor++];
            final byte low2 = (byte) (byte2 & 0x0F);
            final byte low1 = (byte) (byte1 & 0x03);
            final byte val1 = (byte) ((byte1 & SIGN_BIT_MASK) == 0 ? byte1 >> 2 : byte1 >> 2 ^ 0xC0);
            final byte val2 = (byte) ((byte2 & SIGN_BIT_MASK) == 0 ? byte2 >> 4 : byte2 >> 4 ^ 0xF0);

            dest[insertPoint + 0] = ENCODE_TABLE[val1];
            dest[insertPoint + 1] = ENCODE_TABLE[val2 | low1 << 4];
            dest[insertPoint + 2] = ENCODE_TABLE[low2 << 2];
            dest[insertPoint + 3] = PAD;
        }

        return new String(dest);
    }

    private static boolean isPad(char c) {
        return c == PAD;
    }
    private static boolean isWhitespace(char c) {
        return  c == ' ' || c == '\r' || c == '\n' || c == '\t';
    }

    /**
     * Compacts non-whitespace characters to the front of the same array and returns their count,
     * so only data[0..newSize) is meaningful afterwards.
     */
    private static int removeWhitespace(char[] data)
    {
        if (data == null) return 0;
        // count characters that's not whitespace
        int newSize = 0;
        final int len = data.length;
        for (int i = 0; i < len; i++)
        {
            if (!isWhitespace(data[i])) data[newSize++] = data[i];
        }
        return newSize;
    }
    private static boolean isBase64Char(char c) {
        // The c < 128 test keeps the table lookup inside its 128 entries.
        return (c < 128) && DECODE_TABLE[c] != -1;
    }
    public static byte[] decode(String source)
    {
        if (source == null) return null;
        char[] data = source.toCharArray();
        int len = removeWhitespace(data);
        // The length check is made after whitespace removal, so line breaks inside the text don't
        // count.
        if (len % 4 != 0) {
            return null;// Valid base64 string is always multiple of 4
        }
        int quadCount = len / 4;
        if (quadCount == 0) {
            return new byte[0];
        }
        byte[] decodedData = null;
        byte b1, b2, b3, b4;
        char c1, c2, c3, c4;
        int i, j;
        int cursor = 0;
        boolean fail = false;
        // Sized for a full final quad and trimmed below when the last quad carries padding.
        decodedData = new byte[quadCount * 3];
        // Stops one quad early so the last quad can be checked for padding apart from the others.
        for (i = 0, j = 0; i < quadCount - 1; i++)
        {

            if (!isBase64Char(c1 = data[cursor++]) || !isBase64Char(c2 = data[cursor++])
                    || !isBase64Char(c3 = data[cursor++]) || !isBase64Char(c4 = data[cursor++])) {
                fail = true; // Received non-Base64 character
                break;
            }
            b1 = DECODE_TABLE[c1];
            b2 = DECODE_TABLE[c2];
            b3 = DECODE_TABLE[c3];
            b4 = DECODE_TABLE[c4];
            // Table values are 0..63, so the shifts see no sign bits, and the byte cast drops the
            // high bits left by b3 << 6.
            decodedData[j++] = (byte) (b1 << 2 | b2 >> 4);
            decodedData[j++] = (byte) ((b2 & 0xf) << 4 | ((b3 >> 2) & 0xf));
            decodedData[j++] = (byte) (b3 << 6 | b4);
        }
        if (!fail)
        {
            // After a full loop i equals quadCount - 1 and j equals i * 3, the indexes the padded
            // branches use.
            c1 = data[cursor++];
            c2 = data[cursor++];
            if (!isBase64Char(c1) || !isBase64Char(c2))
            {
                fail = true; // Received non-Base64 character
            }
            else
            {
                b1 = DECODE_TABLE[c1];
                b2 = DECODE_TABLE[c2];
                c3 = data[cursor++];
                c4 = data[cursor++];
                if (!isBase64Char(c3) || !isBase64Char(c4))
                {
                    if (isPad(c3) && isPad(c4))
                    {
                        // 只有1个字节的情况
                        if ((b2 & 0xf) != 0) // last 4 bits should be zero
                        return null;
                        // One output byte from "xx==": the previously decoded i * 3 bytes are
                        // copied, then the byte from b1 and b2 is added.
                        byte[] tmp = new byte[i * 3 + 1];
                        System.arraycopy(decodedData, 0, tmp, 0, i * 3);
                        tmp[j] = (byte) (b1 << 2 | b2 >> 4);
                        return tmp;
                    }
                    else if (!isPad(c3) && isPad(c4))
                    {
                        // 2个字节的情况
                        b3 = DECODE_TABLE[c3];
                        if ((b3 & 0x3) != 0) // last 2 bits should be zero
                            return null;
                        // Two output bytes from "xxx=": the 16 bits come from b1, b2 and the top 4
                        // bits of b3.
                        byte[] tmp = new byte[i * 3 + 2];
                        System.arraycopy(decodedData, 0, tmp, 0, i * 3);
                        tmp[j++] = (byte) (b1 << 2 | b2 >> 4);
                        tmp[j] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));
                        return tmp;
                    }
                    else
                    {
                        // an error like "c3 === '=' && c4 !== '='"
                        fail = true;
                    }
                }
                else
                {
                    b3 = DECODE_TABLE[c3];
                    b4 = DECODE_TABLE[c4];
                    decodedData[j++] = (byte) (b1 << 2 | b2 >> 4);
                    decodedData[j++] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));
                    decodedData[j++] = (byte) (b3 << 6 | b4);
                }
            }
        }

        // Without padding the full quadCount * 3 array is returned.
        return fail ? null : decodedData;
    }
    /**
     * Fills the shared tables once before either method runs: every ASCII code starts at -1, then
     * letters, digits, '+' and '/' get values 0..63 both ways.
     */
    static
    {
        for (int i = 0; i < ASCII_LIMIT; i++)
        {
            DECODE_TABLE[i] = -1;
        }

        for (int i = 0; i <= 25; i++)
        {
            DECODE_TABLE['A' + i] = (byte)i;
            ENCODE_TABLE[i] = (char) ('A' + i);
        }

        for (int i = 0; i <= 25; i++)
        {
            DECODE_TABLE['a' + i] = (byte)(26 + i);
            ENCODE_TABLE[26 + i] = (char)('a' + i);
        }

        for (int i = 0; i <= 9; i++)
        {
            DECODE_TABLE['0' + i] = (byte)(52 + i);
            ENCODE_TABLE[52 + i] = (char)('0' + i);
        }

        DECODE_TABLE['+'] = 62;
        DECODE_TABLE['/'] = 63;

        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }
}

/*
 * Decodes a byte stream one byte per call. Its state is kept in static fields shared by all
 * callers. A byte above 127 at the start of a pair opens a two-byte sequence. The pair is decoded
 * as GB2312 after an ISO-8859-1 round trip turns each char back into one byte.
 */
package com.evrovan.communal.transport;

import java.io.UnsupportedEncodingException;

public class GbkDecoder
{
    private static char[] pending = new char[2];
    private static boolean doubleByte = false;
    private static int count = 0;

    /**
     * 逐字节解码。<BR>
     * 大于127的字节两两组合按 GB2312 解码，未凑齐时返回空串。<BR>
     */
    public static String decode(int i)
    {
        char ch = (char)i;
        char[] single = new char[1];
        String s = "";

        if (count == 0)
        {
            // Checked only at the start of a pair, so the second byte is taken whatever its value.
            doubleByte = i > 127;
        }
        if (doubleByte)
        {
            pending[count] = ch;
            if (count == 1)
            {
                // For example, a first call with 200 stores it and returns "". The next call fills
                // the pair, returns its decoded text and resets count to 0.
                s = new String(pending);
                try
                {
                    s = new String(s.getBytes("ISO-8859-1"), "GB2312");
                }
                catch (UnsupportedEncodingException e)
                {
                    e.printStackTrace();
                }
                count = 0;
            }
            else
            {
                count++;
            }
        }
        else
        {
            single[0] = ch;
            s = new String(single);
        }

        return s;
    }
}

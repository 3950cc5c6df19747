/*
 * Computes the MD5 of a string as 32 lowercase hex characters, or returns an empty string when no
 * MD5 digest is available.
 */
package com.evrovan.communal.security;

import java.security.MessageDigest;

public class Md5Util
{
    /**
     * MD5摘要算法。<BR>
     * 对给定的字符串计算MD5摘要，并以十六进制文本返回。<BR>
     * <BR>
     * @param  s 待处理的字符串。
     * @return 处理后的字符串。
     */
    public static String md5Hex(String s)
    {
        MessageDigest messageDigest;

        try
        {
            messageDigest = MessageDigest.getInstance("MD5");
        }
        catch (Exception e)
        {
            System.out.println(e.toString());
            e.printStackTrace();
            return "";
        }

        char chars[] = s.toCharArray();
        byte input[] = new byte[chars.length];

        for (int i = 0; i < chars.length; i++)
        {
            // The cast keeps only the low 8 bits of each char, so characters above 255 lose their
            // high byte before hashing.
            input[i] = (byte)chars[i];
        }

        byte digest[] = messageDigest.digest(input);
        StringBuffer hex = new StringBuffer();

        for (int i = 0; i < digest.length; i++)
        {
            int value = digest[i] & 0xff;

            // Pads single-digit values, e.g. 10 becomes "0a" rather than "a", so each byte always
            // yields two characters.
            if (value < 16)
            {
                hex.append("0");
            }
            hex.append(Integer.toHexString(value));
        }

        return hex.toString();
    }
}

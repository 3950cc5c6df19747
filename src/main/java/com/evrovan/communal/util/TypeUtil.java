/*
 * Classifies the UI locale by language alone, so zh-CN and zh-TW both give 0, while en-US gives 1.
 */
package com.evrovan.communal.util;

import android.content.Context;

import java.util.Locale;

public class TypeUtil
{
    /**
     * 获得界面文字的类别。<BR>
     * @return 0 为中文，1 为其他语言。
     */
    public static int getType(Context context)
    {
        Locale locale = context.getResources().getConfiguration().locale;
        return Locale.CHINESE.getLanguage().equals(locale.getLanguage()) ? 0 : 1;
    }
}

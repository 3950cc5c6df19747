/*
 * Looks up app resources by their name at run time instead of by compiled ID. Both public methods
 * resolve the name with getIdentifier in the app's own package, then either read the string or
 * return the drawable ID. Failures are caught and reported as null or 0.
 */
package com.evrovan.bluetooth.resource;

import android.content.Context;
import android.widget.Toast;

/**
 * 资源助手。<BR>
 * 本类能根据资源的名称返回资源的相关参数。<BR>
 */
public class ResourceHelper
{
    /**
     * 在程序代码中，获得指定名称的字符串值。<BR>
     * <BR>
     * @param  context Context 程序上下文。
     * @param  resource 要获取的字符串在资源文件中的名称。
     * @return 字符串的内容，出错时为 null。
     */
    public static String getString(Context context, String resource)
    {
        String result = null;

        try
        {
            int id = findStringId(context, resource);
            // An unknown name gives ID 0, and getString(0) throws Resources.NotFoundException.
            // That exception lands in the catch, so the caller sees null.
            result = context.getResources().getString(id);
        }
        catch (Exception err)
        {
            err.printStackTrace();
        }

        return result;
    }

    /**
     * 在程序代码中，获得指定名称的图片的ID。<BR>
     * <BR>
     * @param  context <BR>
     * @param  resource 表示图片在资源文件中名称。通常是视图中 @drawable/[resource] 中的[resource]部分。<BR>
     * @return 图片的id，可用于图像设置等功能。返回0表示未找到图片。<BR>
     */
    public static int getDrawableId(Context context, String resource)
    {
        int id = 0;

        try
        {
            // getIdentifier returns 0 for an unknown name without throwing, so the toast appears
            // only when the lookup itself throws.
            id = findDrawableId(context, resource);
        }
        catch (Exception err)
        {
            err.printStackTrace();
            Toast.makeText(context, resource + " wrong", Toast.LENGTH_LONG)
                .show();
        }

        return id;
    }

    private static int findStringId(Context context, String resource)
    {
        return context.getResources().getIdentifier(resource, "string",
            context.getPackageName());
    }

    private static int findDrawableId(Context context, String resource)
    {
        return context.getResources().getIdentifier(resource, "drawable",
            context.getPackageName());
    }
}

/*
 * Hashes the current time to the second, keeps hex characters 8 to 15 as the session id, and wraps
 * that in a brace-delimited command.
 */
package com.evrovan.communal.security;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SessionIdGenerator
{
    private Context context;
    private String sessionId;

    public SessionIdGenerator(Context context)
    {
        this.context = context;
    }

    public String generate()
    {
        SimpleDateFormat format = new SimpleDateFormat(
            "yyyyMMddHHmmss");
        // Two calls within the same second produce the same id.
        sessionId = Md5Util.md5Hex(format.format(new Date(System
            .currentTimeMillis()))).substring(8, 16);
        return "{G1069/" + this.sessionId + "}";
    }
}

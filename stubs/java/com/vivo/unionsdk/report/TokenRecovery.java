/*
 * Stand-in for the token recovery of vivo's union SDK (not served): the service that
 * would issue a token is not here, so each request is kept, by package name, in order.
 */
package com.vivo.unionsdk.report;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class TokenRecovery {
    public static final List<String> requested = new ArrayList<String>();

    private TokenRecovery() {
    }

    public static void recover(Context context, String packageName) {
        requested.add(packageName);
    }
}

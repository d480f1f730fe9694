/*
 * Stand-in for the report core of vivo's union SDK (not served): no report leaves the
 * device here; each one is kept, with its values, in the order it was made.
 */
package com.vivo.unionsdk.report;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ReportCore {
    /** One report as it was handed in. */
    public static final class Report {
        public final HashMap params;
        public final int sdkVersion;
        public final String packageName;
        public final String version;
        public final String token;
        public final boolean tokenCheck;

        Report(HashMap params, int sdkVersion, String packageName, String version, String token,
               boolean tokenCheck) {
            this.params = params;
            this.sdkVersion = sdkVersion;
            this.packageName = packageName;
            this.version = version;
            this.token = token;
            this.tokenCheck = tokenCheck;
        }
    }

    public static final List<Report> reports = new ArrayList<Report>();

    private ReportCore() {
    }

    public static void init(Context context) {
    }

    public static void report(HashMap params, Context context, int sdkVersion, String packageName,
                              String version, String token, boolean tokenCheck) {
        reports.add(new Report(params, sdkVersion, packageName, version, token, tokenCheck));
    }
}

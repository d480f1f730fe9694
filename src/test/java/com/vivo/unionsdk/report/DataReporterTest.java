package com.vivo.unionsdk.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataReporterTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void clear() {
        ReportCore.reports.clear();
        TokenRecovery.requested.clear();
    }

    @Test
    public void eventReachesReportCoreWithItsParamsAndAppVersion() throws Exception {
        // The event name is stored under "key" and the extra values under custom1 and custom2 in
        // argument order; the size check below proves that no other param is added.
        DataReporter.reportEvent(app, "login", "a", "b");
        assertEquals(1, ReportCore.reports.size());
        ReportCore.Report report = ReportCore.reports.get(0);
        assertEquals("login", report.params.get("key"));
        assertEquals("a", report.params.get("custom1"));
        assertEquals("b", report.params.get("custom2"));
        assertEquals(3, report.params.size());
        assertEquals(app.getPackageName(), report.packageName);
        // The report's sdkVersion must equal the app's own installed versionCode.
        assertEquals(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode,
                report.sdkVersion);
        assertTrue(report.tokenCheck);
    }

    @Test
    public void emptyEventOrNoContextReportsNothing() {
        // An empty event name and a null context must each stop before ReportCore is reached.
        DataReporter.reportEvent(app, "", "a");
        DataReporter.reportEvent(null, "login", "a");
        assertTrue(ReportCore.reports.isEmpty());
    }

    @Test
    public void missingTokenAsksForRecoveryAndGivesNull() {
        assertNull(DataReporter.getToken(app, app.getPackageName()));
        assertEquals(Arrays.asList(app.getPackageName()), TokenRecovery.requested);
    }
}

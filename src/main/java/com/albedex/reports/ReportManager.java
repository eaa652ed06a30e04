/*
 * Keeps every report in one static list in insertion order, which ReportsGUI uses for slot order.
 * getReports gives a read-only view that still shows later additions; getOpenReports builds a new
 * list of just the open ones.
 */
package com.albedex.reports;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReportManager {

    private static final List<Report>
            reports = new ArrayList<>();

    public static void addReport(
            Report report
    ) {

        reports.add(report);
    }

    public static List<Report> getReports() {

        return Collections.unmodifiableList(reports);
    }

    public static List<Report> getOpenReports() {

        List<Report> open =
                new ArrayList<>();

        for (Report report : reports) {

            if (report.isOpen()) {

                open.add(report);
            }
        }

        return open;
    }

    public static void clearReports() {
        reports.clear();
    }
}

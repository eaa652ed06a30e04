/*
 * Holds one player report: who filed it, who it names, the reason text and its creation time in
 * epoch milliseconds. It also has an open flag that starts true and that close() can only clear,
 * never set again.
 */
package com.albedex.reports;

import java.util.UUID;

public class Report {

    private final UUID reporter;
    private final UUID reported;

    private final String reason;

    private final long timestamp;

    /**
     * Read by ReportManager.getOpenReports to decide which reports still appear in the Reports
     * menu.
     */
    private boolean open;

    public Report(
            UUID reporter,
            UUID reported,
            String reason
    ) {

        this.reporter = reporter;
        this.reported = reported;
        this.reason = reason;

        this.timestamp =
                System.currentTimeMillis();

        this.open = true;
    }

    public UUID getReporter() {
        return reporter;
    }

    public UUID getReported() {
        return reported;
    }

    public String getReason() {
        return reason;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isOpen() {
        return open;
    }

    public void close() {
        open = false;
    }
}

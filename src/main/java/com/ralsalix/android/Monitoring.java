/*
 * A Logger that prefixes every message, prints it to standard output and the java.util.logging
 * chain, and keeps it in an in-memory history. complete() uploads the history to the monitoring
 * endpoint, then clears it after a successful upload. Three conditions must hold for an upload:
 * the remote config enables monitoring, any observed user id matches the current user, and the
 * most severe level seen passes the configured level. Until setConfig is called, nothing is
 * uploaded.
 */
package com.ralsalix.android;

import com.ralsalix.android.api.RequestBuilder;
import com.ralsalix.android.config.MonitoringConfig;
import com.ralsalix.android.requests.monitoring.MonitoringRequest;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Monitoring extends Logger {
    private final UserState userState;
    private final List<String> logHistory = new ArrayList();
    private final String prefix;
    private MonitoringConfig monitoringConfig;
    private Level currentLogLevel;

    protected Monitoring(UserState userState, String label, String name, String resourceBundle) {
        super(name, resourceBundle);
        // The label segment is added only when label is non-null; when it is absent, the unused
        // extra format argument is ignored.
        this.prefix = String.format("[DMP monitoring, platform: Android, version: %s" + (label != null ? ", label: %s" : "") + "]: ", "2.0.1", label);
        this.userState = userState;
    }

    /**
     * ALL logs from INFO up, WARNINGS from WARNING up and ERRORS only SEVERE. Any other mode keeps
     * the current level.
     */
    private void setLogLevel(MonitoringConfig config) {
        switch (config.getVerboseMode()) {
            case ALL:
                setLevel(Level.INFO);
                break;
            case WARNINGS:
                setLevel(Level.WARNING);
                break;
            case ERRORS:
                setLevel(Level.SEVERE);
                break;
            default:
        }
    }

    /**
     * Keeps the most severe level seen so far; it is never lowered, not even after an upload.
     */
    private void setCurrentLogLevel(Level level) {
        if (this.currentLogLevel == null || this.currentLogLevel.intValue() < level.intValue()) {
            this.currentLogLevel = level;
        }
    }

    private void printMessage(String message, Level level) {
        setCurrentLogLevel(level);
        this.logHistory.add(message);
        System.out.println(this.prefix + message);
        log(level, this.prefix + message);
    }

    public void setConfig(MonitoringConfig monitoringConfig) {
        this.monitoringConfig = monitoringConfig;
        setLogLevel(monitoringConfig);
    }

    public void info(String message) {
        printMessage(message, Level.INFO);
    }

    public void warning(String message) {
        printMessage(message, Level.WARNING);
    }

    public void error(String message) {
        printMessage(message, Level.SEVERE);
    }

    public void complete(String message) {
        if (message != null) {
            error(message);
        }
        if (this.monitoringConfig != null && this.monitoringConfig.isEnabled()) {
            if (this.monitoringConfig.getObservedUserId() != null && !this.monitoringConfig.getObservedUserId().isEmpty() && !this.monitoringConfig.getObservedUserId().equals(this.userState.getUserId())) {
                return;
            }
            // Example: with ERRORS configured and only INFO and WARNING messages logged, nothing
            // is uploaded and the history is kept.
            if (this.currentLogLevel == null || !isLoggable(this.currentLogLevel)) {
                return;
            }
            try {
                new RequestBuilder("POST", Config.monitoringRequestUrl).addBody(new Gson().toJsonTree(new MonitoringRequest(this.logHistory))).run();
                this.logHistory.clear();
            } catch (Exception e) {
                error(e.getMessage());
            }
        }
    }
}

// Stands in for the Adjust SDK (com.adjust.sdk:adjust-android), which is not served: it accepts its
// configuration and sends nothing.
package com.adjust.sdk;

public enum LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR, ASSERT, SUPPRESS
}

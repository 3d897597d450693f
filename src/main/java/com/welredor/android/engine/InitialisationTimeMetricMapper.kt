/*
 * Turns a measured duration in nanoseconds into an initialisation-time metric.
 */
package com.welredor.android.engine

import com.welredor.android.metrics.Metric

internal val InitialisationTimeMetricMapper = { nanoTime: Long ->
    Metric.initialisationTime(nanoTime)
}

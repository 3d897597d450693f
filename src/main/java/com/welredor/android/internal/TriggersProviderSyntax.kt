/*
 * Builds a TriggersProvider whose four query methods each record an API-call metric under their
 * own ApiFunction and then pass the real call to triggersProviderImpl. The call is reached through
 * a WrappedTriggerAction, built from the metric tracker, activity tracker and function queue that
 * the mixed-in syntax interfaces supply. Each block gets RunningDependencies as its argument and
 * forwards the caller's arguments unchanged.
 */
package com.welredor.android.internal

import com.welredor.android.TriggerAction
import com.welredor.android.TriggersProvider
import com.welredor.android.metrics.ApiFunction

internal interface TriggersProviderSyntax : MetricTrackerSyntax, FunctionQueueSyntax, ActivityTrackerSyntax {

    /**
     * Each call returns a new anonymous object, which keeps no state of its own.
     */
    fun triggersProvider(): TriggersProvider =
        object : TriggersProvider {
            override fun queryReactions(
                reaction: String,
                callback: Method<List<Int>>
            ): TriggerAction =
                trackApiCall(ApiFunction.QUERY_REACTIONS) {
                    wrapTriggerAction {
                        it.triggersProviderImpl.queryReactions(reaction, callback)
                    }
                }

            override fun querySegments(callback: Method<List<Int>>): TriggerAction =
                trackApiCall(ApiFunction.QUERY_SEGMENTS) {
                    wrapTriggerAction {
                        it.triggersProviderImpl.querySegments(callback)
                    }
                }

            // T is passed straight through to the implementation; this layer does not convert the
            // result.
            override fun <T : Any> triggerAction(queryId: Int, callback: Method<T>): TriggerAction =
                trackApiCall(ApiFunction.TRIGGER_ACTION) {
                    wrapTriggerAction {
                        it.triggersProviderImpl.triggerAction(queryId, callback)
                    }
                }

            // The callback's Map type is nullable, so it may receive null.
            override fun triggerActionMap(queryId: Int, callback: Method<Map<String, Any>?>): TriggerAction =
                trackApiCall(ApiFunction.TRIGGER_ACTION_MAP) {
                    wrapTriggerAction {
                        it.triggersProviderImpl.triggerActionMap(queryId, callback)
                    }
                }
        }

    // Defers the real trigger action until the running dependencies are available
    private fun wrapTriggerAction(block: (RunningDependencies) -> TriggerAction): TriggerAction =
        WrappedTriggerAction(metricTracker, activityTracker, functionQueue, block)
}

/*
 * Serves as the zip combiner for handleScriptChanges: it puts a fixed script string in front of
 * five zipped values and splits the first value, a pair, into two slots. The result is a
 * seven-part tuple. The type parameters are not checked against the casts, so the concrete casts
 * throw ClassCastException when apply runs with other types. The final cast to R is unchecked.
 */
package com.welredor.android.engine

import arrow.core.Tuple7
import com.welredor.android.event.UserIdAndSessionId
import com.welredor.android.lookalike.api.model.LookalikeData
import io.reactivex.functions.Function5

class ScriptZipFunction<T1: Any, T2: Any, T3: Any, T4: Any, T5: Any, R: Any>(private val script: String) : Function5<T1, T2, T3, T4, T5, R> {
    /**
     * Tuple order is script, user and session ids, events, third-party map, lookalike data,
     * network flag, then TTL seconds.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(
        t1: T1,
        t2: T2,
        t3: T3,
        t4: T4,
        t5: T5
    ): R =
        (
            Tuple7(
                script,
                (t1 as Pair<UserIdAndSessionId, List<*>>).first,
                t1.second,
                t2 as Map<*, *>,
                t3 as LookalikeData,
                t4 as Boolean,
                t5 as Int
            )
            ) as R
}

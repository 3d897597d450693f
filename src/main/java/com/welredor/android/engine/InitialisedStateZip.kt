/*
 * Combines six upstream values into one nine-element tuple for engine start-up. It unpacks the
 * second value's triple and inserts the user and session held by this instance. The type
 * parameters are not checked: each argument is cast to a fixed type, so a value of another class
 * fails those casts when apply runs.
 */
package com.welredor.android.engine

import arrow.core.Tuple9
import com.welredor.android.engine.model.QueryState.EventSyncQueryState
import com.welredor.android.event.EventFetcher
import com.welredor.android.event.UserIdAndSessionId
import com.welredor.android.lookalike.api.model.LookalikeData
import io.reactivex.functions.Function6

class InitialisedStateZip<T1, T2, T3, T4, T5, T6, R>(private val userIdAndSessionId: UserIdAndSessionId) :
    Function6<T1, T2, T3, T4, T5, T6, R> {

    override fun apply(
        t1: T1,
        t2: T2,
        t3: T3,
        t4: T4,
        t5: T5,
        t6: T6
    ): R {
        // The second source carries query states, user events and segments together
        val (queryStates, userEvents, segments) =
            t2 as Triple<Map<String, EventSyncQueryState>, EventFetcher.UserEvents, Pair<String, Set<String>>>
        // Order matters to consumers: first the String from the first source, then the held user
        // and session. The Boolean and Int from the fifth and sixth sources close the tuple. The
        // final cast to R is unchecked, so R has to be this Tuple9 type.
        return Tuple9(
            t1 as String,
            userIdAndSessionId,
            queryStates,
            userEvents,
            t3 as Map<String, List<String>>,
            t4 as LookalikeData,
            segments,
            t5 as Boolean,
            t6 as Int
        ) as R
    }
}

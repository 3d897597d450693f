/*
 * Holds nineteen composable-lambda instances in one object, so every reader of a given field gets
 * the same instance. Each field passes a numeric key, the flag false and a lambda object to
 * composableLambdaInstance, then casts the result to Function2<Composer, Int, Unit>. The casts
 * cannot be checked at runtime because generic type arguments are erased, which is why this file
 * suppresses UNCHECKED_CAST. The fields belong to an object, so all nineteen are created together
 * when the object is first accessed.
 */
@file:Suppress("UNCHECKED_CAST")

package com.tm.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletonsPodcastKt {
    /**
     * composableLambdaInstance takes the key first, then the tracked flag, then the block, so
     * false marks each wrapped block as untracked. Field numbers and the suffixes of the wrapped
     * names do not line up; for example, lambda_12 wraps PodcastLambda4. Match a field to its
     * lambda by the argument, not by the field name.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(363860538, false, ComposableSingletonsPodcastKt1) as Function2<Composer, Int, Unit>
    internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(577189169, false, PodcastLambda12) as Function2<Composer, Int, Unit>
    internal val lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(15899195, false, PodcastLambda13) as Function2<Composer, Int, Unit>
    internal val lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(514128923, false, PodcastLambda14) as Function2<Composer, Int, Unit>
    internal val lambda_5: Function2<Composer, Int, Unit> = composableLambdaInstance(-87028126, false, PodcastLambda15) as Function2<Composer, Int, Unit>
    internal val lambda_6: Function2<Composer, Int, Unit> = composableLambdaInstance(559307957, false, PodcastLambda16) as Function2<Composer, Int, Unit>
    internal val lambda_7: Function2<Composer, Int, Unit> = composableLambdaInstance(539606043, false, PodcastLambda17) as Function2<Composer, Int, Unit>
    /**
     * lambda_1 and lambda_8 through lambda_11 wrap ComposableSingletonsPodcastKt objects, and the
     * other fields wrap PodcastLambda objects. The wrapping call and the cast are the same for
     * both kinds.
     */
    internal val lambda_8: Function2<Composer, Int, Unit> = composableLambdaInstance(-2121344087, false, ComposableSingletonsPodcastKt12) as Function2<Composer, Int, Unit>
    internal val lambda_9: Function2<Composer, Int, Unit> = composableLambdaInstance(1844931414, false, ComposableSingletonsPodcastKt13) as Function2<Composer, Int, Unit>
    internal val lambda_10: Function2<Composer, Int, Unit> = composableLambdaInstance(516986090, false, ComposableSingletonsPodcastKt10) as Function2<Composer, Int, Unit>
    internal val lambda_11: Function2<Composer, Int, Unit> = composableLambdaInstance(646850668, false, ComposableSingletonsPodcastKt11) as Function2<Composer, Int, Unit>
    internal val lambda_12: Function2<Composer, Int, Unit> = composableLambdaInstance(699250924, false, PodcastLambda4) as Function2<Composer, Int, Unit>
    internal val lambda_13: Function2<Composer, Int, Unit> = composableLambdaInstance(1244390372, false, PodcastLambda5) as Function2<Composer, Int, Unit>
    internal val lambda_14: Function2<Composer, Int, Unit> = composableLambdaInstance(-1391057201, false, PodcastLambda6) as Function2<Composer, Int, Unit>
    internal val lambda_15: Function2<Composer, Int, Unit> = composableLambdaInstance(1229957906, false, PodcastLambda7) as Function2<Composer, Int, Unit>
    internal val lambda_16: Function2<Composer, Int, Unit> = composableLambdaInstance(-1460435696, false, PodcastLambda8) as Function2<Composer, Int, Unit>
    internal val lambda_17: Function2<Composer, Int, Unit> = composableLambdaInstance(321364706, false, PodcastLambda9) as Function2<Composer, Int, Unit>
    internal val lambda_18: Function2<Composer, Int, Unit> = composableLambdaInstance(1951707021, false, PodcastLambda10) as Function2<Composer, Int, Unit>
    internal val lambda_19: Function2<Composer, Int, Unit> = composableLambdaInstance(-712007698, false, PodcastLambda11) as Function2<Composer, Int, Unit>
}

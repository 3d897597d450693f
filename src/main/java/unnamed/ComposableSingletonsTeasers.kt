/*
 * Wraps each of 272 composable content blocks in a keyed composable wrapper and keeps every
 * wrapper in a field of one object, so each read returns the same instance. Each field makes one
 * call to composableLambdaInstance with a fixed Int key, tracked set to false and one
 * TeasersLambda block, then casts the result to a function taking a Composer and an Int. The
 * object holds no mutable state and no field reads another. All 272 fields are filled together, in
 * declaration order, the first time anything touches the object, and after that a read is a plain
 * field access. Field numbers and block suffixes follow different orders: a block's suffix is the
 * rank of its field name in string order, so lambda_2 wraps TeasersLambda112, not TeasersLambda2.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Kotlin fills every val of this object in the JVM class initialiser. That initialiser runs once
 * even if several threads read a field at the same moment, so all callers share one wrapper per
 * field. If building any entry throws, for example because a referenced block fails its own
 * initialisation, the object is left uninitialised, and later reads of any field throw as well
 * instead of returning a partial set. The internal modifier limits these wrappers to the module,
 * and the same modifier on each field keeps them out of other modules' reach.
 */
internal object ComposableSingletonsTeasers {
    /**
     * The first argument is the group key the wrapper starts when it is invoked, and it ties this
     * content to its place in the composition. Any Int is accepted, negative values included, and
     * keeping the literal unchanged lets the composer match the group across recompositions. The
     * second argument, false, means the wrapper does not record the scopes that call it. That
     * bookkeeping matters only when a wrapper's block is swapped, and nothing in this object swaps
     * one. The suffix is 1 because lambda_1 is the smallest name in string order.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -490256805,
            false,
            TeasersLambda1
    ) as Function2<Composer, Int, Unit>
    /**
     * The 112 comes from counting the names that sort before lambda_2 as strings: lambda_1, then
     * the ten names lambda_10 to lambda_19, then the hundred names lambda_100 to lambda_199. That
     * makes 111 names, so lambda_2 is the 112th and wraps TeasersLambda112.
     */
    internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1228105570,
            false,
            TeasersLambda112
    ) as Function2<Composer, Int, Unit>
    /**
     * lambda_3 lands on 196 by the same count. The 112 names up to lambda_2, plus lambda_20 to
     * lambda_29 (10) and lambda_200 to lambda_272 (73), give 195 names before it.
     */
    internal val lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(
            287265337,
            false,
            TeasersLambda196
    ) as Function2<Composer, Int, Unit>
    /**
     * No three-digit field starts with 3 or a higher digit. So only lambda_30 to lambda_39 sit
     * between lambda_3 and lambda_4 in string order, and the suffix jumps by eleven, from 196 to
     * 207.
     */
    internal val lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1468488088,
            false,
            TeasersLambda207
    ) as Function2<Composer, Int, Unit>
    /**
     * lambda_5 continues the step of eleven to 218. The same step gives 229, 240, 251 and 262 for
     * lambda_6 to lambda_9.
     */
    internal val lambda_5: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1070592235,
            false,
            TeasersLambda218
    ) as Function2<Composer, Int, Unit>
    /**
     * The cast narrows the returned wrapper to the two-argument function type that callers use: a
     * Composer plus an Int carrying change flags. On the JVM the type arguments are erased, so at
     * run time the cast only confirms that the wrapper implements Function2.
     */
    internal val lambda_6: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1199015472,
            false,
            TeasersLambda229
    ) as Function2<Composer, Int, Unit>
    /**
     * Key literals vary in sign and size and follow neither the field number nor the block suffix.
     * For example, 20245059 here and -2082116503 on the next field cannot be worked out from the
     * field numbers. Read each key where it is written.
     */
    internal val lambda_7: Function2<Composer, Int, Unit> = composableLambdaInstance(
            20245059,
            false,
            TeasersLambda240
    ) as Function2<Composer, Int, Unit>
    /**
     * The negative key here and the positive one above are both ordinary Int group keys to the
     * runtime. The code uses each key only as the first argument of this one call and nowhere
     * else.
     */
    internal val lambda_8: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -2082116503,
            false,
            TeasersLambda251
    ) as Function2<Composer, Int, Unit>
    /**
     * lambda_9 is the last single-digit name and sits at 262. The ten names lambda_90 to lambda_99
     * then fill 263 to 272, so the largest block suffix belongs to lambda_99 further down.
     */
    internal val lambda_9: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1961265161,
            false,
            TeasersLambda262
    ) as Function2<Composer, Int, Unit>
    /**
     * lambda_10 wraps TeasersLambda2 because, as a string, lambda_10 sorts right after lambda_1
     * and before lambda_100. Numeric order would have given it 10 instead.
     */
    internal val lambda_10: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1323976801,
            false,
            TeasersLambda2
    ) as Function2<Composer, Int, Unit>
    /**
     * lambda_11 gets 13. Before it come lambda_1, lambda_10 and the ten names lambda_100 to
     * lambda_109, twelve names in all.
     */
    internal val lambda_11: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -143736498,
            false,
            TeasersLambda13
    ) as Function2<Composer, Int, Unit>
    /**
     * lambda_12 gets 24, eleven more than lambda_11, because the ten names lambda_110 to
     * lambda_119 sort between them.
     */
    internal val lambda_12: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1232854780,
            false,
            TeasersLambda24
    ) as Function2<Composer, Int, Unit>
    /**
     * Two-digit names from lambda_10 to lambda_19 are eleven apart in block number, giving 2, 13,
     * 24 and 35 so far. Each of them is followed in string order by its ten three-digit
     * extensions.
     */
    internal val lambda_13: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1719379290,
            false,
            TeasersLambda35
    ) as Function2<Composer, Int, Unit>
    internal val lambda_14: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1727730742,
            false,
            TeasersLambda46
    ) as Function2<Composer, Int, Unit>
    internal val lambda_15: Function2<Composer, Int, Unit> = composableLambdaInstance(
            714306380,
            false,
            TeasersLambda57
    ) as Function2<Composer, Int, Unit>
    internal val lambda_16: Function2<Composer, Int, Unit> = composableLambdaInstance(
            382621978,
            false,
            TeasersLambda68
    ) as Function2<Composer, Int, Unit>
    internal val lambda_17: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1428474058,
            false,
            TeasersLambda79
    ) as Function2<Composer, Int, Unit>
    internal val lambda_18: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1617552304,
            false,
            TeasersLambda90
    ) as Function2<Composer, Int, Unit>
    /**
     * lambda_19 reaches 101, which is seven more steps of eleven from lambda_12's 24 (24 + 77).
     * lambda_190 to lambda_199 then take 102 to 111, ending just before lambda_2 at 112.
     */
    internal val lambda_19: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1859216314,
            false,
            TeasersLambda101
    ) as Function2<Composer, Int, Unit>
    /**
     * lambda_20 is the first name after lambda_2 in string order, so it wraps TeasersLambda113.
     * lambda_200 follows it at 114.
     */
    internal val lambda_20: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -717435259,
            false,
            TeasersLambda113
    ) as Function2<Composer, Int, Unit>
    /**
     * lambda_21 is one step of eleven past lambda_20: 113 + 11 = 124. In between lie lambda_200 to
     * lambda_209, at 114 to 123.
     */
    internal val lambda_21: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -671652292,
            false,
            TeasersLambda124
    ) as Function2<Composer, Int, Unit>
    internal val lambda_22: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1426598200,
            false,
            TeasersLambda135
    ) as Function2<Composer, Int, Unit>
    internal val lambda_23: Function2<Composer, Int, Unit> = composableLambdaInstance(
            340669230,
            false,
            TeasersLambda146
    ) as Function2<Composer, Int, Unit>
    internal val lambda_24: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1566374740,
            false,
            TeasersLambda157
    ) as Function2<Composer, Int, Unit>
    internal val lambda_25: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1749611258,
            false,
            TeasersLambda168
    ) as Function2<Composer, Int, Unit>
    internal val lambda_26: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1527826152,
            false,
            TeasersLambda179
    ) as Function2<Composer, Int, Unit>
    /**
     * lambda_27 sits at 190. Only lambda_270, lambda_271 and lambda_272 come between it and
     * lambda_28, so the step here shrinks from eleven to four and lambda_28 takes 194.
     */
    internal val lambda_27: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -82290471,
            false,
            TeasersLambda190
    ) as Function2<Composer, Int, Unit>
    /**
     * lambda_28 at 194 and lambda_29 at 195 are consecutive. No field number reaches 280, so
     * neither name has three-digit followers in string order.
     */
    internal val lambda_28: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1460889831,
            false,
            TeasersLambda194
    ) as Function2<Composer, Int, Unit>
    internal val lambda_29: Function2<Composer, Int, Unit> = composableLambdaInstance(
            313604641,
            false,
            TeasersLambda195
    ) as Function2<Composer, Int, Unit>
    /**
     * lambda_30 takes 197, one past lambda_3's 196. From here to lambda_39 at 206 each step is
     * one, because no three-digit name starts with 3.
     */
    internal val lambda_30: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1070319778,
            false,
            TeasersLambda197
    ) as Function2<Composer, Int, Unit>
    internal val lambda_31: Function2<Composer, Int, Unit> = composableLambdaInstance(
            731441326,
            false,
            TeasersLambda198
    ) as Function2<Composer, Int, Unit>
    internal val lambda_32: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1201035110,
            false,
            TeasersLambda199
    ) as Function2<Composer, Int, Unit>
    internal val lambda_33: Function2<Composer, Int, Unit> = composableLambdaInstance(
            497561056,
            false,
            TeasersLambda200
    ) as Function2<Composer, Int, Unit>
    internal val lambda_34: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -699094787,
            false,
            TeasersLambda201
    ) as Function2<Composer, Int, Unit>
    internal val lambda_35: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1606925587,
            false,
            TeasersLambda202
    ) as Function2<Composer, Int, Unit>
    internal val lambda_36: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1864989757,
            false,
            TeasersLambda203
    ) as Function2<Composer, Int, Unit>
    internal val lambda_37: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1129505734,
            false,
            TeasersLambda204
    ) as Function2<Composer, Int, Unit>
    internal val lambda_38: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -741060471,
            false,
            TeasersLambda205
    ) as Function2<Composer, Int, Unit>
    internal val lambda_39: Function2<Composer, Int, Unit> = composableLambdaInstance(
            282288682,
            false,
            TeasersLambda206
    ) as Function2<Composer, Int, Unit>
    /**
     * lambda_40 takes 208, not 207, because lambda_4 sorts just before it and holds 207. The same
     * one-slot offset recurs at every decade from 30 up, ending with lambda_90 at 263.
     */
    internal val lambda_40: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -727724145,
            false,
            TeasersLambda208
    ) as Function2<Composer, Int, Unit>
    internal val lambda_41: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -924910551,
            false,
            TeasersLambda209
    ) as Function2<Composer, Int, Unit>
    internal val lambda_42: Function2<Composer, Int, Unit> = composableLambdaInstance(
            614249609,
            false,
            TeasersLambda210
    ) as Function2<Composer, Int, Unit>
    internal val lambda_43: Function2<Composer, Int, Unit> = composableLambdaInstance(
            315680561,
            false,
            TeasersLambda211
    ) as Function2<Composer, Int, Unit>
    internal val lambda_44: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -249440540,
            false,
            TeasersLambda212
    ) as Function2<Composer, Int, Unit>
    internal val lambda_45: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1115537569,
            false,
            TeasersLambda213
    ) as Function2<Composer, Int, Unit>
    internal val lambda_46: Function2<Composer, Int, Unit> = composableLambdaInstance(
            665647147,
            false,
            TeasersLambda214
    ) as Function2<Composer, Int, Unit>
    internal val lambda_47: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1567619014,
            false,
            TeasersLambda215
    ) as Function2<Composer, Int, Unit>
    internal val lambda_48: Function2<Composer, Int, Unit> = composableLambdaInstance(
            201321312,
            false,
            TeasersLambda216
    ) as Function2<Composer, Int, Unit>
    internal val lambda_49: Function2<Composer, Int, Unit> = composableLambdaInstance(
            416560064,
            false,
            TeasersLambda217
    ) as Function2<Composer, Int, Unit>
    /**
     * This entry is built after lambda_1 to lambda_49 because fields are created in declaration
     * order, even though its block number, 219, is larger than most of theirs. The order does not
     * change any result, since no field reads another.
     */
    internal val lambda_50: Function2<Composer, Int, Unit> = composableLambdaInstance(
            976740968,
            false,
            TeasersLambda219
    ) as Function2<Composer, Int, Unit>
    internal val lambda_51: Function2<Composer, Int, Unit> = composableLambdaInstance(
            474574491,
            false,
            TeasersLambda220
    ) as Function2<Composer, Int, Unit>
    internal val lambda_52: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -9634284,
            false,
            TeasersLambda221
    ) as Function2<Composer, Int, Unit>
    internal val lambda_53: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1152996163,
            false,
            TeasersLambda222
    ) as Function2<Composer, Int, Unit>
    internal val lambda_54: Function2<Composer, Int, Unit> = composableLambdaInstance(
            432231889,
            false,
            TeasersLambda223
    ) as Function2<Composer, Int, Unit>
    internal val lambda_55: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1671298709,
            false,
            TeasersLambda224
    ) as Function2<Composer, Int, Unit>
    internal val lambda_56: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1545418293,
            false,
            TeasersLambda225
    ) as Function2<Composer, Int, Unit>
    internal val lambda_57: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1647597683,
            false,
            TeasersLambda226
    ) as Function2<Composer, Int, Unit>
    internal val lambda_58: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1056536410,
            false,
            TeasersLambda227
    ) as Function2<Composer, Int, Unit>
    internal val lambda_59: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1082646759,
            false,
            TeasersLambda228
    ) as Function2<Composer, Int, Unit>
    /**
     * Reading lambda_60 alone still creates all 272 wrappers if the object is not yet initialised,
     * because Kotlin object initialisation is all or nothing. After that, this read returns the
     * wrapper around TeasersLambda230 with no further work.
     */
    internal val lambda_60: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -189084424,
            false,
            TeasersLambda230
    ) as Function2<Composer, Int, Unit>
    internal val lambda_61: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -416480620,
            false,
            TeasersLambda231
    ) as Function2<Composer, Int, Unit>
    internal val lambda_62: Function2<Composer, Int, Unit> = composableLambdaInstance(
            2092419795,
            false,
            TeasersLambda232
    ) as Function2<Composer, Int, Unit>
    internal val lambda_63: Function2<Composer, Int, Unit> = composableLambdaInstance(
            620747133,
            false,
            TeasersLambda233
    ) as Function2<Composer, Int, Unit>
    internal val lambda_64: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1668417388,
            false,
            TeasersLambda234
    ) as Function2<Composer, Int, Unit>
    internal val lambda_65: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1370531191,
            false,
            TeasersLambda235
    ) as Function2<Composer, Int, Unit>
    internal val lambda_66: Function2<Composer, Int, Unit> = composableLambdaInstance(
            944259122,
            false,
            TeasersLambda236
    ) as Function2<Composer, Int, Unit>
    internal val lambda_67: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1580806358,
            false,
            TeasersLambda237
    ) as Function2<Composer, Int, Unit>
    internal val lambda_68: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -300878677,
            false,
            TeasersLambda238
    ) as Function2<Composer, Int, Unit>
    internal val lambda_69: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -477864889,
            false,
            TeasersLambda239
    ) as Function2<Composer, Int, Unit>
    /**
     * The field is a val inside an object that is built once, so -2075039628 stays paired with
     * TeasersLambda241 for as long as the class stays loaded. 241 is lambda_7's 240 plus one.
     */
    internal val lambda_70: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -2075039628,
            false,
            TeasersLambda241
    ) as Function2<Composer, Int, Unit>
    internal val lambda_71: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -481234197,
            false,
            TeasersLambda242
    ) as Function2<Composer, Int, Unit>
    internal val lambda_72: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1001542437,
            false,
            TeasersLambda243
    ) as Function2<Composer, Int, Unit>
    internal val lambda_73: Function2<Composer, Int, Unit> = composableLambdaInstance(
            128961271,
            false,
            TeasersLambda244
    ) as Function2<Composer, Int, Unit>
    internal val lambda_74: Function2<Composer, Int, Unit> = composableLambdaInstance(
            83628330,
            false,
            TeasersLambda245
    ) as Function2<Composer, Int, Unit>
    internal val lambda_75: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -177121037,
            false,
            TeasersLambda246
    ) as Function2<Composer, Int, Unit>
    internal val lambda_76: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -2143371154,
            false,
            TeasersLambda247
    ) as Function2<Composer, Int, Unit>
    internal val lambda_77: Function2<Composer, Int, Unit> = composableLambdaInstance(
            96893272,
            false,
            TeasersLambda248
    ) as Function2<Composer, Int, Unit>
    internal val lambda_78: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1987301965,
            false,
            TeasersLambda249
    ) as Function2<Composer, Int, Unit>
    internal val lambda_79: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1619074959,
            false,
            TeasersLambda250
    ) as Function2<Composer, Int, Unit>
    /**
     * lambda_80 takes 252, right after lambda_8 at 251. Like the other two-digit names from 30
     * upward, it has no three-digit followers, so lambda_81 to lambda_89 take 253 to 261 without
     * gaps.
     */
    internal val lambda_80: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1257322273,
            false,
            TeasersLambda252
    ) as Function2<Composer, Int, Unit>
    internal val lambda_81: Function2<Composer, Int, Unit> = composableLambdaInstance(
            273825474,
            false,
            TeasersLambda253
    ) as Function2<Composer, Int, Unit>
    internal val lambda_82: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1250688658,
            false,
            TeasersLambda254
    ) as Function2<Composer, Int, Unit>
    internal val lambda_83: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1742306140,
            false,
            TeasersLambda255
    ) as Function2<Composer, Int, Unit>
    internal val lambda_84: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1543419518,
            false,
            TeasersLambda256
    ) as Function2<Composer, Int, Unit>
    internal val lambda_85: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -980384826,
            false,
            TeasersLambda257
    ) as Function2<Composer, Int, Unit>
    internal val lambda_86: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1699670302,
            false,
            TeasersLambda258
    ) as Function2<Composer, Int, Unit>
    internal val lambda_87: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1269360587,
            false,
            TeasersLambda259
    ) as Function2<Composer, Int, Unit>
    internal val lambda_88: Function2<Composer, Int, Unit> = composableLambdaInstance(
            807880980,
            false,
            TeasersLambda260
    ) as Function2<Composer, Int, Unit>
    internal val lambda_89: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1205708288,
            false,
            TeasersLambda261
    ) as Function2<Composer, Int, Unit>
    /**
     * lambda_90 is the first name after lambda_9 in string order and takes 263. The nine names
     * after it, up to lambda_99, take 264 to 272 in unbroken order.
     */
    internal val lambda_90: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1505224113,
            false,
            TeasersLambda263
    ) as Function2<Composer, Int, Unit>
    internal val lambda_91: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -160582487,
            false,
            TeasersLambda264
    ) as Function2<Composer, Int, Unit>
    internal val lambda_92: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -161912349,
            false,
            TeasersLambda265
    ) as Function2<Composer, Int, Unit>
    internal val lambda_93: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1868517760,
            false,
            TeasersLambda266
    ) as Function2<Composer, Int, Unit>
    internal val lambda_94: Function2<Composer, Int, Unit> = composableLambdaInstance(
            2032893886,
            false,
            TeasersLambda267
    ) as Function2<Composer, Int, Unit>
    internal val lambda_95: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1668596206,
            false,
            TeasersLambda268
    ) as Function2<Composer, Int, Unit>
    internal val lambda_96: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1730727887,
            false,
            TeasersLambda269
    ) as Function2<Composer, Int, Unit>
    internal val lambda_97: Function2<Composer, Int, Unit> = composableLambdaInstance(
            789616402,
            false,
            TeasersLambda270
    ) as Function2<Composer, Int, Unit>
    internal val lambda_98: Function2<Composer, Int, Unit> = composableLambdaInstance(
            2067175010,
            false,
            TeasersLambda271
    ) as Function2<Composer, Int, Unit>
    /**
     * lambda_99 is the greatest name as a string, ahead even of lambda_272, so it wraps the
     * highest suffix, TeasersLambda272.
     */
    internal val lambda_99: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1795351832,
            false,
            TeasersLambda272
    ) as Function2<Composer, Int, Unit>
    /**
     * lambda_100 is the third name in string order, after lambda_1 and lambda_10, which gives
     * TeasersLambda3. The names lambda_101 to lambda_109 then take 4 to 12 in step.
     */
    internal val lambda_100: Function2<Composer, Int, Unit> = composableLambdaInstance(
            696906472,
            false,
            TeasersLambda3
    ) as Function2<Composer, Int, Unit>
    internal val lambda_101: Function2<Composer, Int, Unit> = composableLambdaInstance(
            58860057,
            false,
            TeasersLambda4
    ) as Function2<Composer, Int, Unit>
    internal val lambda_102: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1150721863,
            false,
            TeasersLambda5
    ) as Function2<Composer, Int, Unit>
    internal val lambda_103: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -575477168,
            false,
            TeasersLambda6
    ) as Function2<Composer, Int, Unit>
    internal val lambda_104: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1581873252,
            false,
            TeasersLambda7
    ) as Function2<Composer, Int, Unit>
    internal val lambda_105: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1705547057,
            false,
            TeasersLambda8
    ) as Function2<Composer, Int, Unit>
    internal val lambda_106: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -405033172,
            false,
            TeasersLambda9
    ) as Function2<Composer, Int, Unit>
    internal val lambda_107: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1524082148,
            false,
            TeasersLambda10
    ) as Function2<Composer, Int, Unit>
    internal val lambda_108: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -290213930,
            false,
            TeasersLambda11
    ) as Function2<Composer, Int, Unit>
    internal val lambda_109: Function2<Composer, Int, Unit> = composableLambdaInstance(
            166159660,
            false,
            TeasersLambda12
    ) as Function2<Composer, Int, Unit>
    /**
     * lambda_110 takes 14, skipping 13 because lambda_11 sorts between lambda_109 and lambda_110
     * and already holds 13.
     */
    internal val lambda_110: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1646587487,
            false,
            TeasersLambda14
    ) as Function2<Composer, Int, Unit>
    internal val lambda_111: Function2<Composer, Int, Unit> = composableLambdaInstance(
            2055827746,
            false,
            TeasersLambda15
    ) as Function2<Composer, Int, Unit>
    internal val lambda_112: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1332707480,
            false,
            TeasersLambda16
    ) as Function2<Composer, Int, Unit>
    internal val lambda_113: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1056763684,
            false,
            TeasersLambda17
    ) as Function2<Composer, Int, Unit>
    internal val lambda_114: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1759139137,
            false,
            TeasersLambda18
    ) as Function2<Composer, Int, Unit>
    internal val lambda_115: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1382993910,
            false,
            TeasersLambda19
    ) as Function2<Composer, Int, Unit>
    internal val lambda_116: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1461628990,
            false,
            TeasersLambda20
    ) as Function2<Composer, Int, Unit>
    internal val lambda_117: Function2<Composer, Int, Unit> = composableLambdaInstance(
            183184876,
            false,
            TeasersLambda21
    ) as Function2<Composer, Int, Unit>
    internal val lambda_118: Function2<Composer, Int, Unit> = composableLambdaInstance(
            2141844811,
            false,
            TeasersLambda22
    ) as Function2<Composer, Int, Unit>
    internal val lambda_119: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1716612449,
            false,
            TeasersLambda23
    ) as Function2<Composer, Int, Unit>
    /**
     * For any field lambda_1tu, with tens digit t and units digit u, the block number is 3 + 11 ×
     * t + u. Here t = 2 and u = 0, giving 25. The 3 covers lambda_1, lambda_10 and the slot for
     * lambda_1t itself.
     */
    internal val lambda_120: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -555360480,
            false,
            TeasersLambda25
    ) as Function2<Composer, Int, Unit>
    internal val lambda_121: Function2<Composer, Int, Unit> = composableLambdaInstance(
            742490844,
            false,
            TeasersLambda26
    ) as Function2<Composer, Int, Unit>
    internal val lambda_122: Function2<Composer, Int, Unit> = composableLambdaInstance(
            273286350,
            false,
            TeasersLambda27
    ) as Function2<Composer, Int, Unit>
    internal val lambda_123: Function2<Composer, Int, Unit> = composableLambdaInstance(
            883464335,
            false,
            TeasersLambda28
    ) as Function2<Composer, Int, Unit>
    internal val lambda_124: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1915903672,
            false,
            TeasersLambda29
    ) as Function2<Composer, Int, Unit>
    internal val lambda_125: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1430262419,
            false,
            TeasersLambda30
    ) as Function2<Composer, Int, Unit>
    internal val lambda_126: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1905994353,
            false,
            TeasersLambda31
    ) as Function2<Composer, Int, Unit>
    internal val lambda_127: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1378753197,
            false,
            TeasersLambda32
    ) as Function2<Composer, Int, Unit>
    internal val lambda_128: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -367314345,
            false,
            TeasersLambda33
    ) as Function2<Composer, Int, Unit>
    internal val lambda_129: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -343330982,
            false,
            TeasersLambda34
    ) as Function2<Composer, Int, Unit>
    /**
     * The same rule gives lambda_130 the number 3 + 33 + 0 = 36, one past lambda_13 at 35.
     */
    internal val lambda_130: Function2<Composer, Int, Unit> = composableLambdaInstance(
            428655093,
            false,
            TeasersLambda36
    ) as Function2<Composer, Int, Unit>
    internal val lambda_131: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1410090726,
            false,
            TeasersLambda37
    ) as Function2<Composer, Int, Unit>
    internal val lambda_132: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1544878405,
            false,
            TeasersLambda38
    ) as Function2<Composer, Int, Unit>
    internal val lambda_133: Function2<Composer, Int, Unit> = composableLambdaInstance(
            414714196,
            false,
            TeasersLambda39
    ) as Function2<Composer, Int, Unit>
    internal val lambda_134: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -935838924,
            false,
            TeasersLambda40
    ) as Function2<Composer, Int, Unit>
    internal val lambda_135: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1151733743,
            false,
            TeasersLambda41
    ) as Function2<Composer, Int, Unit>
    internal val lambda_136: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1026748111,
            false,
            TeasersLambda42
    ) as Function2<Composer, Int, Unit>
    internal val lambda_137: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1906359865,
            false,
            TeasersLambda43
    ) as Function2<Composer, Int, Unit>
    internal val lambda_138: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -979631584,
            false,
            TeasersLambda44
    ) as Function2<Composer, Int, Unit>
    internal val lambda_139: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1489007687,
            false,
            TeasersLambda45
    ) as Function2<Composer, Int, Unit>
    /**
     * lambda_140 applies the rule with t = 4: 3 + 44 + 0 = 47, just after lambda_14 at 46.
     */
    internal val lambda_140: Function2<Composer, Int, Unit> = composableLambdaInstance(
            754919306,
            false,
            TeasersLambda47
    ) as Function2<Composer, Int, Unit>
    internal val lambda_141: Function2<Composer, Int, Unit> = composableLambdaInstance(
            378779424,
            false,
            TeasersLambda48
    ) as Function2<Composer, Int, Unit>
    internal val lambda_142: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -2126371168,
            false,
            TeasersLambda49
    ) as Function2<Composer, Int, Unit>
    internal val lambda_143: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -2100216128,
            false,
            TeasersLambda50
    ) as Function2<Composer, Int, Unit>
    internal val lambda_144: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -118285867,
            false,
            TeasersLambda51
    ) as Function2<Composer, Int, Unit>
    internal val lambda_145: Function2<Composer, Int, Unit> = composableLambdaInstance(
            955276658,
            false,
            TeasersLambda52
    ) as Function2<Composer, Int, Unit>
    internal val lambda_146: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1983445788,
            false,
            TeasersLambda53
    ) as Function2<Composer, Int, Unit>
    internal val lambda_147: Function2<Composer, Int, Unit> = composableLambdaInstance(
            326040225,
            false,
            TeasersLambda54
    ) as Function2<Composer, Int, Unit>
    internal val lambda_148: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1276631263,
            false,
            TeasersLambda55
    ) as Function2<Composer, Int, Unit>
    internal val lambda_149: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1991425799,
            false,
            TeasersLambda56
    ) as Function2<Composer, Int, Unit>
    /**
     * Invoking this field with a Composer and an Int makes the wrapper start a restart group under
     * its key and then run the wrapped block, so whatever the block emits lands inside that group.
     * The block is TeasersLambda58: 3 + 55 + 0.
     */
    internal val lambda_150: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1716198497,
            false,
            TeasersLambda58
    ) as Function2<Composer, Int, Unit>
    internal val lambda_151: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -268274175,
            false,
            TeasersLambda59
    ) as Function2<Composer, Int, Unit>
    internal val lambda_152: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1221409293,
            false,
            TeasersLambda60
    ) as Function2<Composer, Int, Unit>
    internal val lambda_153: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1636111688,
            false,
            TeasersLambda61
    ) as Function2<Composer, Int, Unit>
    internal val lambda_154: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1779921442,
            false,
            TeasersLambda62
    ) as Function2<Composer, Int, Unit>
    internal val lambda_155: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1027789448,
            false,
            TeasersLambda63
    ) as Function2<Composer, Int, Unit>
    internal val lambda_156: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -2144930116,
            false,
            TeasersLambda64
    ) as Function2<Composer, Int, Unit>
    internal val lambda_157: Function2<Composer, Int, Unit> = composableLambdaInstance(
            611912662,
            false,
            TeasersLambda65
    ) as Function2<Composer, Int, Unit>
    internal val lambda_158: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -364999461,
            false,
            TeasersLambda66
    ) as Function2<Composer, Int, Unit>
    internal val lambda_159: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1203256208,
            false,
            TeasersLambda67
    ) as Function2<Composer, Int, Unit>
    /**
     * lambda_160 gives 3 + 66 + 0 = 69. lambda_16 holds 68, and lambda_161 to lambda_169 fill 70
     * to 78.
     */
    internal val lambda_160: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -743536081,
            false,
            TeasersLambda69
    ) as Function2<Composer, Int, Unit>
    internal val lambda_161: Function2<Composer, Int, Unit> = composableLambdaInstance(
            232973614,
            false,
            TeasersLambda70
    ) as Function2<Composer, Int, Unit>
    internal val lambda_162: Function2<Composer, Int, Unit> = composableLambdaInstance(
            175085384,
            false,
            TeasersLambda71
    ) as Function2<Composer, Int, Unit>
    internal val lambda_163: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -595494437,
            false,
            TeasersLambda72
    ) as Function2<Composer, Int, Unit>
    internal val lambda_164: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -2080043381,
            false,
            TeasersLambda73
    ) as Function2<Composer, Int, Unit>
    internal val lambda_165: Function2<Composer, Int, Unit> = composableLambdaInstance(
            812490203,
            false,
            TeasersLambda74
    ) as Function2<Composer, Int, Unit>
    internal val lambda_166: Function2<Composer, Int, Unit> = composableLambdaInstance(
            97898268,
            false,
            TeasersLambda75
    ) as Function2<Composer, Int, Unit>
    internal val lambda_167: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -71334270,
            false,
            TeasersLambda76
    ) as Function2<Composer, Int, Unit>
    internal val lambda_168: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1386650676,
            false,
            TeasersLambda77
    ) as Function2<Composer, Int, Unit>
    internal val lambda_169: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1505882908,
            false,
            TeasersLambda78
    ) as Function2<Composer, Int, Unit>
    /**
     * All readers share this one instance, so the block passed here decides what every reader of
     * lambda_170 draws. Its number, 80, is 3 + 77 + 0.
     */
    internal val lambda_170: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -538551803,
            false,
            TeasersLambda80
    ) as Function2<Composer, Int, Unit>
    internal val lambda_171: Function2<Composer, Int, Unit> = composableLambdaInstance(
            2081403163,
            false,
            TeasersLambda81
    ) as Function2<Composer, Int, Unit>
    internal val lambda_172: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1945662902,
            false,
            TeasersLambda82
    ) as Function2<Composer, Int, Unit>
    internal val lambda_173: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1667489403,
            false,
            TeasersLambda83
    ) as Function2<Composer, Int, Unit>
    internal val lambda_174: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1060777242,
            false,
            TeasersLambda84
    ) as Function2<Composer, Int, Unit>
    internal val lambda_175: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1529517162,
            false,
            TeasersLambda85
    ) as Function2<Composer, Int, Unit>
    internal val lambda_176: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1729026922,
            false,
            TeasersLambda86
    ) as Function2<Composer, Int, Unit>
    internal val lambda_177: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -477782409,
            false,
            TeasersLambda87
    ) as Function2<Composer, Int, Unit>
    internal val lambda_178: Function2<Composer, Int, Unit> = composableLambdaInstance(
            414982715,
            false,
            TeasersLambda88
    ) as Function2<Composer, Int, Unit>
    internal val lambda_179: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1427221257,
            false,
            TeasersLambda89
    ) as Function2<Composer, Int, Unit>
    /**
     * lambda_180 gives 3 + 88 + 0 = 91. lambda_18 sits at 90, and lambda_19 follows the run at
     * 101.
     */
    internal val lambda_180: Function2<Composer, Int, Unit> = composableLambdaInstance(
            923607516,
            false,
            TeasersLambda91
    ) as Function2<Composer, Int, Unit>
    internal val lambda_181: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1389429519,
            false,
            TeasersLambda92
    ) as Function2<Composer, Int, Unit>
    internal val lambda_182: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1092279391,
            false,
            TeasersLambda93
    ) as Function2<Composer, Int, Unit>
    internal val lambda_183: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -775744548,
            false,
            TeasersLambda94
    ) as Function2<Composer, Int, Unit>
    internal val lambda_184: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -518400142,
            false,
            TeasersLambda95
    ) as Function2<Composer, Int, Unit>
    internal val lambda_185: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1365037519,
            false,
            TeasersLambda96
    ) as Function2<Composer, Int, Unit>
    internal val lambda_186: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1542995184,
            false,
            TeasersLambda97
    ) as Function2<Composer, Int, Unit>
    internal val lambda_187: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1294829357,
            false,
            TeasersLambda98
    ) as Function2<Composer, Int, Unit>
    internal val lambda_188: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -360916276,
            false,
            TeasersLambda99
    ) as Function2<Composer, Int, Unit>
    internal val lambda_189: Function2<Composer, Int, Unit> = composableLambdaInstance(
            266107057,
            false,
            TeasersLambda100
    ) as Function2<Composer, Int, Unit>
    /**
     * lambda_190 gives 3 + 99 + 0 = 102, the start of the last run of three-digit names beginning
     * with 1.
     */
    internal val lambda_190: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -618773728,
            false,
            TeasersLambda102
    ) as Function2<Composer, Int, Unit>
    internal val lambda_191: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -239615215,
            false,
            TeasersLambda103
    ) as Function2<Composer, Int, Unit>
    internal val lambda_192: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1947763767,
            false,
            TeasersLambda104
    ) as Function2<Composer, Int, Unit>
    internal val lambda_193: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1171869206,
            false,
            TeasersLambda105
    ) as Function2<Composer, Int, Unit>
    internal val lambda_194: Function2<Composer, Int, Unit> = composableLambdaInstance(
            2062443312,
            false,
            TeasersLambda106
    ) as Function2<Composer, Int, Unit>
    internal val lambda_195: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1543806528,
            false,
            TeasersLambda107
    ) as Function2<Composer, Int, Unit>
    internal val lambda_196: Function2<Composer, Int, Unit> = composableLambdaInstance(
            414570335,
            false,
            TeasersLambda108
    ) as Function2<Composer, Int, Unit>
    internal val lambda_197: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -922618499,
            false,
            TeasersLambda109
    ) as Function2<Composer, Int, Unit>
    internal val lambda_198: Function2<Composer, Int, Unit> = composableLambdaInstance(
            224009111,
            false,
            TeasersLambda110
    ) as Function2<Composer, Int, Unit>
    /**
     * lambda_199 closes the names that begin with 1 at 3 + 99 + 9 = 111. The next name in string
     * order is lambda_2 at 112.
     */
    internal val lambda_199: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1129904824,
            false,
            TeasersLambda111
    ) as Function2<Composer, Int, Unit>
    /**
     * For fields lambda_2tu the rule becomes 114 + 11 × t + u, since 112 names end at lambda_2 and
     * lambda_20 takes 113. Here t = 0 and u = 0, giving 114.
     */
    internal val lambda_200: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1596806803,
            false,
            TeasersLambda114
    ) as Function2<Composer, Int, Unit>
    internal val lambda_201: Function2<Composer, Int, Unit> = composableLambdaInstance(
            751368204,
            false,
            TeasersLambda115
    ) as Function2<Composer, Int, Unit>
    internal val lambda_202: Function2<Composer, Int, Unit> = composableLambdaInstance(
            241518010,
            false,
            TeasersLambda116
    ) as Function2<Composer, Int, Unit>
    internal val lambda_203: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1669989669,
            false,
            TeasersLambda117
    ) as Function2<Composer, Int, Unit>
    internal val lambda_204: Function2<Composer, Int, Unit> = composableLambdaInstance(
            162058881,
            false,
            TeasersLambda118
    ) as Function2<Composer, Int, Unit>
    internal val lambda_205: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1884846293,
            false,
            TeasersLambda119
    ) as Function2<Composer, Int, Unit>
    internal val lambda_206: Function2<Composer, Int, Unit> = composableLambdaInstance(
            720260481,
            false,
            TeasersLambda120
    ) as Function2<Composer, Int, Unit>
    internal val lambda_207: Function2<Composer, Int, Unit> = composableLambdaInstance(
            2107045891,
            false,
            TeasersLambda121
    ) as Function2<Composer, Int, Unit>
    internal val lambda_208: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -802041203,
            false,
            TeasersLambda122
    ) as Function2<Composer, Int, Unit>
    internal val lambda_209: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1538123406,
            false,
            TeasersLambda123
    ) as Function2<Composer, Int, Unit>
    /**
     * lambda_210 gives 114 + 11 + 0 = 125, one past lambda_21 at 124.
     */
    internal val lambda_210: Function2<Composer, Int, Unit> = composableLambdaInstance(
            980306517,
            false,
            TeasersLambda125
    ) as Function2<Composer, Int, Unit>
    internal val lambda_211: Function2<Composer, Int, Unit> = composableLambdaInstance(
            623717919,
            false,
            TeasersLambda126
    ) as Function2<Composer, Int, Unit>
    internal val lambda_212: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1901168069,
            false,
            TeasersLambda127
    ) as Function2<Composer, Int, Unit>
    internal val lambda_213: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1568305620,
            false,
            TeasersLambda128
    ) as Function2<Composer, Int, Unit>
    internal val lambda_214: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -521293102,
            false,
            TeasersLambda129
    ) as Function2<Composer, Int, Unit>
    internal val lambda_215: Function2<Composer, Int, Unit> = composableLambdaInstance(
            2114190200,
            false,
            TeasersLambda130
    ) as Function2<Composer, Int, Unit>
    internal val lambda_216: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1618287410,
            false,
            TeasersLambda131
    ) as Function2<Composer, Int, Unit>
    internal val lambda_217: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1001252380,
            false,
            TeasersLambda132
    ) as Function2<Composer, Int, Unit>
    internal val lambda_218: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1311698754,
            false,
            TeasersLambda133
    ) as Function2<Composer, Int, Unit>
    internal val lambda_219: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1480067904,
            false,
            TeasersLambda134
    ) as Function2<Composer, Int, Unit>
    /**
     * The wrapper passes the Composer and the Int it is called with on to the block. Its key and
     * tracked flag are fixed here when it is built, next to TeasersLambda136 (114 + 22 + 0).
     */
    internal val lambda_220: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1231784200,
            false,
            TeasersLambda136
    ) as Function2<Composer, Int, Unit>
    internal val lambda_221: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1933750039,
            false,
            TeasersLambda137
    ) as Function2<Composer, Int, Unit>
    internal val lambda_222: Function2<Composer, Int, Unit> = composableLambdaInstance(
            291006144,
            false,
            TeasersLambda138
    ) as Function2<Composer, Int, Unit>
    internal val lambda_223: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1112023212,
            false,
            TeasersLambda139
    ) as Function2<Composer, Int, Unit>
    internal val lambda_224: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1535302877,
            false,
            TeasersLambda140
    ) as Function2<Composer, Int, Unit>
    internal val lambda_225: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1787941050,
            false,
            TeasersLambda141
    ) as Function2<Composer, Int, Unit>
    internal val lambda_226: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1200732810,
            false,
            TeasersLambda142
    ) as Function2<Composer, Int, Unit>
    internal val lambda_227: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -687570418,
            false,
            TeasersLambda143
    ) as Function2<Composer, Int, Unit>
    internal val lambda_228: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -496263027,
            false,
            TeasersLambda144
    ) as Function2<Composer, Int, Unit>
    internal val lambda_229: Function2<Composer, Int, Unit> = composableLambdaInstance(
            283214577,
            false,
            TeasersLambda145
    ) as Function2<Composer, Int, Unit>
    /**
     * lambda_230 gives 114 + 33 + 0 = 147, after lambda_23 at 146.
     */
    internal val lambda_230: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1563144011,
            false,
            TeasersLambda147
    ) as Function2<Composer, Int, Unit>
    internal val lambda_231: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -363900068,
            false,
            TeasersLambda148
    ) as Function2<Composer, Int, Unit>
    internal val lambda_232: Function2<Composer, Int, Unit> = composableLambdaInstance(
            489185838,
            false,
            TeasersLambda149
    ) as Function2<Composer, Int, Unit>
    internal val lambda_233: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1449852353,
            false,
            TeasersLambda150
    ) as Function2<Composer, Int, Unit>
    internal val lambda_234: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -77130478,
            false,
            TeasersLambda151
    ) as Function2<Composer, Int, Unit>
    internal val lambda_235: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -645311019,
            false,
            TeasersLambda152
    ) as Function2<Composer, Int, Unit>
    internal val lambda_236: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -395836881,
            false,
            TeasersLambda153
    ) as Function2<Composer, Int, Unit>
    internal val lambda_237: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1002251851,
            false,
            TeasersLambda154
    ) as Function2<Composer, Int, Unit>
    internal val lambda_238: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1704147403,
            false,
            TeasersLambda155
    ) as Function2<Composer, Int, Unit>
    internal val lambda_239: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1094826376,
            false,
            TeasersLambda156
    ) as Function2<Composer, Int, Unit>
    /**
     * Every field has the same Function2 type, so a caller can use any entry in the same way. The
     * content drawn depends on the block, here TeasersLambda158 (114 + 44 + 0), not on the field
     * name.
     */
    internal val lambda_240: Function2<Composer, Int, Unit> = composableLambdaInstance(
            623514151,
            false,
            TeasersLambda158
    ) as Function2<Composer, Int, Unit>
    internal val lambda_241: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -218124895,
            false,
            TeasersLambda159
    ) as Function2<Composer, Int, Unit>
    internal val lambda_242: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -823135379,
            false,
            TeasersLambda160
    ) as Function2<Composer, Int, Unit>
    internal val lambda_243: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1463633782,
            false,
            TeasersLambda161
    ) as Function2<Composer, Int, Unit>
    internal val lambda_244: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -179815661,
            false,
            TeasersLambda162
    ) as Function2<Composer, Int, Unit>
    internal val lambda_245: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1983507773,
            false,
            TeasersLambda163
    ) as Function2<Composer, Int, Unit>
    internal val lambda_246: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1424115019,
            false,
            TeasersLambda164
    ) as Function2<Composer, Int, Unit>
    internal val lambda_247: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1597294246,
            false,
            TeasersLambda165
    ) as Function2<Composer, Int, Unit>
    internal val lambda_248: Function2<Composer, Int, Unit> = composableLambdaInstance(
            408351249,
            false,
            TeasersLambda166
    ) as Function2<Composer, Int, Unit>
    internal val lambda_249: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1027168274,
            false,
            TeasersLambda167
    ) as Function2<Composer, Int, Unit>
    /**
     * lambda_250 gives 114 + 55 + 0 = 169, one past lambda_25 at 168.
     */
    internal val lambda_250: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1832279499,
            false,
            TeasersLambda169
    ) as Function2<Composer, Int, Unit>
    internal val lambda_251: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -811158199,
            false,
            TeasersLambda170
    ) as Function2<Composer, Int, Unit>
    internal val lambda_252: Function2<Composer, Int, Unit> = composableLambdaInstance(
            973554702,
            false,
            TeasersLambda171
    ) as Function2<Composer, Int, Unit>
    internal val lambda_253: Function2<Composer, Int, Unit> = composableLambdaInstance(
            207923886,
            false,
            TeasersLambda172
    ) as Function2<Composer, Int, Unit>
    internal val lambda_254: Function2<Composer, Int, Unit> = composableLambdaInstance(
            651535309,
            false,
            TeasersLambda173
    ) as Function2<Composer, Int, Unit>
    internal val lambda_255: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1991902389,
            false,
            TeasersLambda174
    ) as Function2<Composer, Int, Unit>
    internal val lambda_256: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1548290966,
            false,
            TeasersLambda175
    ) as Function2<Composer, Int, Unit>
    internal val lambda_257: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1991746218,
            false,
            TeasersLambda176
    ) as Function2<Composer, Int, Unit>
    internal val lambda_258: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -379938540,
            false,
            TeasersLambda177
    ) as Function2<Composer, Int, Unit>
    internal val lambda_259: Function2<Composer, Int, Unit> = composableLambdaInstance(
            63672883,
            false,
            TeasersLambda178
    ) as Function2<Composer, Int, Unit>
    /**
     * lambda_260 gives 114 + 66 + 0 = 180, after lambda_26 at 179.
     */
    internal val lambda_260: Function2<Composer, Int, Unit> = composableLambdaInstance(
            507284306,
            false,
            TeasersLambda180
    ) as Function2<Composer, Int, Unit>
    internal val lambda_261: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -217300526,
            false,
            TeasersLambda181
    ) as Function2<Composer, Int, Unit>
    internal val lambda_262: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1394507152,
            false,
            TeasersLambda182
    ) as Function2<Composer, Int, Unit>
    internal val lambda_263: Function2<Composer, Int, Unit> = composableLambdaInstance(
            669922320,
            false,
            TeasersLambda183
    ) as Function2<Composer, Int, Unit>
    internal val lambda_264: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -54662512,
            false,
            TeasersLambda184
    ) as Function2<Composer, Int, Unit>
    internal val lambda_265: Function2<Composer, Int, Unit> = composableLambdaInstance(
            388948911,
            false,
            TeasersLambda185
    ) as Function2<Composer, Int, Unit>
    internal val lambda_266: Function2<Composer, Int, Unit> = composableLambdaInstance(
            832560334,
            false,
            TeasersLambda186
    ) as Function2<Composer, Int, Unit>
    internal val lambda_267: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1242594761,
            false,
            TeasersLambda187
    ) as Function2<Composer, Int, Unit>
    internal val lambda_268: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1849278825,
            false,
            TeasersLambda188
    ) as Function2<Composer, Int, Unit>
    /**
     * lambda_269 gives 114 + 66 + 9 = 189. The next name in string order is lambda_27, which holds
     * 190.
     */
    internal val lambda_269: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1947669062,
            false,
            TeasersLambda189
    ) as Function2<Composer, Int, Unit>
    /**
     * lambda_270 gives 114 + 77 + 0 = 191, just after lambda_27 at 190.
     */
    internal val lambda_270: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -2063091729,
            false,
            TeasersLambda191
    ) as Function2<Composer, Int, Unit>
    /**
     * lambda_271 takes 192. Only lambda_272 remains before lambda_28 at 194.
     */
    internal val lambda_271: Function2<Composer, Int, Unit> = composableLambdaInstance(
            69559920,
            false,
            TeasersLambda192
    ) as Function2<Composer, Int, Unit>
    /**
     * The last field declared wraps TeasersLambda193, not the highest suffix. lambda_272 ranks
     * 193rd as a string, and like every other entry it is created during the single object
     * initialisation.
     */
    internal val lambda_272: Function2<Composer, Int, Unit> = composableLambdaInstance(
            138962641,
            false,
            TeasersLambda193
    ) as Function2<Composer, Int, Unit>
}

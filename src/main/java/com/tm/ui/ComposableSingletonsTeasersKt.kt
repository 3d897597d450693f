/*
 * Holds 176 prebuilt composable lambdas that code in this module can pass or invoke as content
 * without building a new lambda object on each composition. Each field wraps one block reference
 * with composableLambdaInstance, which gives it a fixed integer group key and the untracked flag,
 * and exposes it as a Function2 that takes a Composer and an Int. The fields share no mutable
 * state: all of them are created together, once, when the object is first touched, and after that
 * they are only read. Callers must invoke a lambda inside a composition and pass the active
 * Composer, because each call opens a group under that field's key.
 */
package com.tm.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Every initializer below ends in a cast from the runtime's composable-lambda type to a generic
 * function type. At run time only the raw Function2 interface is checked. The Composer, Int and
 * Unit type arguments are erased and go unchecked, and the suppression hides that warning for the
 * whole object instead of field by field.
 */
@Suppress("UNCHECKED_CAST")
internal object ComposableSingletonsTeasersKt {
  /**
   * All fields follow the same shape: a group key, false for the tracked flag, and a block
   * reference, passed to composableLambdaInstance. The result is cast to the two-argument function
   * form. The fields are internal, so only this module can read them. Being val, they cannot be
   * reassigned, so pointing a field at a different block means editing its initializer here.
   */
  internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(-374405225, false, ComposableSingletonsTeasersKt1) as Function2<Composer, Int, Unit>

  /**
   * The block suffix is not the field's number. Here lambda_2 wraps
   * ComposableSingletonsTeasersKt89. Across the whole object, a block's suffix equals the field's
   * position when the field names are sorted as text: lambda_1, lambda_10, lambda_100 …
   * lambda_109, lambda_11, and so on. Sorted that way, lambda_2 falls in position 89. Look a block
   * up by the reference written in its initializer, never by the field index.
   */
  internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(13247966, false, ComposableSingletonsTeasersKt89) as Function2<Composer, Int, Unit>

  /**
   * Passing false creates an untracked lambda. The runtime does not record the scopes that invoke
   * it so that it can invalidate them later. That holds here because this object never calls
   * update on any field, so the block a field wraps stays the same for the field's whole life.
   */
  internal val lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(708539271, false, ComposableSingletonsTeasersKt100) as Function2<Composer, Int, Unit>

  /**
   * The cast picks the (Composer, Int) invocation form of the wrapper. A caller passes the
   * Composer it is composing with and the Int change-flags value that composable calls carry. The
   * Unit result means the lambda emits UI through the composer instead of returning a value.
   */
  internal val lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(-1751604956, false, ComposableSingletonsTeasersKt111) as Function2<Composer, Int, Unit>

  /**
   * A Kotlin object's fields are initialized in declaration order the first time any member of the
   * object is accessed, and the JVM runs that class initialization once, under its class-init
   * lock. Reading lambda_17 alone therefore builds all 176 wrappers. If any initializer throws,
   * the object fails to initialize and every later access to any field fails as well, not only
   * access to the faulty one.
   */
  internal val lambda_5: Function2<Composer, Int, Unit> = composableLambdaInstance(2035896822, false, ComposableSingletonsTeasersKt122) as Function2<Composer, Int, Unit>

  /**
   * The integer argument is the group key the runtime starts when this lambda is invoked. Changing
   * a field's key makes the runtime treat its content as a different group at each call site on
   * the next composition. Any state remembered inside it is then dropped, not carried over.
   */
  internal val lambda_6: Function2<Composer, Int, Unit> = composableLambdaInstance(-92957569, false, ComposableSingletonsTeasersKt133) as Function2<Composer, Int, Unit>

  /**
   * composableLambdaInstance builds the wrapper directly, without remembering it in a composition.
   * That is what lets a static object own it. The same instance is then shared by every call site
   * and every composition that reads this field.
   */
  internal val lambda_7: Function2<Composer, Int, Unit> = composableLambdaInstance(119949738, false, ComposableSingletonsTeasersKt144) as Function2<Composer, Int, Unit>

  /**
   * Because each wrapper is shared, anything a block keeps must live in the composition it is
   * invoked in, through the Composer it receives. It cannot live in the wrapper, or one call site
   * would see another's values.
   */
  internal val lambda_8: Function2<Composer, Int, Unit> = composableLambdaInstance(1599572932, false, ComposableSingletonsTeasersKt155) as Function2<Composer, Int, Unit>

  internal val lambda_9: Function2<Composer, Int, Unit> = composableLambdaInstance(58854510, false, ComposableSingletonsTeasersKt166) as Function2<Composer, Int, Unit>

  /**
   * lambda_10 wraps ComposableSingletonsTeasersKt2. In text order lambda_10 comes second, right
   * after lambda_1 and before lambda_100. This is the smallest example of the sorted-name rule
   * described at lambda_2.
   */
  internal val lambda_10: Function2<Composer, Int, Unit> = composableLambdaInstance(313830969, false, ComposableSingletonsTeasersKt2) as Function2<Composer, Int, Unit>

  internal val lambda_11: Function2<Composer, Int, Unit> = composableLambdaInstance(139518197, false, ComposableSingletonsTeasersKt13) as Function2<Composer, Int, Unit>

  internal val lambda_12: Function2<Composer, Int, Unit> = composableLambdaInstance(1277996018, false, ComposableSingletonsTeasersKt24) as Function2<Composer, Int, Unit>

  internal val lambda_13: Function2<Composer, Int, Unit> = composableLambdaInstance(-307544092, false, ComposableSingletonsTeasersKt35) as Function2<Composer, Int, Unit>

  /**
   * From here on each initializer is split over two lines. This is formatting only: the arguments
   * and the cast are the same as in the single-line fields above.
   */
  internal val lambda_14: Function2<Composer, Int, Unit> = composableLambdaInstance(-2124437355, false,
      ComposableSingletonsTeasersKt46) as Function2<Composer, Int, Unit>

  internal val lambda_15: Function2<Composer, Int, Unit> = composableLambdaInstance(-1610564141, false,
      ComposableSingletonsTeasersKt57) as Function2<Composer, Int, Unit>

  internal val lambda_16: Function2<Composer, Int, Unit> = composableLambdaInstance(-169751615, false,
      ComposableSingletonsTeasersKt68) as Function2<Composer, Int, Unit>

  /**
   * lambda_17 is the first field whose block comes from the TeasersLambda family instead of
   * ComposableSingletonsTeasersKt. The sorted-name rule still holds across the two families. In
   * text order lambda_17 falls in position 79, after lambda_16 at 68 and lambda_160 through
   * lambda_169 at 69 to 78, so it wraps TeasersLambda79.
   */
  internal val lambda_17: Function2<Composer, Int, Unit> = composableLambdaInstance(903485436, false,
      TeasersLambda79) as Function2<Composer, Int, Unit>

  /**
   * lambda_18 and lambda_19 wrap suffixes 87 and 88. lambda_170 through lambda_176 sort between
   * lambda_17 and lambda_18 and take positions 80 to 86, which is why the suffix jumps from 79 to
   * 87 here.
   */
  internal val lambda_18: Function2<Composer, Int, Unit> = composableLambdaInstance(1282471861, false,
      ComposableSingletonsTeasersKt87) as Function2<Composer, Int, Unit>

  internal val lambda_19: Function2<Composer, Int, Unit> = composableLambdaInstance(-1899808423, false,
      ComposableSingletonsTeasersKt88) as Function2<Composer, Int, Unit>

  internal val lambda_20: Function2<Composer, Int, Unit> = composableLambdaInstance(-2058938163, false,
      ComposableSingletonsTeasersKt90) as Function2<Composer, Int, Unit>

  internal val lambda_21: Function2<Composer, Int, Unit> = composableLambdaInstance(-1932283287, false,
      ComposableSingletonsTeasersKt91) as Function2<Composer, Int, Unit>

  internal val lambda_22: Function2<Composer, Int, Unit> = composableLambdaInstance(-1331570720, false,
      ComposableSingletonsTeasersKt92) as Function2<Composer, Int, Unit>

  internal val lambda_23: Function2<Composer, Int, Unit> = composableLambdaInstance(-1248955346, false,
      ComposableSingletonsTeasersKt93) as Function2<Composer, Int, Unit>

  internal val lambda_24: Function2<Composer, Int, Unit> = composableLambdaInstance(1919630064, false,
      ComposableSingletonsTeasersKt94) as Function2<Composer, Int, Unit>

  internal val lambda_25: Function2<Composer, Int, Unit> = composableLambdaInstance(-634966351, false,
      ComposableSingletonsTeasersKt95) as Function2<Composer, Int, Unit>

  internal val lambda_26: Function2<Composer, Int, Unit> = composableLambdaInstance(-660580033, false,
      ComposableSingletonsTeasersKt96) as Function2<Composer, Int, Unit>

  internal val lambda_27: Function2<Composer, Int, Unit> = composableLambdaInstance(-1931725809, false,
      ComposableSingletonsTeasersKt97) as Function2<Composer, Int, Unit>

  internal val lambda_28: Function2<Composer, Int, Unit> = composableLambdaInstance(715414603, false,
      ComposableSingletonsTeasersKt98) as Function2<Composer, Int, Unit>

  internal val lambda_29: Function2<Composer, Int, Unit> = composableLambdaInstance(729412309, false,
      ComposableSingletonsTeasersKt99) as Function2<Composer, Int, Unit>

  internal val lambda_30: Function2<Composer, Int, Unit> = composableLambdaInstance(1284013744, false,
      ComposableSingletonsTeasersKt101) as Function2<Composer, Int, Unit>

  internal val lambda_31: Function2<Composer, Int, Unit> = composableLambdaInstance(-650956315, false,
      ComposableSingletonsTeasersKt102) as Function2<Composer, Int, Unit>

  /**
   * Field numbers from lambda_20 to lambda_99 map one-to-one onto suffixes 90 to 176, skipping
   * each value already used by a single-digit name. For example, lambda_29 wraps 99, lambda_30
   * wraps 101, since lambda_3 holds 100, and lambda_32 wraps 103.
   */
  internal val lambda_32: Function2<Composer, Int, Unit> = composableLambdaInstance(2104761215, false,
      ComposableSingletonsTeasersKt103) as Function2<Composer, Int, Unit>

  internal val lambda_33: Function2<Composer, Int, Unit> = composableLambdaInstance(-742558593, false,
      ComposableSingletonsTeasersKt104) as Function2<Composer, Int, Unit>

  internal val lambda_34: Function2<Composer, Int, Unit> = composableLambdaInstance(-72362487, false,
      ComposableSingletonsTeasersKt105) as Function2<Composer, Int, Unit>

  internal val lambda_35: Function2<Composer, Int, Unit> = composableLambdaInstance(1842001529, false,
      ComposableSingletonsTeasersKt106) as Function2<Composer, Int, Unit>

  internal val lambda_36: Function2<Composer, Int, Unit> = composableLambdaInstance(319162121, false,
      ComposableSingletonsTeasersKt107) as Function2<Composer, Int, Unit>

  internal val lambda_37: Function2<Composer, Int, Unit> = composableLambdaInstance(2015573923, false,
      ComposableSingletonsTeasersKt108) as Function2<Composer, Int, Unit>

  internal val lambda_38: Function2<Composer, Int, Unit> = composableLambdaInstance(-1365148255, false,
      ComposableSingletonsTeasersKt109) as Function2<Composer, Int, Unit>

  internal val lambda_39: Function2<Composer, Int, Unit> = composableLambdaInstance(1438234442, false,
      ComposableSingletonsTeasersKt110) as Function2<Composer, Int, Unit>

  internal val lambda_40: Function2<Composer, Int, Unit> = composableLambdaInstance(824089600, false,
      ComposableSingletonsTeasersKt112) as Function2<Composer, Int, Unit>

  internal val lambda_41: Function2<Composer, Int, Unit> = composableLambdaInstance(-399700368, false,
      ComposableSingletonsTeasersKt113) as Function2<Composer, Int, Unit>

  internal val lambda_42: Function2<Composer, Int, Unit> = composableLambdaInstance(1472006187, false,
      ComposableSingletonsTeasersKt114) as Function2<Composer, Int, Unit>

  internal val lambda_43: Function2<Composer, Int, Unit> = composableLambdaInstance(-884552731, false,
      ComposableSingletonsTeasersKt115) as Function2<Composer, Int, Unit>

  internal val lambda_44: Function2<Composer, Int, Unit> = composableLambdaInstance(402405581, false,
      ComposableSingletonsTeasersKt116) as Function2<Composer, Int, Unit>

  internal val lambda_45: Function2<Composer, Int, Unit> = composableLambdaInstance(-407619843, false,
      ComposableSingletonsTeasersKt117) as Function2<Composer, Int, Unit>

  internal val lambda_46: Function2<Composer, Int, Unit> = composableLambdaInstance(-1816072493, false,
      ComposableSingletonsTeasersKt118) as Function2<Composer, Int, Unit>

  internal val lambda_47: Function2<Composer, Int, Unit> = composableLambdaInstance(1703658846, false,
      ComposableSingletonsTeasersKt119) as Function2<Composer, Int, Unit>

  internal val lambda_48: Function2<Composer, Int, Unit> = composableLambdaInstance(1674012857, false,
      ComposableSingletonsTeasersKt120) as Function2<Composer, Int, Unit>

  internal val lambda_49: Function2<Composer, Int, Unit> = composableLambdaInstance(-2537139, false,
      ComposableSingletonsTeasersKt121) as Function2<Composer, Int, Unit>

  internal val lambda_50: Function2<Composer, Int, Unit> = composableLambdaInstance(894524131, false,
      ComposableSingletonsTeasersKt123) as Function2<Composer, Int, Unit>

  internal val lambda_51: Function2<Composer, Int, Unit> = composableLambdaInstance(-383643366, false,
      ComposableSingletonsTeasersKt124) as Function2<Composer, Int, Unit>

  internal val lambda_52: Function2<Composer, Int, Unit> = composableLambdaInstance(-576415692, false,
      ComposableSingletonsTeasersKt125) as Function2<Composer, Int, Unit>

  internal val lambda_53: Function2<Composer, Int, Unit> = composableLambdaInstance(-1391207279, false,
      ComposableSingletonsTeasersKt126) as Function2<Composer, Int, Unit>

  internal val lambda_54: Function2<Composer, Int, Unit> = composableLambdaInstance(1389258882, false,
      ComposableSingletonsTeasersKt127) as Function2<Composer, Int, Unit>

  internal val lambda_55: Function2<Composer, Int, Unit> = composableLambdaInstance(652279215, false,
      ComposableSingletonsTeasersKt128) as Function2<Composer, Int, Unit>

  internal val lambda_56: Function2<Composer, Int, Unit> = composableLambdaInstance(11744511, false,
      ComposableSingletonsTeasersKt129) as Function2<Composer, Int, Unit>

  internal val lambda_57: Function2<Composer, Int, Unit> = composableLambdaInstance(59438361, false,
      ComposableSingletonsTeasersKt130) as Function2<Composer, Int, Unit>

  internal val lambda_58: Function2<Composer, Int, Unit> = composableLambdaInstance(-724986775, false,
      ComposableSingletonsTeasersKt131) as Function2<Composer, Int, Unit>

  internal val lambda_59: Function2<Composer, Int, Unit> = composableLambdaInstance(-1331692336, false,
      ComposableSingletonsTeasersKt132) as Function2<Composer, Int, Unit>

  internal val lambda_60: Function2<Composer, Int, Unit> = composableLambdaInstance(749996064, false,
      ComposableSingletonsTeasersKt134) as Function2<Composer, Int, Unit>

  internal val lambda_61: Function2<Composer, Int, Unit> = composableLambdaInstance(-1806058201, false,
      ComposableSingletonsTeasersKt135) as Function2<Composer, Int, Unit>

  internal val lambda_62: Function2<Composer, Int, Unit> = composableLambdaInstance(-353473387, false,
      ComposableSingletonsTeasersKt136) as Function2<Composer, Int, Unit>

  internal val lambda_63: Function2<Composer, Int, Unit> = composableLambdaInstance(-912513026, false,
      ComposableSingletonsTeasersKt137) as Function2<Composer, Int, Unit>

  internal val lambda_64: Function2<Composer, Int, Unit> = composableLambdaInstance(620886337, false,
      ComposableSingletonsTeasersKt138) as Function2<Composer, Int, Unit>

  internal val lambda_65: Function2<Composer, Int, Unit> = composableLambdaInstance(1262461264, false,
      ComposableSingletonsTeasersKt139) as Function2<Composer, Int, Unit>

  internal val lambda_66: Function2<Composer, Int, Unit> = composableLambdaInstance(-2052464848, false,
      ComposableSingletonsTeasersKt140) as Function2<Composer, Int, Unit>

  internal val lambda_67: Function2<Composer, Int, Unit> = composableLambdaInstance(1543886127, false,
      ComposableSingletonsTeasersKt141) as Function2<Composer, Int, Unit>

  internal val lambda_68: Function2<Composer, Int, Unit> = composableLambdaInstance(1780031078, false,
      ComposableSingletonsTeasersKt142) as Function2<Composer, Int, Unit>

  internal val lambda_69: Function2<Composer, Int, Unit> = composableLambdaInstance(-288291808, false,
      ComposableSingletonsTeasersKt143) as Function2<Composer, Int, Unit>

  internal val lambda_70: Function2<Composer, Int, Unit> = composableLambdaInstance(-520803296, false,
      ComposableSingletonsTeasersKt145) as Function2<Composer, Int, Unit>

  internal val lambda_71: Function2<Composer, Int, Unit> = composableLambdaInstance(1216115702, false,
      ComposableSingletonsTeasersKt146) as Function2<Composer, Int, Unit>

  internal val lambda_72: Function2<Composer, Int, Unit> = composableLambdaInstance(1336750422, false,
      ComposableSingletonsTeasersKt147) as Function2<Composer, Int, Unit>

  internal val lambda_73: Function2<Composer, Int, Unit> = composableLambdaInstance(-961667425, false,
      ComposableSingletonsTeasersKt148) as Function2<Composer, Int, Unit>

  internal val lambda_74: Function2<Composer, Int, Unit> = composableLambdaInstance(-1444979754, false,
      ComposableSingletonsTeasersKt149) as Function2<Composer, Int, Unit>

  internal val lambda_75: Function2<Composer, Int, Unit> = composableLambdaInstance(1302165808, false,
      ComposableSingletonsTeasersKt150) as Function2<Composer, Int, Unit>

  internal val lambda_76: Function2<Composer, Int, Unit> = composableLambdaInstance(-1563228690, false,
      ComposableSingletonsTeasersKt151) as Function2<Composer, Int, Unit>

  internal val lambda_77: Function2<Composer, Int, Unit> = composableLambdaInstance(-1126635474, false,
      ComposableSingletonsTeasersKt152) as Function2<Composer, Int, Unit>

  internal val lambda_78: Function2<Composer, Int, Unit> = composableLambdaInstance(-1830361205, false,
      ComposableSingletonsTeasersKt153) as Function2<Composer, Int, Unit>

  internal val lambda_79: Function2<Composer, Int, Unit> = composableLambdaInstance(-319137115, false,
      ComposableSingletonsTeasersKt154) as Function2<Composer, Int, Unit>

  internal val lambda_80: Function2<Composer, Int, Unit> = composableLambdaInstance(1720808207, false,
      ComposableSingletonsTeasersKt156) as Function2<Composer, Int, Unit>

  internal val lambda_81: Function2<Composer, Int, Unit> = composableLambdaInstance(1789697720, false,
      ComposableSingletonsTeasersKt157) as Function2<Composer, Int, Unit>

  internal val lambda_82: Function2<Composer, Int, Unit> = composableLambdaInstance(1389301655, false,
      ComposableSingletonsTeasersKt158) as Function2<Composer, Int, Unit>

  internal val lambda_83: Function2<Composer, Int, Unit> = composableLambdaInstance(1515202959, false,
      ComposableSingletonsTeasersKt159) as Function2<Composer, Int, Unit>

  internal val lambda_84: Function2<Composer, Int, Unit> = composableLambdaInstance(-1015873660, false,
      ComposableSingletonsTeasersKt160) as Function2<Composer, Int, Unit>

  internal val lambda_85: Function2<Composer, Int, Unit> = composableLambdaInstance(191628053, false,
      ComposableSingletonsTeasersKt161) as Function2<Composer, Int, Unit>

  internal val lambda_86: Function2<Composer, Int, Unit> = composableLambdaInstance(538768532, false,
      ComposableSingletonsTeasersKt162) as Function2<Composer, Int, Unit>

  internal val lambda_87: Function2<Composer, Int, Unit> = composableLambdaInstance(-1055168966, false,
      ComposableSingletonsTeasersKt163) as Function2<Composer, Int, Unit>

  internal val lambda_88: Function2<Composer, Int, Unit> = composableLambdaInstance(1122161082, false,
      ComposableSingletonsTeasersKt164) as Function2<Composer, Int, Unit>

  internal val lambda_89: Function2<Composer, Int, Unit> = composableLambdaInstance(484851216, false,
      ComposableSingletonsTeasersKt165) as Function2<Composer, Int, Unit>

  internal val lambda_90: Function2<Composer, Int, Unit> = composableLambdaInstance(-402149687, false,
      ComposableSingletonsTeasersKt167) as Function2<Composer, Int, Unit>

  internal val lambda_91: Function2<Composer, Int, Unit> = composableLambdaInstance(-1414987965, false,
      ComposableSingletonsTeasersKt168) as Function2<Composer, Int, Unit>

  internal val lambda_92: Function2<Composer, Int, Unit> = composableLambdaInstance(645994845, false,
      ComposableSingletonsTeasersKt169) as Function2<Composer, Int, Unit>

  internal val lambda_93: Function2<Composer, Int, Unit> = composableLambdaInstance(-664251511, false,
      ComposableSingletonsTeasersKt170) as Function2<Composer, Int, Unit>

  internal val lambda_94: Function2<Composer, Int, Unit> = composableLambdaInstance(-1273953171, false,
      ComposableSingletonsTeasersKt171) as Function2<Composer, Int, Unit>

  internal val lambda_95: Function2<Composer, Int, Unit> = composableLambdaInstance(-1588681341, false,
      ComposableSingletonsTeasersKt172) as Function2<Composer, Int, Unit>

  internal val lambda_96: Function2<Composer, Int, Unit> = composableLambdaInstance(-285835669, false,
      ComposableSingletonsTeasersKt173) as Function2<Composer, Int, Unit>

  internal val lambda_97: Function2<Composer, Int, Unit> = composableLambdaInstance(1970151878, false,
      ComposableSingletonsTeasersKt174) as Function2<Composer, Int, Unit>

  internal val lambda_98: Function2<Composer, Int, Unit> = composableLambdaInstance(974616403, false,
      ComposableSingletonsTeasersKt175) as Function2<Composer, Int, Unit>

  internal val lambda_99: Function2<Composer, Int, Unit> = composableLambdaInstance(1666639972, false,
      ComposableSingletonsTeasersKt176) as Function2<Composer, Int, Unit>

  /**
   * lambda_100 wraps ComposableSingletonsTeasersKt3. Three-digit names sort directly after their
   * two-digit prefix, so lambda_100 through lambda_109 take positions 3 to 12 and wrap suffixes 3
   * to 12, apart from the two noted next.
   */
  internal val lambda_100: Function2<Composer, Int, Unit> = composableLambdaInstance(-515746036, false,
      ComposableSingletonsTeasersKt3) as Function2<Composer, Int, Unit>

  internal val lambda_101: Function2<Composer, Int, Unit> = composableLambdaInstance(2016825953, false,
      ComposableSingletonsTeasersKt4) as Function2<Composer, Int, Unit>

  internal val lambda_102: Function2<Composer, Int, Unit> = composableLambdaInstance(-1532595562, false,
      ComposableSingletonsTeasersKt5) as Function2<Composer, Int, Unit>

  internal val lambda_103: Function2<Composer, Int, Unit> = composableLambdaInstance(-910211081, false,
      ComposableSingletonsTeasersKt6) as Function2<Composer, Int, Unit>

  /**
   * lambda_104 and lambda_105 are the only fields between lambda_100 and lambda_109 whose blocks
   * come from the TeasersLambda family, with suffixes 7 and 8. Their neighbours on both sides use
   * ComposableSingletonsTeasersKt.
   */
  internal val lambda_104: Function2<Composer, Int, Unit> = composableLambdaInstance(-713159435, false,
      TeasersLambda7) as Function2<Composer, Int, Unit>

  /**
   * Suffix 8 here and suffix 7 in lambda_104 exist only in the TeasersLambda family. No
   * ComposableSingletonsTeasersKt7 or ComposableSingletonsTeasersKt8 is referenced anywhere in
   * this object.
   */
  internal val lambda_105: Function2<Composer, Int, Unit> = composableLambdaInstance(1500422579, false,
      TeasersLambda8) as Function2<Composer, Int, Unit>

  internal val lambda_106: Function2<Composer, Int, Unit> = composableLambdaInstance(-484067641, false,
      ComposableSingletonsTeasersKt9) as Function2<Composer, Int, Unit>

  internal val lambda_107: Function2<Composer, Int, Unit> = composableLambdaInstance(-1533539845, false,
      ComposableSingletonsTeasersKt10) as Function2<Composer, Int, Unit>

  internal val lambda_108: Function2<Composer, Int, Unit> = composableLambdaInstance(919666290, false,
      ComposableSingletonsTeasersKt11) as Function2<Composer, Int, Unit>

  internal val lambda_109: Function2<Composer, Int, Unit> = composableLambdaInstance(-1761813209, false,
      ComposableSingletonsTeasersKt12) as Function2<Composer, Int, Unit>

  internal val lambda_110: Function2<Composer, Int, Unit> = composableLambdaInstance(-647662992, false,
      ComposableSingletonsTeasersKt14) as Function2<Composer, Int, Unit>

  internal val lambda_111: Function2<Composer, Int, Unit> = composableLambdaInstance(1579710861, false,
      ComposableSingletonsTeasersKt15) as Function2<Composer, Int, Unit>

  internal val lambda_112: Function2<Composer, Int, Unit> = composableLambdaInstance(-175461315, false,
      ComposableSingletonsTeasersKt16) as Function2<Composer, Int, Unit>

  internal val lambda_113: Function2<Composer, Int, Unit> = composableLambdaInstance(1353948500, false,
      ComposableSingletonsTeasersKt17) as Function2<Composer, Int, Unit>

  internal val lambda_114: Function2<Composer, Int, Unit> = composableLambdaInstance(-944149330, false,
      ComposableSingletonsTeasersKt18) as Function2<Composer, Int, Unit>

  internal val lambda_115: Function2<Composer, Int, Unit> = composableLambdaInstance(348128094, false,
      ComposableSingletonsTeasersKt19) as Function2<Composer, Int, Unit>

  internal val lambda_116: Function2<Composer, Int, Unit> = composableLambdaInstance(1730967615, false,
      ComposableSingletonsTeasersKt20) as Function2<Composer, Int, Unit>

  internal val lambda_117: Function2<Composer, Int, Unit> = composableLambdaInstance(-1333584562, false,
      ComposableSingletonsTeasersKt21) as Function2<Composer, Int, Unit>

  internal val lambda_118: Function2<Composer, Int, Unit> = composableLambdaInstance(-899855476, false,
      ComposableSingletonsTeasersKt22) as Function2<Composer, Int, Unit>

  internal val lambda_119: Function2<Composer, Int, Unit> = composableLambdaInstance(-892121168, false,
      ComposableSingletonsTeasersKt23) as Function2<Composer, Int, Unit>

  internal val lambda_120: Function2<Composer, Int, Unit> = composableLambdaInstance(481571283, false,
      ComposableSingletonsTeasersKt25) as Function2<Composer, Int, Unit>

  internal val lambda_121: Function2<Composer, Int, Unit> = composableLambdaInstance(-309178091, false,
      ComposableSingletonsTeasersKt26) as Function2<Composer, Int, Unit>

  internal val lambda_122: Function2<Composer, Int, Unit> = composableLambdaInstance(-1455581501, false,
      ComposableSingletonsTeasersKt27) as Function2<Composer, Int, Unit>

  internal val lambda_123: Function2<Composer, Int, Unit> = composableLambdaInstance(1768040129, false,
      ComposableSingletonsTeasersKt28) as Function2<Composer, Int, Unit>

  internal val lambda_124: Function2<Composer, Int, Unit> = composableLambdaInstance(-72126960, false,
      ComposableSingletonsTeasersKt29) as Function2<Composer, Int, Unit>

  internal val lambda_125: Function2<Composer, Int, Unit> = composableLambdaInstance(-627611958, false,
      ComposableSingletonsTeasersKt30) as Function2<Composer, Int, Unit>

  internal val lambda_126: Function2<Composer, Int, Unit> = composableLambdaInstance(825883631, false,
      ComposableSingletonsTeasersKt31) as Function2<Composer, Int, Unit>

  internal val lambda_127: Function2<Composer, Int, Unit> = composableLambdaInstance(1011152860, false,
      ComposableSingletonsTeasersKt32) as Function2<Composer, Int, Unit>

  internal val lambda_128: Function2<Composer, Int, Unit> = composableLambdaInstance(-1290875387, false,
      ComposableSingletonsTeasersKt33) as Function2<Composer, Int, Unit>

  internal val lambda_129: Function2<Composer, Int, Unit> = composableLambdaInstance(1442982658, false,
      ComposableSingletonsTeasersKt34) as Function2<Composer, Int, Unit>

  internal val lambda_130: Function2<Composer, Int, Unit> = composableLambdaInstance(1561863890, false,
      ComposableSingletonsTeasersKt36) as Function2<Composer, Int, Unit>

  internal val lambda_131: Function2<Composer, Int, Unit> = composableLambdaInstance(-900889798, false,
      ComposableSingletonsTeasersKt37) as Function2<Composer, Int, Unit>

  internal val lambda_132: Function2<Composer, Int, Unit> = composableLambdaInstance(1074586291, false,
      ComposableSingletonsTeasersKt38) as Function2<Composer, Int, Unit>

  internal val lambda_133: Function2<Composer, Int, Unit> = composableLambdaInstance(-14043751, false,
      ComposableSingletonsTeasersKt39) as Function2<Composer, Int, Unit>

  internal val lambda_134: Function2<Composer, Int, Unit> = composableLambdaInstance(2129827240, false,
      ComposableSingletonsTeasersKt40) as Function2<Composer, Int, Unit>

  internal val lambda_135: Function2<Composer, Int, Unit> = composableLambdaInstance(-20374229, false,
      ComposableSingletonsTeasersKt41) as Function2<Composer, Int, Unit>

  internal val lambda_136: Function2<Composer, Int, Unit> = composableLambdaInstance(2017557392, false,
      ComposableSingletonsTeasersKt42) as Function2<Composer, Int, Unit>

  internal val lambda_137: Function2<Composer, Int, Unit> = composableLambdaInstance(-1620041450, false,
      ComposableSingletonsTeasersKt43) as Function2<Composer, Int, Unit>

  internal val lambda_138: Function2<Composer, Int, Unit> = composableLambdaInstance(-52679581, false,
      ComposableSingletonsTeasersKt44) as Function2<Composer, Int, Unit>

  internal val lambda_139: Function2<Composer, Int, Unit> = composableLambdaInstance(-1247133518, false,
      ComposableSingletonsTeasersKt45) as Function2<Composer, Int, Unit>

  internal val lambda_140: Function2<Composer, Int, Unit> = composableLambdaInstance(-796764150, false,
      ComposableSingletonsTeasersKt47) as Function2<Composer, Int, Unit>

  internal val lambda_141: Function2<Composer, Int, Unit> = composableLambdaInstance(-742048676, false,
      ComposableSingletonsTeasersKt48) as Function2<Composer, Int, Unit>

  internal val lambda_142: Function2<Composer, Int, Unit> = composableLambdaInstance(-1645355970, false,
      ComposableSingletonsTeasersKt49) as Function2<Composer, Int, Unit>

  internal val lambda_143: Function2<Composer, Int, Unit> = composableLambdaInstance(-1004408414, false,
      ComposableSingletonsTeasersKt50) as Function2<Composer, Int, Unit>

  internal val lambda_144: Function2<Composer, Int, Unit> = composableLambdaInstance(-813084543, false,
      ComposableSingletonsTeasersKt51) as Function2<Composer, Int, Unit>

  internal val lambda_145: Function2<Composer, Int, Unit> = composableLambdaInstance(-319991320, false,
      ComposableSingletonsTeasersKt52) as Function2<Composer, Int, Unit>

  internal val lambda_146: Function2<Composer, Int, Unit> = composableLambdaInstance(113376188, false,
      ComposableSingletonsTeasersKt53) as Function2<Composer, Int, Unit>

  internal val lambda_147: Function2<Composer, Int, Unit> = composableLambdaInstance(860608418, false,
      ComposableSingletonsTeasersKt54) as Function2<Composer, Int, Unit>

  internal val lambda_148: Function2<Composer, Int, Unit> = composableLambdaInstance(1655074903, false,
      ComposableSingletonsTeasersKt55) as Function2<Composer, Int, Unit>

  internal val lambda_149: Function2<Composer, Int, Unit> = composableLambdaInstance(1082331482, false,
      ComposableSingletonsTeasersKt56) as Function2<Composer, Int, Unit>

  internal val lambda_150: Function2<Composer, Int, Unit> = composableLambdaInstance(509588061, false,
      ComposableSingletonsTeasersKt58) as Function2<Composer, Int, Unit>

  internal val lambda_151: Function2<Composer, Int, Unit> = composableLambdaInstance(-1917500897, false,
      ComposableSingletonsTeasersKt59) as Function2<Composer, Int, Unit>

  internal val lambda_152: Function2<Composer, Int, Unit> = composableLambdaInstance(1937027135, false,
      ComposableSingletonsTeasersKt60) as Function2<Composer, Int, Unit>

  internal val lambda_153: Function2<Composer, Int, Unit> = composableLambdaInstance(-475562475, false,
      ComposableSingletonsTeasersKt61) as Function2<Composer, Int, Unit>

  internal val lambda_154: Function2<Composer, Int, Unit> = composableLambdaInstance(-333905991, false,
      ComposableSingletonsTeasersKt62) as Function2<Composer, Int, Unit>

  internal val lambda_155: Function2<Composer, Int, Unit> = composableLambdaInstance(-922091589, false,
      ComposableSingletonsTeasersKt63) as Function2<Composer, Int, Unit>

  internal val lambda_156: Function2<Composer, Int, Unit> = composableLambdaInstance(741578011, false,
      ComposableSingletonsTeasersKt64) as Function2<Composer, Int, Unit>

  internal val lambda_157: Function2<Composer, Int, Unit> = composableLambdaInstance(755110812, false,
      ComposableSingletonsTeasersKt65) as Function2<Composer, Int, Unit>

  internal val lambda_158: Function2<Composer, Int, Unit> = composableLambdaInstance(-1671978146, false,
      ComposableSingletonsTeasersKt66) as Function2<Composer, Int, Unit>

  internal val lambda_159: Function2<Composer, Int, Unit> = composableLambdaInstance(-63217966, false,
      ComposableSingletonsTeasersKt67) as Function2<Composer, Int, Unit>

  internal val lambda_160: Function2<Composer, Int, Unit> = composableLambdaInstance(-1314455181, false,
      ComposableSingletonsTeasersKt69) as Function2<Composer, Int, Unit>

  /**
   * lambda_161 through lambda_169 wrap TeasersLambda70 to TeasersLambda78 in order. Suffix 69
   * stays with ComposableSingletonsTeasersKt69 in lambda_160, just above.
   */
  internal val lambda_161: Function2<Composer, Int, Unit> = composableLambdaInstance(-1686289163, false,
      TeasersLambda70) as Function2<Composer, Int, Unit>

  internal val lambda_162: Function2<Composer, Int, Unit> = composableLambdaInstance(-1672756362, false,
      TeasersLambda71) as Function2<Composer, Int, Unit>

  internal val lambda_163: Function2<Composer, Int, Unit> = composableLambdaInstance(-1659223561, false,
      TeasersLambda72) as Function2<Composer, Int, Unit>

  internal val lambda_164: Function2<Composer, Int, Unit> = composableLambdaInstance(-1260323977, false,
      TeasersLambda73) as Function2<Composer, Int, Unit>

  internal val lambda_165: Function2<Composer, Int, Unit> = composableLambdaInstance(-1200674990, false,
      TeasersLambda74) as Function2<Composer, Int, Unit>

  internal val lambda_166: Function2<Composer, Int, Unit> = composableLambdaInstance(-1618625158, false,
      TeasersLambda75) as Function2<Composer, Int, Unit>

  internal val lambda_167: Function2<Composer, Int, Unit> = composableLambdaInstance(-1219725574, false,
      TeasersLambda76) as Function2<Composer, Int, Unit>

  internal val lambda_168: Function2<Composer, Int, Unit> = composableLambdaInstance(-820825990, false,
      TeasersLambda77) as Function2<Composer, Int, Unit>

  internal val lambda_169: Function2<Composer, Int, Unit> = composableLambdaInstance(-523104368, false,
      TeasersLambda78) as Function2<Composer, Int, Unit>

  /**
   * lambda_170 wraps TeasersLambda80, not 79. Suffix 79 is already held by lambda_17, which sorts
   * just before lambda_170.
   */
  internal val lambda_170: Function2<Composer, Int, Unit> = composableLambdaInstance(-509571567, false,
      TeasersLambda80) as Function2<Composer, Int, Unit>

  internal val lambda_171: Function2<Composer, Int, Unit> = composableLambdaInstance(20063091, false,
      TeasersLambda81) as Function2<Composer, Int, Unit>

  internal val lambda_172: Function2<Composer, Int, Unit> = composableLambdaInstance(-482505965, false,
      TeasersLambda82) as Function2<Composer, Int, Unit>

  internal val lambda_173: Function2<Composer, Int, Unit> = composableLambdaInstance(1836606736, false,
      TeasersLambda83) as Function2<Composer, Int, Unit>

  internal val lambda_174: Function2<Composer, Int, Unit> = composableLambdaInstance(-773294663, false,
      TeasersLambda84) as Function2<Composer, Int, Unit>

  internal val lambda_175: Function2<Composer, Int, Unit> = composableLambdaInstance(1895738264, false,
      TeasersLambda85) as Function2<Composer, Int, Unit>

  /**
   * This is the last field. Counting both families, the suffixes 1 through 176 are each referenced
   * exactly once: 157 fields use ComposableSingletonsTeasersKt and 19 use TeasersLambda. So every
   * field in the object wraps a different block.
   */
  internal val lambda_176: Function2<Composer, Int, Unit> = composableLambdaInstance(-702037097, false,
      TeasersLambda86) as Function2<Composer, Int, Unit>
}

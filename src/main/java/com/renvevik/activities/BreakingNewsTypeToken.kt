/*
 * Gives Gson the nullable BreakingNews type, kept at runtime by subclassing TypeToken.
 */
package com.renvevik.activities

import com.google.gson.reflect.TypeToken
import com.renvevik.objects.BreakingNews

class BreakingNewsTypeToken : TypeToken<BreakingNews?>()

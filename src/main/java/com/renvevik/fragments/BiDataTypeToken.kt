package com.renvevik.fragments

import com.google.gson.reflect.TypeToken
import com.renvevik.objects.BiData

// Gson type token used to read a stored BiData preference
/**
 * Carries the nullable BiData type so Gson keeps it at runtime.
 */
class BiDataTypeToken : TypeToken<BiData?>()

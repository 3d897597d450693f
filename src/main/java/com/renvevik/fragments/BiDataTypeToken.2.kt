package com.renvevik.fragments

import com.google.gson.reflect.TypeToken
import com.renvevik.objects.BiData

/**
 * Carries the nullable BiData type so Gson keeps it at runtime.
 */
class BiDataTypeToken : TypeToken<BiData?>() {
}

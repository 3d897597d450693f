/*
 * Gson type token that keeps HashSet<Map<String, String>> at runtime for deserialization.
 */
package com.renvevik.viewmodel

import com.google.gson.reflect.TypeToken

class TypeHashSetToken : TypeToken<HashSet<Map<String, String>>>() {
}

/*
 * Gson type token that keeps ArrayList<String>'s element type at runtime for deserialization.
 */
package com.renvevik.viewmodel

import com.google.gson.reflect.TypeToken

class SetUserCookiesTypeToken : TypeToken<ArrayList<String>>() {
}

/*
 * Gives Gson the nullable ArrayList of String type, kept at runtime by subclassing TypeToken.
 */
package com.renvevik.activities

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class StringListTypeToken : TypeToken<ArrayList<String>?>()

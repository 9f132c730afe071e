/*
 * Kotlin shortcuts for building Gson instances and converting to and from JSON; toJSON writes null
 * fields, while fromJSON uses a default Gson with T::class.java, so generic type arguments are
 * lost.
 */
package com.pellenex.amazertvapp.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.lang.reflect.Type

fun gson(): Gson = GsonBuilder().serializeNulls().create()
fun gsonPretty(): Gson = GsonBuilder().setPrettyPrinting().create()
fun <T> T.toJSON(): String = gson().toJson(this)
inline fun <reified T> String.fromJSON(): T = Gson().fromJson(this, T::class.java)
fun gsonWithoutNull(): Gson = Gson()
fun gson(type: Type?, `object`: Any?): Gson = GsonBuilder().serializeNulls()
    .registerTypeAdapter(type, `object`).create()

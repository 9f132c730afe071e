/*
 * Declares a callback that receives a boolean flag when an API call succeeds.
 */
package com.pellenex.amazertvapp.interfaces

interface ApiResponseHandle {
    fun OnApiSuccess(apiSelection: Boolean)
}

// Stand-in for the Sandwich library (not served by any registry here): only what this app calls.
package com.skydoves.sandwich

/**
 * The outcome of one network call, as a value instead of an exception.
 *
 * - [Success]: a 2xx HTTP answer; [Success.data] is the converted body.
 * - [Failure.Error]: a non-2xx HTTP answer; [Failure.Error.payload] is the whole
 *   `retrofit2.Response` (code, headers, unread `errorBody()`).
 * - [Failure.Exception]: no usable answer (I/O error, timeout, cancellation, body conversion
 *   error, ...); [Failure.Exception.throwable] is what was thrown.
 */
sealed interface ApiResponse<out T> {

    data class Success<T>(val data: T) : ApiResponse<T>

    sealed interface Failure<out T> : ApiResponse<T> {

        /** A non-2xx HTTP answer; [payload] is the `retrofit2.Response` it came in. */
        data class Error(val payload: Any?) : Failure<Nothing>

        /** The call failed without a usable HTTP answer. */
        data class Exception(val throwable: Throwable) : Failure<Nothing>
    }
}

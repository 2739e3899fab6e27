// Stand-in for the Sandwich library's Retrofit adapter (not served by any registry here): only what
// this app calls.
package com.skydoves.sandwich.retrofit.adapters

import com.skydoves.sandwich.ApiResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Lets a Retrofit service method be declared as `suspend fun x(): ApiResponse<T>`.
 *
 * For such a method Retrofit asks for an adapter of `Call<ApiResponse<T>>`; this factory answers
 * with one that reads the body as `T` and wraps every outcome in an [ApiResponse]. Any other return
 * type gets `null`, so other factories (or Retrofit's own) handle it.
 */
class ApiResponseCallAdapterFactory private constructor() : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val callType = getParameterUpperBound(0, returnType)
        if (getRawType(callType) != ApiResponse::class.java || callType !is ParameterizedType) return null
        val bodyType = getParameterUpperBound(0, callType)
        return ApiResponseCallAdapter<Any?>(bodyType)
    }

    companion object {
        @JvmStatic
        fun create(): ApiResponseCallAdapterFactory = ApiResponseCallAdapterFactory()
    }
}

/** Reads the body as [bodyType] and hands out the call wrapped by [ApiResponseCall]. */
internal class ApiResponseCallAdapter<T>(
    private val bodyType: Type
) : CallAdapter<T, Call<ApiResponse<T>>> {

    override fun responseType(): Type = bodyType

    override fun adapt(call: Call<T>): Call<ApiResponse<T>> = ApiResponseCall(call)
}

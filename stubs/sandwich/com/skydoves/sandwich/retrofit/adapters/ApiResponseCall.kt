// Stand-in for the Sandwich library's Retrofit call wrapper (not served by any registry here): only
// what this app calls.
package com.skydoves.sandwich.retrofit.adapters

import com.skydoves.sandwich.ApiResponse
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A `Call<ApiResponse<T>>` over a `Call<T>` whose every outcome is a successful [Response] carrying
 * an [ApiResponse]: 2xx -> [ApiResponse.Success], other HTTP codes -> [ApiResponse.Failure.Error]
 * (payload: the original [Response]), anything thrown -> [ApiResponse.Failure.Exception].
 */
internal class ApiResponseCall<T>(
    private val delegate: Call<T>
) : Call<ApiResponse<T>> {

    override fun enqueue(callback: Callback<ApiResponse<T>>) {
        delegate.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                callback.onResponse(this@ApiResponseCall, Response.success(response.toApiResponse()))
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                callback.onResponse(
                    this@ApiResponseCall,
                    Response.success(ApiResponse.Failure.Exception(t))
                )
            }
        })
    }

    override fun execute(): Response<ApiResponse<T>> {
        val apiResponse: ApiResponse<T> = try {
            delegate.execute().toApiResponse()
        } catch (e: Exception) {
            ApiResponse.Failure.Exception(e)
        }
        return Response.success(apiResponse)
    }

    override fun clone(): Call<ApiResponse<T>> = ApiResponseCall(delegate.clone())

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun cancel() = delegate.cancel()

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()

    // A 2xx answer with no body (e.g. 204) gives Success(null), whatever T says.
    @Suppress("UNCHECKED_CAST")
    private fun Response<T>.toApiResponse(): ApiResponse<T> =
        if (isSuccessful) ApiResponse.Success(body() as T) else ApiResponse.Failure.Error(this)
}

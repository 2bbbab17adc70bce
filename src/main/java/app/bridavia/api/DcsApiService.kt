package app.bridavia.api

import app.checkin.CheckInResponse
import app.checkin.EligibleResponse
import app.checkin.request.CheckInRequest
import app.checkin.request.EligibilityRequest
import com.google.gson.Gson
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The departure control system's bag-tag API: which bags of the passes' passengers may be tagged
 * electronically, and the bag check-in that gives a tag's label data.
 */
interface DcsApiService {

    @POST("eligible")
    suspend fun eligible(@Body request: EligibilityRequest): Response<MutableList<EligibleResponse>>

    @POST("checkin")
    suspend fun checkIn(@Body request: CheckInRequest): Response<CheckInResponse>

    companion object {
        /** The service at [baseUrl] (the setting dcsBaseUrl), speaking JSON. */
        @JvmStatic
        fun create(baseUrl: String): DcsApiService = Retrofit.Builder()
            .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
            .create(DcsApiService::class.java)
    }
}

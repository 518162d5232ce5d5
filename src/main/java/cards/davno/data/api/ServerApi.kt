/*
 * Retrofit interface posting the config-download form as multipart parts, returning a call that
 * yields DownloadConfigsResponse.
 */
package cards.davno.data.api

import cards.davno.data.api.request.DownloadConfigsRequest
import cards.davno.data.api.response.DownloadConfigsResponse
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap

interface ServerApi {

    @Multipart
    @POST("/cards/Update")
    fun downloadConfigs(@PartMap request: DownloadConfigsRequest): Call<DownloadConfigsResponse>

}

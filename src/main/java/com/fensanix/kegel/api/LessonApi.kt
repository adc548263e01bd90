/*
 * Retrofit calls that download raw response bodies from complete URLs that the caller supplies,
 * for a book and for an MP3.
 */
package com.fensanix.kegel.api

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

private const val AUDIO = "audio2.mp3"
private const val FILES = "/files/$AUDIO"

interface LessonApi {

    @GET
    suspend fun getBook(@Url url: String): Response<ResponseBody>

    @GET
    suspend fun getMp3(@Url url: String): Response<ResponseBody>
}

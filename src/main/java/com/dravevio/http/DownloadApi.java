/*
 * Declares the course-attachment download call. @Streaming returns the body unbuffered so it can
 * be read as a stream, and encoded=true sends the query values without encoding them again.
 */
package com.dravevio.http;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;

public interface DownloadApi {

    //课程附件下载
    @Streaming
    @GET("api/courseAttachments/download")
    Observable<ResponseBody> courseAttachmentsDownload(@QueryMap(encoded = true) Map<String,String> params);
}

/*
 * Declares the Rx version of the news-by-menu endpoint. It uses the same path as the Call-based
 * one in ApiInterface but emits the list wrapped in a BaseResponse, so subscribers unwrap it
 * before use.
 */
package news.vn.service;

import io.reactivex.Observable;

import java.util.ArrayList;

import news.vn.mvp.base.usecase.BaseResponse;
import news.vn.mvp.listnewsdetail.model.NewsDetailResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ListNewsDetailService {
    @GET("api/News247/GetNewsByMenu/{menuPaperId}")
    Observable<BaseResponse<ArrayList<NewsDetailResponse>>> getListNewsDetail(
            @Path("menuPaperId") String menuPaperId
    );
}

/*
 * Declares the Retrofit endpoints used for newspapers, menus, news and videos. Each method returns
 * a Call that callers execute or enqueue, and each {placeholder} in a path is filled from the
 * matching @Path argument. List endpoints are converted into ArrayLists of model types. The two
 * id-lookup endpoints return the raw ResponseBody for the caller to read.
 */
package news.vn.rest;

import java.util.ArrayList;

import news.vn.mvp.listnewsdetail.model.NewsDetailResponse;
import news.vn.mvp.main.model.HeaderMenuResponse;
import news.vn.mvp.main.model.NewsAppResponse;
import news.vn.mvp.main.model.NewspaperResponse;
import news.vn.mvp.menuleft.model.MenuLeftResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ApiInterface {
    /**
     * The menuPaperId string is substituted into the path; for example "12" requests
     * api/Newspaper/GetAll/12.
     */
    @GET("api/Newspaper/GetAll/{menuPaperId}")
    Call<ArrayList<HeaderMenuResponse>> getHeaderMenuByNewspaperId(
            @Path("menuPaperId") String menuPaperId
    );

    @GET("api/app/getall")
    Call<ArrayList<NewsAppResponse>> getNewspapers();

    /**
     * Uses the GetAll path without an id segment, and maps the result to a different model than
     * the id-based call.
     */
    @GET("api/Newspaper/getall")
    Call<ArrayList<NewspaperResponse>> getNewspapersViet();

    @GET("api/News247/GetNewsByMenu/{menuPaperId}")
    Call<ArrayList<NewsDetailResponse>> getListNewsDetail(
            @Path("menuPaperId") String menuPaperId
    );

    @GET("api/LMenu/GetMenuByLeft/{menuPaperId}")
    Call<ArrayList<HeaderMenuResponse>> getHeaderMenuVideo(
            @Path("menuPaperId") String menuPaperId
    );

    /**
     * The body comes back unconverted, so parsing is left to whoever receives it.
     */
    @GET("api/news/newsid/{Id}")
    Call<ResponseBody> getNewsDetail(
            @Path("Id") String newsID
    );

    @GET("api/news/GetRelative/{newsId}")
    Call<ArrayList<NewsDetailResponse>> getListNewsRelative(
            @Path("newsId") String newsId
    );

    @GET("api/Newspaper/MenuLeft/{menuPaperId}")
    Call<ArrayList<MenuLeftResponse>> getMenuLeftByNewspaperId(
            @Path("menuPaperId") String menuPaperId
    );

    @GET("api/LMenu/getVideoByMenu/{menuId}")
    Call<ArrayList<NewsDetailResponse>> getVideoByMenu(
            @Path("menuId") String menuId
    );

    /**
     * Also returns an unconverted body, which the presenter routes through the same callbacks as
     * news detail.
     */
    @GET("api/LMenu/VideoByNewsID/{Id}")
    Call<ResponseBody> getVideoByNewsID(
            @Path("Id") String newsId
    );
}

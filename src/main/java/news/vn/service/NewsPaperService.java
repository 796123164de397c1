/*
 * Declares Rx Observable endpoints for newspaper header menus, the newspaper menu and the
 * newspaper list, each result wrapped in a response type.
 */
package news.vn.service;

import io.reactivex.Observable;

import java.util.ArrayList;

import news.vn.mvp.base.usecase.BaseResponse;
import news.vn.mvp.base.usecase.BaseResponseDemo;
import news.vn.mvp.main.model.HeaderMenuResponse;
import news.vn.mvp.menusetting.model.NewspaperMenuResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface NewsPaperService {

    @GET("api/Newspaper/GetAll/{id}")
    Observable<BaseResponse<ArrayList<HeaderMenuResponse>>> getNewsPaperHeaderMenu(@Path("id")String id);

    /**
     * The leading slash makes Retrofit resolve this path from the host root rather than relative
     * to the base URL's path.
     */
    @GET("/api/newspaper/menu/get")
    Observable<BaseResponse<ArrayList<NewspaperMenuResponse>>> getNewspaperMenu();

    @GET("api/Newspaper/GetAll")
    Observable<BaseResponseDemo> getNewspaper();



}

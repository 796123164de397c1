/*
 * An app of the news app list (api/app/getall); the app reads none of its fields.
 */
package news.vn.mvp.main.model;

public class NewsAppResponse {
}

/*
 * A newspaper of the paper list (api/Newspaper/getall); the app reads none of its fields.
 */
package news.vn.mvp.main.model;

public class NewspaperResponse {
}

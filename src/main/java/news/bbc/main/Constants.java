/*
 * Holds the menu paper id that MainActivity passes whenever it loads the header and left menus.
 */
package news.bbc.main;

public class Constants {
    public static String menuPaperId = "57";
}

/*
 * Asks MainActivity to load the header and left menus again; what is the menu id of the tab that asked.
 */
package news.vn.event;

import com.pellavio.eventmanager.FoodyEvent;

public class ReloadMenuEvent extends FoodyEvent<String> {

    public ReloadMenuEvent(String what) {
        super(what);
    }

    public String getWhat() {
        return getData();
    }
}

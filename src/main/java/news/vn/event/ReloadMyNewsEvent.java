/*
 * Tells the 'my news' tab to list the menu just picked; what is that menu's id.
 */
package news.vn.event;

import com.pellavio.eventmanager.FoodyEvent;

public class ReloadMyNewsEvent extends FoodyEvent<String> {

    public ReloadMyNewsEvent(String what) {
        super(what);
    }

    public String getWhat() {
        return getData();
    }
}

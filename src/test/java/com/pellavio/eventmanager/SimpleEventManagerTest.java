/*
 * Checks SimpleEventManager's delivery with handlers that record each event's payload. A handler
 * registered twice still gets each event once. The handler whose class is the event's from is
 * skipped. A handler stops receiving once it is unregistered.
 */
package com.pellavio.eventmanager;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class SimpleEventManagerTest {

    static class Recorder implements FoodyEventHandler {
        final List<Object> received = new ArrayList<>();

        @Override
        public void onFoodyEvent(FoodyEvent event) {
            received.add(event.getData());
        }
    }

    /**
     * Sender is a class of its own so that event.from can point at it while first, a plain
     * Recorder, still receives.
     */
    static class Sender extends Recorder {
    }

    @Test
    public void deliversOnceToEachHandlerButItsSenderAndStopsAfterUnregister() {
        SimpleEventManager manager = new SimpleEventManager();
        Recorder first = new Recorder();
        Sender sender = new Sender();
        manager.register(first);
        manager.register(first);
        manager.register(sender);

        FoodyEvent<String> event = new FoodyEvent<>("one");
        event.from = Sender.class;
        manager.publishEvent(event);
        manager.publishEvent(new FoodyEvent<>("two"));
        manager.unregister(first);
        manager.publishEvent(new FoodyEvent<>("three"));

        // Trace: first gets "one" and "two" but not "three", sent after unregister; sender misses
        // "one", which names it as sender, and gets "two" and "three".
        assertEquals(java.util.Arrays.asList("one", "two"), first.received);
        assertEquals(java.util.Arrays.asList("two", "three"), sender.received);
    }
}

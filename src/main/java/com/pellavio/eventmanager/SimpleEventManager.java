/*
 * Keeps a list of handlers without duplicates and delivers each published event to every handler
 * in registration order. Delivery is synchronous and runs on the caller's thread.
 */
package com.pellavio.eventmanager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleEventManager implements FoodyEventManager {
  /**
   * Copy-on-write lets handlers register or unregister while publishEvent is looping; the loop
   * keeps seeing the snapshot taken when it began.
   */
  private List<FoodyEventHandler> handlers = new CopyOnWriteArrayList<>();
    public SimpleEventManager(){

    }

  @Override
  public void register(FoodyEventHandler eventHandler) {
    // contains compares with equals, so registering the same handler twice leaves a single entry.
    if (!handlers.contains(eventHandler)) {
      handlers.add(eventHandler);
    }
  }

  @Override
  public void unregister(FoodyEventHandler eventHandler) {
    handlers.remove(eventHandler);
  }

  // Skips null handlers and the handler class the event was sent from
  @Override
  public void publishEvent(FoodyEvent event) {
    for (FoodyEventHandler eventHandler : handlers) {
      if ((eventHandler == null || (event.from != null && event.from.equals(eventHandler.getClass())))) continue;
      eventHandler.onFoodyEvent(event);
    }
  }
}

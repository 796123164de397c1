/*
 * Adds handler registration and removal on top of event publishing.
 */
package com.pellavio.eventmanager;

public interface FoodyEventManager extends FoodyEventPublisher {
  void register(FoodyEventHandler eventHandler);

  void unregister(FoodyEventHandler eventHandler);
}

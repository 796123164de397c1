/*
 * Callback contract: a handler receives events of type E whose payload type is D.
 */
package com.pellavio.eventmanager;

public interface FoodyEventHandler<D, E extends FoodyEvent<D>> {
  void onFoodyEvent(E event);
}

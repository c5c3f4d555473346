/*
 * Callback for a session ending, given a cause text and a throwable.
 */
package org.norlelix.inspexi.tools;

public interface SessionListener {
  public void sessionEnded(String cause, Throwable t);
}

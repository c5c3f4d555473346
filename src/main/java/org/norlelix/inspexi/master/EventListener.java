/*
 * Declares three callbacks, each receiving its arguments as a string array.
 */
package org.norlelix.inspexi.master;

public interface EventListener
{

	void connect(String[] args);

	void refresh(String[] args);

	void rebuild(String[] args);
}

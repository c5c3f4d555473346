package org.norlelix.inspexi.master;

/**
 * Used to notify when a remote machine's session has ended
 */
public interface SessionListener
{

	/**
	 * The ended session is identified only by the remote machine's IP string.
	 */
	void sessionEnded(String remoteIP);
}

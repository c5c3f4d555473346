/*
 * Abstract unit of network work bound to one socket, holding a listener to report session end;
 * subclasses implement run over data streams, which the caller supplies.
 */
package org.norlelix.inspexi.tools;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.security.GeneralSecurityException;

public abstract class NetTask {
  
  protected final Socket socket;
  
  protected final SessionListener listener;
  protected boolean timeoutFatal;
  
  public NetTask(SessionListener listener, Socket socket){
    this.listener=listener;
    this.socket=socket;
  }
  
  public abstract void run(DataInputStream dis, DataOutputStream dos) throws IOException, GeneralSecurityException;
  
  /**
   * Default failure hook does nothing; subclasses override it to react.
   */
  public void onFail(){}
}

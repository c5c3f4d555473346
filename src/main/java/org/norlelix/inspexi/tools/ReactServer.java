/*
 * Accepts connections on a given server socket, wraps each in a subclass-built NetTask and hands
 * it to NetTaskQueue.
 */
package org.norlelix.inspexi.tools;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

public abstract class ReactServer {
    
    private final ServerSocket ssock;
    
    public ReactServer(ServerSocket ssock){
      this.ssock=ssock;
    }
    
    /**
     * Never returns normally; the loop ends only when accept or the queue call throws.
     */
    public void startAccepting() throws IOException{
      while(true)
        NetTaskQueue.add(this.getOnConnectTask(ssock.accept()));
    }
    
    public abstract NetTask getOnConnectTask(Socket sock);
}

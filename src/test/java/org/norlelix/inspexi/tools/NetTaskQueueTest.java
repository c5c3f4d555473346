/*
 * Starts a loopback server whose tasks read one byte under a 20 ms timeout and answer twice its
 * value. It checks that late clients are still served while timeouts are not fatal, and dropped
 * after onFail once they are.
 */
package org.norlelix.inspexi.tools;

import static org.junit.Assert.*;

import java.io.*;
import java.net.*;
import java.util.concurrent.*;
import org.junit.Test;

public class NetTaskQueueTest {

  private final BlockingQueue<Object> ended=new LinkedBlockingQueue<>();
  private volatile boolean fatal;

  @Test(timeout=9000)
  public void servesEachClientUnderTheTimeoutRule() throws Exception{
    ServerSocket ssock=new ServerSocket(0, 9, InetAddress.getLoopbackAddress());
    ReactServer server=new ReactServer(ssock){
      public NetTask getOnConnectTask(Socket sock){
        return new NetTask((cause, t)->ended.add(t==null?cause:t), sock){
          {timeoutFatal=fatal;}
          public void run(DataInputStream dis, DataOutputStream dos) throws IOException{
            socket.setSoTimeout(20);
            dos.write(2*dis.read());
          }
          public void onFail(){
            ended.add("onFail");
          }
        };
      }
    };
    new Thread(()->{
      try{
        server.startAccepting();
      }catch(IOException e){
        ended.add(e);
      }
    }).start();
    for(int i=1; i<3; i++)
      try(Socket client=new Socket(ssock.getInetAddress(), ssock.getLocalPort())){
        // Waiting 99 ms makes the task's read time out several times, and each time it is requeued
        // before the byte arrives.
        Thread.sleep(99);
        client.getOutputStream().write(i);
        // The byte 1 yields 2 and the byte 2 yields 4.
        assertEquals(2*i, client.getInputStream().read());
        assertEquals("closed", ended.take());
      }
    // New tasks copy this in their initializer, so the next client's first timeout ends its
    // session.
    fatal=true;
    try(Socket client=new Socket(ssock.getInetAddress(), ssock.getLocalPort())){
      assertEquals("onFail", ended.take());
      assertTrue(ended.take() instanceof SocketTimeoutException);
      assertEquals(-1, client.getInputStream().read());
    }
    ssock.close();
    // Closing the server socket should make the accepting thread report a SocketException.
    assertTrue(ended.take() instanceof SocketException);
  }
}

/*
 * Runs each task on a shared cached thread pool, with data streams over the task's socket. A read
 * timeout on a task whose timeoutFatal is false requeues it with the socket still open. Any other
 * outcome closes the socket and tells the listener why.
 */
package org.norlelix.inspexi.tools;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.security.GeneralSecurityException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs queued tasks on worker threads and ends their sessions.
 */
public class NetTaskQueue {

  private static final Executor workers=Executors.newCachedThreadPool();

  public static void add(NetTask task){
    workers.execute(()->run(task));
  }

  private static void run(NetTask task){
    Exception fail=null;
    try{
      task.run(new DataInputStream(task.socket.getInputStream()), new DataOutputStream(task.socket.getOutputStream()));
    }catch(IOException|GeneralSecurityException e){
      // Returning before the close lets the same task restart from its beginning on the same
      // socket.
      if(e instanceof SocketTimeoutException&&!task.timeoutFatal){
        add(task);
        return;
      }
      task.onFail();
      fail=e;
    }
    try{
      task.socket.close();
    }catch(IOException e){}
    // On success the cause is "closed". Otherwise it is "failed: " plus the exception, which is
    // also passed.
    task.listener.sessionEnded(fail==null?"closed":"failed: "+fail, fail);
  }
}

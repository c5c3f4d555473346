/*
 * Listens on the port given as the first argument, echoes each client's bytes back, and prints the
 * peer address with the end cause it is given.
 */
import java.io.*;
import java.net.*;
import org.norlelix.inspexi.tools.*;

public class EchoServer {
  public static void main(String[] args) throws IOException{
    new ReactServer(new ServerSocket(Integer.parseInt(args[0]))){
      public NetTask getOnConnectTask(Socket sock){
        return new NetTask((cause, t)->System.out.println(sock.getRemoteSocketAddress()+": "+cause), sock){
          public void run(DataInputStream dis, DataOutputStream dos) throws IOException{
            // transferTo returns only at end of stream, so each echo lasts until the client stops
            // sending.
            dis.transferTo(dos);
          }
        };
      }
    }.startAccepting();
  }
}

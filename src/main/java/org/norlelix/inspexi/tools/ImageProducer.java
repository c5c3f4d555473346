/*
 * Declares a single callback through which implementers are handed image data as a raw byte array.
 */
package org.norlelix.inspexi.tools;

public interface ImageProducer {
  public void imageProduced(byte[] imageData);
}

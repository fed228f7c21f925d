package com.valbetra.core.server.helper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A simple helper to make deep java object copies through serialization.<br>
 * <b>Not</b> the fastest way but one of the most obvious.
 */
public class DeepCopyMaker {

  private static final Logger LOGGER = LoggerFactory.getLogger(DeepCopyMaker.class);

  /**
   * same as {@link #makeDeepCopy(Object)} but suitable for collections
   */
  public static <T> List<T> makeDeepCopy(List<T> originalList) {
    // Each element is serialized on its own, so an object shared between elements becomes separate
    // copies.
    List<T> clonedList = new ArrayList<T>();
    for (T object : originalList) {
      clonedList.add(makeDeepCopy(object));
    }
    return clonedList;
  }

  /**
   * This can be used to deep copy <br>
   * <br>
   * <u>Warnings</u>:
   * <ul>
   * <li>The copy fails and null is returned if the object or any of it's fields is not serializable
   * <li>More over, any transients will be duplicated so make sure only required fields are
   * serializable and that all others are defining transient
   * <li>In case of generic classes please make sure that all Objects of the class are
   * serializable, not only the correspondent fields, the compiler won't scream ;)
   * </ul>
   * 
   * @param <T> the class of the object to be duplicated
   * @return the deep copy of the same type as the <code>object</code>
   */ 
  public static <T> T makeDeepCopy(final T objectToCopy) {
    ObjectOutputStream outStream = null;
    ObjectInputStream inStream = null;
    try {
      ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
      outStream = new ObjectOutputStream(byteOut);
      // Every object reachable from objectToCopy must be Serializable, or writeObject throws.
      outStream.writeObject(objectToCopy);
      outStream.flush();
      ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
      inStream = new ObjectInputStream(byteIn);
      return (T) inStream.readObject();
    } catch (Exception e) {
      // Any failure is only logged, and execution falls through to the final return null.
      LOGGER.error(ExceptionUtils.getStackTrace(e));
    } finally {

      try {
        if (outStream != null) {
          outStream.close();
        }
        if (inStream != null) {
          inStream.close();
        }
      } catch (IOException e) {
        LOGGER.error(ExceptionUtils.getStackTrace(e));
        // A return inside finally replaces the copy already returned from the try block.
        return null;
      }
    }
    return null;
  }

}

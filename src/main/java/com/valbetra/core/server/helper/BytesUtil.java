/*
 * Turns a Java-serialized byte array back into an object, returning null for null input and
 * rethrowing any read or class-resolution failure as a RuntimeException.
 */
package com.valbetra.core.server.helper;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.ObjectInputStream;

public class BytesUtil {

    public static Object getObjectFromByteContent(final byte[] value) {
        if (value == null) {
            return null;
        }
        
        ByteArrayInputStream bis = null;
        ObjectInputStream objInpStream = null;
        
        try {
            bis = new ByteArrayInputStream(value);
            objInpStream = new ObjectInputStream(bis);
            Object result = objInpStream.readObject();
            
            return result;
        } catch(Exception e) {
            // Checked failures such as IOException and ClassNotFoundException are wrapped, so
            // callers need no throws clause.
            throw new RuntimeException(e);
        } finally {
            // The object stream is closed before the byte stream it wraps; an error while closing
            // is also rethrown unchecked.
            close(objInpStream);
            close(bis);
        }
    }
    
    private static void close(final Closeable closeable) {
        try {
            if(closeable != null) {
                closeable.close();
            }
        } catch(Exception e) {
            throw new RuntimeException(e); 
        }
    }
}

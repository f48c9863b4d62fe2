package com.tech.imageLoder;

import java.io.InputStream;
import java.io.OutputStream;

public class Utils {

    /**
     * Copies until the input ends. A read or write error stops the copy; it is printed, not thrown.
     */
    public static void CopyStream(InputStream is, OutputStream os) {
        final int bufferSize = 8192;
        try {
            byte[] bytes = new byte[bufferSize];
            int count;
            while ((count = is.read(bytes, 0, bufferSize)) != -1) {
                os.write(bytes, 0, count);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

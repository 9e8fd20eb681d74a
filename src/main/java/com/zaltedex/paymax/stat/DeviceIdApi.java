/*
 * Writes a device identifier to a file and answers two device questions with fixed defaults: not
 * internal storage, and no serial. The write is best effort, with failures printed and not thrown.
 * Afterwards the file is set read-only for every user by running chmod 444 as a separate process.
 */
package com.zaltedex.paymax.stat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 不同API版本间，方法兼容
 *
 */
public class DeviceIdApi {

    protected DeviceIdApi() {
        super();
    }

    /**
     * Replaces any earlier content with the id's bytes in the platform default charset. The chmod
     * sits in finally, so it runs even when the write fails.
     */
    public void saveIdToFile(File idFile, String id) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(idFile);
            fos.write(id.getBytes());
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
            }
            try {
                String cmd = "chmod 444 "
                        + idFile.getAbsolutePath();
                Process p = Runtime.getRuntime().exec(cmd);
                // The child's three streams are closed before waiting so it is not left holding
                // open pipes. An interrupt during waitFor is re-flagged on the thread.
                p.getOutputStream().close();
                p.getInputStream().close();
                p.getErrorStream().close();
                p.waitFor();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public boolean isSdInternal() {
        return false;
    }

    public String getSerialNo(){
        return null;
    }
}

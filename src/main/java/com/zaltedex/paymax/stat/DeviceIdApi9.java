/*
 * Overrides the base id helper with platform calls. The saved file is made readable by all users
 * through File.setReadable instead of a chmod process. Storage counts as internal when the primary
 * external storage is not removable, and the serial comes from Build.SERIAL.
 */
package com.zaltedex.paymax.stat;

import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class DeviceIdApi9 extends DeviceIdApi {

    protected DeviceIdApi9() {
        super();
    }

    @Override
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
            idFile.setReadable(true, false);
        }
    }

    @Override
    public boolean isSdInternal() {
        return !Environment.isExternalStorageRemovable();
    }

    @Override
    public String getSerialNo(){
        return Build.SERIAL;
    }
}

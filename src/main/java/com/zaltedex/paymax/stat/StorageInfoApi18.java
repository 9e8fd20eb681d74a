/*
 * Computes the same four KiB figures as the parent (data total, data free, external total,
 * external free), using the long-returning StatFs methods added in API 18.
 */
package com.zaltedex.paymax.stat;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

public class StorageInfoApi18 extends StorageInfoApi {
    protected StorageInfoApi18() {

    }

    /**
     * TargetApi only silences lint; the long methods exist from API 18 onward, so this subclass
     * must only be chosen on such devices.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public long[] getStorageInfo() {
        try {
            long[] storage = new long[4];
            StatFs stat = new StatFs(Environment.getDataDirectory().getAbsolutePath());
            storage[0] = stat.getBlockCountLong() * (stat.getBlockSizeLong() / 512) / 2;
            storage[1] = stat.getAvailableBlocksLong() * (stat.getBlockSizeLong() / 512) / 2;
            stat = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
            storage[2] = stat.getBlockCountLong() * (stat.getBlockSizeLong() / 512) / 2;
            storage[3] = stat.getAvailableBlocksLong() * (stat.getBlockSizeLong() / 512) / 2;
            return storage;
        } catch (Throwable t) {
            t.printStackTrace();
        }

        return null;
    }

}

/*
 * Returns the total and free space of the internal data partition and of external storage, in KiB,
 * as a four-element array, or null if either query fails.
 */
package com.zaltedex.paymax.stat;

import android.os.Environment;
import android.os.StatFs;

public class StorageInfoApi {
    protected StorageInfoApi() {

    }

    public long[] getStorageInfo() {
        try {
            long[] storage = new long[4];
            StatFs stat = new StatFs(Environment.getDataDirectory().getAbsolutePath());
            // Blocks times (blockSize/512)/2 gives KiB: a 4096-byte block counts 8/2 = 4 KiB, so
            // 1000 blocks give 4000.
            storage[0] = stat.getBlockCount() * (stat.getBlockSize() / 512) / 2;
            storage[1] = stat.getAvailableBlocks() * (stat.getBlockSize() / 512) / 2;
            stat = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
            storage[2] = stat.getBlockCount() * (stat.getBlockSize() / 512) / 2;
            storage[3] = stat.getAvailableBlocks() * (stat.getBlockSize() / 512) / 2;
            return storage;
        } catch (Throwable t) {
            t.printStackTrace();
        }

        return null;
    }
}

/*
 * Reports nearby cell towers as a JSON array by reading the neighbouring-cell list from the
 * inherited telephony manager, but only when the app holds either location permission. Without
 * that permission, or if the read throws, it returns the parent class's result instead. Each cell
 * becomes one JSON object, and a cell that fails to serialize is skipped rather than aborting the
 * whole list.
 */
package com.zaltedex.paymax.stat;

import android.content.Context;
import android.telephony.NeighboringCellInfo;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NetworkProfileApi5 extends NetworkProfileApi{

    protected NetworkProfileApi5() {

    }

    @Override
    public JSONArray getScannableBaseStations(Context context) {
        if (Utils.hasPermission(context, "android.permission.ACCESS_COARSE_LOCATION")
                || Utils.hasPermission(context, "android.permission.ACCESS_FINE_LOCATION")) {
            try {
                // telManager is set up lazily on first use, so init must run before the
                // neighbouring-cell query.
                if (telManager == null) {
                    init(context);
                }
                JSONArray ret = new JSONArray();
                List<NeighboringCellInfo> cells = telManager.getNeighboringCellInfo();
                if (cells != null) {
                    for (int i = 0, size = cells.size(); i < size; ++i) {
                        NeighboringCellInfo cell = cells.get(i);
                        try {
                            JSONObject cellInfo = new JSONObject();
                            cellInfo.put("systemId", cell.getLac());
                            cellInfo.put("netId", cell.getCid());
                            cellInfo.put("basestationId", cell.getPsc());
                            cellInfo.put("asuLevel", cell.getRssi());
                            cellInfo.put("type", getNetWorkTypeString(cell.getNetworkType()));
                            ret.put(cellInfo);
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }
                    }
                }
                // An empty or null cell list yields null here rather than the parent's result;
                // only a missing permission or a thrown error reaches the fallback.
                return ret.length() > 0 ? ret : null;
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

        return super.getScannableBaseStations(context);
    }
}

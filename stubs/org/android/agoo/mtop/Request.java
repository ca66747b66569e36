// Stand-in for the agoo SDK's MTOP request: the parameters to send, signed by RequestUtil.sign.
package org.android.agoo.mtop;

import java.util.Map;
import java.util.TreeMap;

public class Request {

    private final Map<String, String> params = new TreeMap<String, String>();

    public void putParam(String key, String value) {
        params.put(key, value);
    }

    /** Sorted by name. */
    public Map<String, String> getParams() {
        return params;
    }
}

// Stand-in for the agoo SDK's MTOP callback; BaseClient.get calls it on its worker thread.
package org.android.agoo.mtop;

public interface Callback {

    void onSuccess(String body);

    /** status and body are null when no HTTP answer came (or sending never started). */
    void onFailure(Throwable error, Integer status, String body);
}

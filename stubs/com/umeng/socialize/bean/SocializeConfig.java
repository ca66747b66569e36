// Stand-in for Umeng share's service settings (SocializeConfig).
package com.umeng.socialize.bean;

public class SocializeConfig {

    /** The stand-in shows no toast of its own. */
    public void closeToast() {
    }
}

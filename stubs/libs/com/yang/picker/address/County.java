// Stand-in for the com.yang.picker module's County (not served by Maven Central): only what this project calls.
package com.yang.picker.address;

/** A county of assets/address.txt: {"areaName": ...}. */
public class County {
    private String areaName;

    public String getAreaName() {
        return areaName;
    }
}

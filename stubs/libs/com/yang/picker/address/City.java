// Stand-in for the com.yang.picker module's City (not served by Maven Central): only what this project calls.
package com.yang.picker.address;

import java.util.ArrayList;
import java.util.List;

/** A city of assets/address.txt: {"areaName": ..., "counties": [County...]}. */
public class City {
    private String areaName;
    private List<County> counties = new ArrayList<>();

    public String getAreaName() {
        return areaName;
    }

    public List<County> getCounties() {
        return counties == null ? new ArrayList<>() : counties;
    }
}

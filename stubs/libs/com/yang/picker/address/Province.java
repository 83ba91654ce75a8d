// Stand-in for the com.yang.picker module's Province (not served by Maven Central): only what this project calls.
package com.yang.picker.address;

import java.util.ArrayList;
import java.util.List;

/**
 * One element of the JSON array in assets/address.txt, read by Gson:
 * {"areaName": ..., "cities": [{"areaName": ..., "counties": [{"areaName": ...}]}]}.
 */
public class Province {
    private String areaName;
    private List<City> cities = new ArrayList<>();

    public String getAreaName() {
        return areaName;
    }

    public List<City> getCities() {
        return cities == null ? new ArrayList<>() : cities;
    }
}

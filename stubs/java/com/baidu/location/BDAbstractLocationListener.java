// Stand-in for Baidu location's BDAbstractLocationListener (com.baidu.location), which no registry
// serves: hears the locations that a LocationClient reports.
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}

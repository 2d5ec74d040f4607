// Stand-in for Baidu location's LocationClient (com.baidu.location), which no registry serves.
// Device stand-in: start() reports one location to the registered listeners, on the main thread's
// next turn; stop() ends it, and a report not yet made is dropped. The place is a setting: the
// system properties location.country, location.province, location.city, location.district and
// location.street (default 中国, 北京市, 北京市, 东城区 and an empty street). Its address parts come
// only when the option asks for the address.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();
    private final Runnable mReport = new Runnable() {
        @Override
        public void run() {
            BDLocation location = mOption.isNeedAddress
                    ? new BDLocation(System.getProperty("location.country", "中国"),
                            System.getProperty("location.province", "北京市"),
                            System.getProperty("location.city", "北京市"),
                            System.getProperty("location.district", "东城区"),
                            System.getProperty("location.street", ""))
                    : new BDLocation(null, null, null, null, null);
            for (BDAbstractLocationListener listener : new ArrayList<>(mListeners)) {
                listener.onReceiveLocation(location);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        mListeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public void start() {
        mHandler.removeCallbacks(mReport);
        mHandler.post(mReport);
    }

    public void stop() {
        mHandler.removeCallbacks(mReport);
    }
}

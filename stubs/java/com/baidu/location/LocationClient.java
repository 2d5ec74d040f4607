// Stand-in for Baidu location's LocationClient (com.baidu.location), which no registry serves.
// Device stand-in: start() reports one location to the registered listeners, on the main thread's
// next turn; stop() ends it, and a report not yet made is dropped. The city is a setting: the
// system property location.city (default 北京市). It comes only when the option asks for the
// address.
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
                    ? new BDLocation(System.getProperty("location.city", "北京市"))
                    : new BDLocation(null);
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

/*
 * Starts GPS updates in onCreate and reverse-geocodes each fix to a locality. It stores the first
 * locality found as a City and then stops listening. onDestroy also removes the listener, which
 * covers the case where no city was ever found.
 */
package com.cyralin.marrysecretary.ui.fragment;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import com.cyralin.marrysecretary.model.CityForm;

import java.io.IOException;
import java.util.List;

/**
 * The discovery page. It locates the user's city by GPS; getLocationCity is null until then.
 */
public class DiscoveryFragment extends BaseFragment implements LocationListener {
    private LocationManager mLocationManager;
    Geocoder mGeocoder;
    private CityForm.City mLocationCity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGeocoder = new Geocoder(mActivity);
        mLocationManager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
        // Zero minimum time and distance ask for every fix; updates continue until a locality is
        // resolved or the fragment is destroyed.
        mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
    }

    @Override
    public void onLocationChanged(Location location) {
        try {
            // Asks for at most one address; the lookup can block on the network, and an
            // IOException leaves the city unset, so the next fix tries again.
            List<Address> addresses = mGeocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            // A fix with no address or no locality keeps the listener registered.
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getLocality() != null) {
                mLocationCity = new CityForm.City(addresses.get(0).getLocality());
                mLocationManager.removeUpdates(this);
            }
        } catch (IOException e) {
            Log.w(TAG, "geocoder: " + e.getMessage());
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mLocationManager.removeUpdates(this);
    }

    public CityForm.City getLocationCity() {
        return mLocationCity;
    }
}

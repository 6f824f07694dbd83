// Stand-in for AMap search's GeocodeResult: the forward-geocode answer (this stand-in only reverse-geocodes).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}

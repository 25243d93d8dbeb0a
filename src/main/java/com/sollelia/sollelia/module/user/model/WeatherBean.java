/*
 * Read-only weather record with every value kept as a ready-to-show string, filled by
 * deserialization.
 */
package com.sollelia.sollelia.module.user.model;

/** The weather shown on the gesture check screen (weather/{city}). */
public class WeatherBean {
    private String city;
    private String cityAir;
    private String temperature;
    private String weather;

    public String getCity() {
        return city;
    }

    public String getCityAir() {
        return cityAir;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getWeather() {
        return weather;
    }
}

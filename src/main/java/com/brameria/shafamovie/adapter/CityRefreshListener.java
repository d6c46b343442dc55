/*
 * Single-method callback that passes a city name and its integer id to whoever implements it.
 */
package com.brameria.shafamovie.adapter;

public interface CityRefreshListener {

	void refreshCity(String cityName, int cityId);

}

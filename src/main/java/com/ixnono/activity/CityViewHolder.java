/*
 * Holds a row's city TextView so that findViewById runs only when the row is first inflated.
 */
package com.ixnono.activity;

import android.widget.TextView;

class CityViewHolder 
{
	TextView cityName=null;
	final SelectCity city;
	CityViewHolder( SelectCity selectCity)
	{
		city = selectCity;
	}
}

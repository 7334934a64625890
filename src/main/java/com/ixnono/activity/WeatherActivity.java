/*
 * Shows current and forecast weather for a chosen city and lets the user look up a past day
 * through a calendar popup. onCreate requests the current year's data from downindex.do, restores
 * the saved city and calls loadWeather. loadWeather either sends weather.do or opens SelectCity
 * and continues in onActivityResult. Calendar callbacks record currentDay, and onDismissRequested
 * shows that day from historyCache or requests it. The show and hide methods switch the refresh
 * button, spinner and content views between loading, empty and filled states.
 */
package com.ixnono.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tortaro.vas.miles.helpers.CalendarCallback;
import com.tortaro.vas.miles.helpers.CalendarPopup;
import com.ixnono.entity.HasMessageLogo;
import com.ixnono.entity.LoginInfo;
import com.ixnono.entity.WeatherAllJsonObject;
import com.ixnono.entity.WeatherInfoHisJsonObject;
import com.ixnono.net.HttpHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class WeatherActivity extends Activity implements CalendarCallback {
	ImageView weatherIcon;
	CalendarPopup locationHelper;
	/**
	 * Keyed by year string; onMonthSelected skips requesting a year that already has a key here.
	 */
	HashMap<String,HasMessageLogo> messageLogoCache = new HashMap<String, HasMessageLogo>();
	/**
	 * Keyed by the date string passed to onDateSelected; a hit lets onDismissRequested show the
	 * day without a request.
	 */
	HashMap<String,WeatherInfoHisJsonObject> historyCache = new HashMap<String, WeatherInfoHisJsonObject>();
	HashMap<String,Boolean> loadingDays = new HashMap<String,Boolean>();
	String cityName;
	/**
	 * Picks an icon by the first keyword found, so the order of checks decides mixed summaries. 晴
	 * is tested first, so 晴转多云 gives icon 01. 雷阵雨 is tested before 阵雨 and 雨 because it contains
	 * both, and 小雪 comes before 雪 for the same reason. A summary with no keyword, e.g. an empty
	 * string, gets icon 17. summary must not be null.
	 */
	public static int getWeatherIconRes(String summary) {
		Log.i("weather_info", "============="+summary+"===============");
		if(summary.contains("晴")){
			 return R.drawable.weathericon_condition_01;
		}else if(summary.contains("多云")){
			 return R.drawable.weathericon_condition_02;
		}else if(summary.contains("阴")){
			return R.drawable.weathericon_condition_04;
		}else if(summary.contains("雾") || summary.contains("霾")){
			 return R.drawable.weathericon_condition_05;
		}else if(summary.contains("雷阵雨")){
			return R.drawable.weathericon_condition_10;
		}else if(summary.contains("阵雨")){
			return R.drawable.weathericon_condition_07;
		}else if(summary.contains("大雨")){
			return R.drawable.weathericon_condition_09;
		}else if(summary.contains("雨夹雪")){
			return R.drawable.weathericon_condition_13;
		}else if(summary.contains("雨")){
			return R.drawable.weathericon_condition_08;
		}
		else if(summary.contains("沙") || summary.contains("尘")){
			return R.drawable.weathericon_condition_06;
		}else if(summary.contains("小雪")){
			 return R.drawable.weathericon_condition_11;
		}else if(summary.contains("雪")){
			 return R.drawable.weathericon_condition_12;
		}
		return R.drawable.weathericon_condition_17;
	}
	@Override
	public Context getContext() {
		return this;
	}
	@Override
	public void onMonthSelected(int year, int month) {
		// Only the year is used: data is requested when messageLogoCache has no key for it, and
		// loadDayData also drops the request while that year is already loading.
		if(messageLogoCache.containsKey(String.valueOf(year))){
			
		}
		else{
			loadDayData(String.valueOf(year));
		}
	}
	
	String today;
	String currentDay;
		@Override
		public void onDateSelected(int year, int month, String date) {
			// Only records the date; loading waits until the popup asks to be dismissed.
			currentDay = date;
		}
	public void showWeatherAll(WeatherAllJsonObject weather){
		// All fields are filled inside one try, so an exception on any field, such as a null
		// summary reaching getWeatherIconRes, stops the remaining updates and is only printed. A
		// null score clears the score text.
		try {
			((TextView) findViewById(R.id.cityField)).setText(weather.getCity());
			if(weather.getScore() != null){
				((TextView) findViewById(R.id.score)).setText("环境得分："+weather.getScore()+"分");
			}else{
				((TextView) findViewById(R.id.score)).setText("");
			}
			//当前日期
			((TextView) findViewById(R.id.date)).setText(weather.getDate1());
			//当前温度
			((TextView) findViewById(R.id.currentTemp)).setText(weather.getTemperature1());
			//空气质量
			((TextView) findViewById(R.id.pmText)).setText(getAirQualityText(weather.getPm()));

			//当天天气
			((TextView) findViewById(R.id.currentWeather)).setText(weather.getWeather1());
			((ImageView) findViewById(R.id.weather_icon01)).setImageResource(getWeatherIconRes(weather.getWeather1()));
			//当天风力
			((TextView) findViewById(R.id.currentWind)).setText(weather.getWind1());
			//穿衣指数
			((TextView) findViewById(R.id.index_d)).setText(weather.getCyDes()); 
			//第二天天气
			((TextView) findViewById(R.id.weather02)).setText(weather.getWeather2());
			((ImageView) findViewById(R.id.weather_icon02)).setImageResource(getWeatherIconRes(weather.getWeather2()));
			((TextView) findViewById(R.id.temp02)).setText(weather.getTemperature2());
			((TextView) findViewById(R.id.wind02)).setText(weather.getWind2());
			//第三天天气
			((TextView) findViewById(R.id.weather03)).setText(weather.getWeather3());
			((ImageView) findViewById(R.id.weather_icon03)).setImageResource(getWeatherIconRes(weather.getWeather3()));
			((TextView) findViewById(R.id.temp03)).setText(weather.getTemperature3());
			((TextView) findViewById(R.id.wind03)).setText(weather.getWind3());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	public void loadWeather(String cityName){
		// ensureCity checks the cityName field, not this parameter, so callers set the field
		// first, as onCreate and onActivityResult do.
		if(ensureCity()){
			WeatherCallback callback = new WeatherCallback(this,cityName);
			List<NameValuePair> reqParams = new ArrayList<NameValuePair>();
			reqParams.add(new BasicNameValuePair("city",cityName));
			HttpHelper.sendPlainRequest(callback,"weather.do", reqParams);
		}
		
	}
	@Override
	public void onDismissRequested() {
		// With no selected day, nothing happens. A cached entry without a weather message shows a
		// no-data toast and stops the spinner, another cached entry shows the content, and an
		// uncached day is requested.
		if(currentDay!=null){
			if(historyCache.containsKey(currentDay)){
				WeatherInfoHisJsonObject ohc = historyCache.get(currentDay);
				showWeatherAll(ohc.getWeatherInfoMessage());
				if(ohc != null && ohc.getWeatherInfoMessage() == null){
					Toast.makeText(getApplicationContext(), "该日无环境数据", Toast.LENGTH_LONG).show();
					hideRefreshing();
				}else{
					showWeatherContent();
				}
			}else{
				requestDayData(currentDay);
			}
		}
	}
	public void loadDayData(String year){
		// The flag is set before sending, so repeat calls for the same year are ignored until
		// something sets it back to false; a year never requested has no entry and passes the null
		// check.
		if(loadingDays.get(year)==null || !loadingDays.get(year)){
			loadingDays.put(year, true);
			LogoCallback callback = new LogoCallback(this,year);
	        List<NameValuePair> reqParams = new ArrayList<NameValuePair>();
	        reqParams.add(new BasicNameValuePair("target","tq"));
	        reqParams.add(new BasicNameValuePair("day",year));
	        HttpHelper.sendPlainRequest(callback,"downindex.do", reqParams);
		}
	}
	public void requestDayData(String day){
		// Unlike loadDayData, this sends a request on every call without an in-flight check.
		HistoryWeatherCallback callback = new HistoryWeatherCallback(this,day);
        List<NameValuePair> reqParams = new ArrayList<NameValuePair>();
        reqParams.add(new BasicNameValuePair("target","tq"));
        reqParams.add(new BasicNameValuePair("day",day));
        HttpHelper.sendPlainRequest(callback,"downindex.do", reqParams);
	}
	/**
	 * With a null or empty city, opens SelectCity with request code 1, shows a prompt in the city
	 * field and returns false, so no request is sent.
	 */
	public boolean ensureCity(){
		if(cityName == null || cityName.equals("")){
			Intent intentCity = new Intent(WeatherActivity.this, SelectCity.class);
			startActivityForResult(intentCity, 1);
			((TextView) findViewById(R.id.cityField)).setText("请选择城市");
			return false;
		}
		return true;
		
	}
	//把pm2.5数值转为中文描述
	public String getAirQualityText(String pm){
   	 // The ranges are 0-50, over 50-100, 100-150, 150-200, 200-300 and above 300, each upper bound
   	 // inclusive; e.g. "75" gives the 良好 label. A negative or NaN value matches no range and
   	 // returns an empty string. A null or non-numeric input makes parseDouble throw, and the catch
   	 // also returns an empty string.
   	 try {
            double number = Double.parseDouble(pm);
            String bfb = "";
            if (number >= 0 && number <= 50){
         	   bfb = "空气质量指数:"+"优";
            }else if(number>50 && number <= 100){
         	   bfb = "空气质量指数:"+"良好";
            }else if (number>100 && number <= 150) {
         	   bfb = "空气质量指数:"+"轻度污染";
            }else if (number>150 && number <= 200) {
         	   bfb = "空气质量指数:"+"中度污染";
            }else if (number>200 && number <= 300) {
         	   bfb = "空气质量指数:"+"重度污染";
            }else if(number > 300){
         	   bfb = "空气质量指数:"+"严重污染";
            }
            return bfb;
   	 }catch (Exception e) {
   		 return "";
		}
    }
	public void showRefreshing(){
		// Hides the refresh button and makes it unclickable while the spinner shows, so a refresh
		// cannot start twice; hideRefreshing undoes exactly these three changes.
		findViewById(R.id.w_refreash).setVisibility(View.INVISIBLE);
		findViewById(R.id.w_refreash).setClickable(false);
		findViewById(R.id.w_refreash_process).setVisibility(View.VISIBLE);
	}
	public void hideRefreshing(){
		findViewById(R.id.w_refreash).setVisibility(View.VISIBLE);
		findViewById(R.id.w_refreash).setClickable(true);
		findViewById(R.id.w_refreash_process).setVisibility(View.INVISIBLE);
	}
	public void showCityLoading(){
		//刷新动画
		findViewById(R.id.w_refreash).setVisibility(View.INVISIBLE);
		findViewById(R.id.w_refreash).setClickable(false);
		findViewById(R.id.w_refreash_process).setVisibility(View.VISIBLE);
		findViewById(R.id.showWLayout).setVisibility(View.INVISIBLE);
		findViewById(R.id.pmText).setVisibility(View.INVISIBLE);
		findViewById(R.id.date).setVisibility(View.INVISIBLE);
		findViewById(R.id.score).setVisibility(View.INVISIBLE);
		((TextView) findViewById(R.id.cityField)).setText(cityName);
	}
	public void showEmptyState(){
		// Idle state without data: refresh is usable again and the spinner and content are hidden.
		findViewById(R.id.w_refreash).setVisibility(View.VISIBLE);
		findViewById(R.id.w_refreash).setClickable(true);
		findViewById(R.id.w_refreash_process).setVisibility(View.INVISIBLE);
		//内容分区
		findViewById(R.id.showWLayout).setVisibility(View.INVISIBLE);
		//空气状况提示
		findViewById(R.id.pmText).setVisibility(View.INVISIBLE);
		//内容
		findViewById(R.id.date).setVisibility(View.INVISIBLE);
		findViewById(R.id.score).setVisibility(View.INVISIBLE);
	}
	public void showWeatherContent(){
		// Idle state with data: refresh is usable, the spinner is hidden and all content is shown.
		findViewById(R.id.w_refreash).setVisibility(View.VISIBLE);
		findViewById(R.id.w_refreash).setClickable(true);
		findViewById(R.id.w_refreash_process).setVisibility(View.INVISIBLE);
		//内容分区
		findViewById(R.id.showWLayout).setVisibility(View.VISIBLE);
		//空气状况提示
		findViewById(R.id.pmText).setVisibility(View.VISIBLE);
		//内容
		findViewById(R.id.date).setVisibility(View.VISIBLE);
		findViewById(R.id.score).setVisibility(View.VISIBLE);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Accepts only request code 1 with result code 1 and a non-null city extra; the field is
		// set before loadWeather because ensureCity reads the field.
		if(requestCode == 1 && resultCode == 1){
			if(data!=null && data.getStringExtra("city") != null){
				cityName = data.getStringExtra("city");
				loadWeather(data.getStringExtra("city"));
			}
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The current year's data is requested before the calendar popup is created. The saved
		// city from LoginInfo goes into the field before loadWeather, so with no saved city the
		// picker opens at startup.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		findViewById(R.id.back).setOnClickListener(new WeatherBackClickListener(this));
		weatherIcon = (ImageView) findViewById(R.id.bbiv);
		weatherIcon.setOnClickListener(new ChartClickListener(this));
		
		String year = new SimpleDateFormat("yyyy", Locale.CHINA).format(new Date());
		loadDayData(year);
		
		locationHelper = new CalendarPopup(this);
		today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
		findViewById(R.id.w_refreash).setOnClickListener(new WeatherRefreshClickListener(this));
		findViewById(R.id.w_calender).setOnClickListener(new PopupClickListener(this));
		findViewById(R.id.location).setOnClickListener(new CitySelectClickListener(this));
		
		cityName = LoginInfo.getWEATHERCITY(getApplicationContext());
		loadWeather(cityName);
	}
	 
	 
	 @Override
	protected void onDestroy() {
		Log.e("Destotry", "weatherAcitivity");
		super.onDestroy();
	}
}

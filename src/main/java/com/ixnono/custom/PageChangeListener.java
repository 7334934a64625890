/*
 * Holds page-change callbacks whose bodies are all empty; the class implements no interface.
 */
package com.ixnono.custom;

class PageChangeListener{

	public void onPageSelected(int position) {
		
	}
	
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	public void onPageScrollStateChanged(int state) {
		
	}
}

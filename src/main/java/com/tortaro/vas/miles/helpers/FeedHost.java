/*
 * Lets the feed adapter get a Context and bind the cover row.
 */
package com.tortaro.vas.miles.helpers;

import android.content.Context;
import android.view.View;

public interface FeedHost {

	public Context getContext();

	public void initFirstView(View first);

}

/*
 * Shows a fixed screen with a header title and a back button. The back button's clicks go to an
 * AboutCloseListener that is given this activity.
 */
package com.ixnono.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

public class AboutActivity extends Activity {
  
  private ImageButton backButton;
  
  /**
   * Call this only after setContentView, because it finds the title view in the current layout.
   */
  public void setTopTitle(String title) {
    TextView titleView = (TextView) findViewById(R.id.top_title);
    titleView.setText(title);
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.aboutus);
    setTopTitle("关于我们");
  
    
    backButton = (ImageButton)this.findViewById(R.id.left_btn1);
    backButton.setOnClickListener(new AboutCloseListener(this));
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

}

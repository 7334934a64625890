/*
 * Application subclass that records itself in a static field during onCreate and carries two int
 * flags, set with put and put2 and read with get and get2.
 */
package com.ixnono.entity;

import android.app.Application;

public class MyApp extends Application {  
	
    private int state = 0;//判断是否进入下一步
    private int state2 = 0;
    private static MyApp mInstance; 
    
    public int get(){  
        return state;  
    }
    
    public int get2(){  
        return state2;  
    }
    
   /**
    * Returns null until the framework has called onCreate.
    */
   public static MyApp getInstance() {  
       return mInstance;  
    }
   
   @Override
   public void onCreate() {  
       super.onCreate();  
       mInstance = this;  
    }  
   
   public void put(int state){  
       this.state=state;  
    }
   
   public void put2(int state){  
       this.state2=state;  
    }

}

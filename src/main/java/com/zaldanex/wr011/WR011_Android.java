/*
 * Hosts the game's native engine in a full-screen, keep-awake activity and lets game code ask for
 * a store page, an ad banner or a web overlay. The static methods only set volatile flags. A
 * background thread checks those flags about once a second. It opens the store link itself and
 * posts message codes to a handler, which creates, shows or hides the views on the UI thread.
 */
package com.zaldanex.wr011;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import org.cocos2dx.lib.Cocos2dxActivity;

public class WR011_Android extends Cocos2dxActivity{
	
	/**
	 * A value of 1 asks for the store page. The polling thread sets it back to 0 afterwards, so
	 * each request is acted on once.
	 */
	public static volatile int rateState = 0;
	public static volatile boolean moreState = false;
	public static volatile boolean updateMore = false;
	public static volatile boolean updateAd = false;
    /**
     * Sent unchanged as the handler's message code, so 1 shows the banner and 0 hides it.
     */
    public static volatile int adState = 0;
	public static int adPosition = 0;
	private AdView adView = null;
	private WebView webView = null;
	
	static {
		// Runs when the class loads, so the native game code is ready before onCreate.
		System.loadLibrary("game");
    }
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        startTriggerThread();
	}
	
	/**
	 * Created while the activity is constructed, so it runs on the main looper. All view work goes
	 * through it because the polling thread must not touch views.
	 */
	private Handler handler = new Handler(){
	    public void handleMessage(Message msg) {
	      
	      if(msg.what == 1){
	    	  if(adView ==null){
	    	      addAdView();
	    		  Log.e("ad","handle init ad");
	    	  }
	    	  // Only the first show request builds and loads the banner. Later ones just make it
	    	  // visible again.
	    	  adView.setVisibility(View.VISIBLE);
	    	  
	      }else if(msg.what == 0){
	    	  if(adView !=null){
	    	      adView.setVisibility(View.INVISIBLE);
	    	  }
	      }else if(msg.what == 3){
	    	  if(moreState){
	    		  // The first show creates the web view. Later shows reload the page before making
	    		  // it visible.
	    		  if(webView== null){
	    			  addWebView();
	    		  }
	    		  else{
	    			  webView.loadUrl("http://www.gamelist.example/list/game_list/android.html");
	    		      webView.setVisibility(View.VISIBLE);
	    		  }
	    	  }else{
	    		  if(webView!= null){
	    			  webView.setVisibility(View.INVISIBLE);
	    		  }
	    	  }
	      }
	      
	    }
	};
	
	private void addAdView(){
		FrameLayout.LayoutParams  adParams = new FrameLayout.LayoutParams (480, 75); // layout params for adView
		adParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID"); // create ad object
        AdRequest adRequest = new AdRequest(); 
        adView.setGravity(Gravity.CENTER);
        adView.loadAd(adRequest); // request an ad
        addContentView(adView, adParams);
	}
	
	private void addWebView(){
		FrameLayout.LayoutParams webParams = new FrameLayout.LayoutParams(576,384);
		webParams.gravity = Gravity.CENTER;
		webView = new WebView(this);
		webView.loadUrl("http://www.gamelist.example/list/game_list/android.html");
		addContentView(webView,webParams);
		webView.setWebViewClient(new WebViewClient() {

			   @Override
			   public boolean shouldOverrideUrlLoading(WebView view, String url) {
			      // Loading links in this same view keeps navigation inside the overlay instead of
			      // handing it to another app.
			      view.loadUrl(url);
			      return false;
			   }
			});
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(true);
	}
	
	private void startTriggerThread(){
	      new Thread(){
	          public void run(){
	              // Polls once a second until the activity is destroyed, so a request can wait up
	              // to about a second.
	              while(!isDestroyed()){
	                  if(rateState == 1){
	                	  //Google Market
	                	      Intent intent = new Intent(Intent.ACTION_VIEW);
	                	      intent.setData(Uri.parse("market://details?id=com.zaldanex.wr011"));
	                	      try{
	                	          startActivity(intent);
	                	      }
	                	      catch (ActivityNotFoundException e) {
	                	      }
	                	   // Reset even when no store app handles the intent, because that
	                	   // exception is caught and ignored.
	                	   rateState = 0;
	                  }
	                  
	                  if(updateMore){
	                	  // Clearing the flag before posting lets a later call set it again, and
	                	  // the next pass picks that up.
	                	  updateMore = false;
	                      handler.sendEmptyMessage(3);
	                  }
	                  
	                  if(updateAd){
	                	  updateAd = false;
	                      handler.sendEmptyMessage(adState);
	                  }
	                  try{
	                      Thread.sleep(1000);
	                  }
	                  catch (InterruptedException e) {
	                  }
	              }
	          }
	      }.start();
	}
	
	/**
	 * These entry points only write flags, so they never touch views from the caller's thread.
	 */
	public static void showMarketLink() {
		rateState = 1;
	}
	 public static void showDeveloperLink(boolean _show){
    	moreState = _show;
    	updateMore = true;
    	
      }
	 
	 public static void showAd(int _ID){
		 adState = _ID;
		 updateAd = true;
	 }

	
}

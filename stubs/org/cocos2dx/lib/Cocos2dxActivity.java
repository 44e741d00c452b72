package org.cocos2dx.lib;

/** Stand-in for the cocos2d-x engine's activity. */
public class Cocos2dxActivity extends android.app.Activity {
}

/*
 * Stand-in for the game's main activity. In the game it runs the cocos2d-x engine,
 * which is not served and is not rebuilt here: this is a plain Activity that
 * WelcomeActivity starts in its place.
 */
package org.cocos2dx.javascript;

import android.app.Activity;

public class AppActivity extends Activity {
}

package com.dalnera;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import app.ads.AdConfig;
import app.ads2.AdManager;

import com.dalnera.manager.ResourcesManager;
import com.dalnera.scene.GameScene;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

import telvavan.util.AnalyticsReceiver;

/**
 * The launcher: the engine with the game camera, the resources and level 1. It starts the ads
 * (settings and house-ad list from the URLs in the string resources), forwards its lifecycle to
 * them and registers the analytics receiver; a level's end is sent to analytics, shows a house ad
 * when one is ready and asks for the next one either way.
 */
public class GameActivity extends BaseGameActivity {
	private AnalyticsReceiver analytics;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AdConfig.init(this, new Object[][] {
				{ "settings", getString(R.string.ads_settings_url), 1, 3, 20, 1, 1, 0 },
				{ "wCp", "1,1,1,1,1,1", getString(R.string.ads_list_url) } });
		analytics = AnalyticsReceiver.getInstance(this);
		IntentFilter filter = new IntentFilter("com.android.vending.INSTALL_REFERRER");
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
			registerReceiver(analytics, filter, Context.RECEIVER_EXPORTED);
		else
			registerReceiver(analytics, filter);
	}

	@Override
	protected Camera onCreateCamera() {
		return new BoundCamera();
	}

	@Override
	protected void onCreateResources() {
		ResourcesManager.getInstance().load(this);
	}

	@Override
	protected Scene onCreateScene() {
		return new GameScene(ResourcesManager.getInstance(), 1);
	}

	public void onLevelEnd(int levelId, String result) {
		analytics.sendEvent("level", result, String.valueOf(levelId));
		if (AdConfig.canShow(this))
			AdManager.showCurrent();
		AdManager.showNext();
	}

	@Override
	protected void onStart() {
		super.onStart();
		AdConfig.onStart(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AdConfig.onResume(this);
	}

	@Override
	protected void onPause() {
		AdConfig.onPause(this);
		super.onPause();
	}

	@Override
	protected void onStop() {
		AdConfig.onStop(this);
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(analytics);
		super.onDestroy();
	}
}

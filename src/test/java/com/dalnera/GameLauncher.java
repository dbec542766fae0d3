/*
 * While GameActivity runs through its level, prints every 5 s of virtual time the HUD texts still
 * visible and any new Analytics log lines. hits counts the log entries already printed, so each
 * one appears only once. Texts faded to alpha 0 are skipped, and line breaks are flattened so each
 * sample fits on one console line.
 */
package com.dalnera;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The README's start: runs GameActivity for the level's 300 s and prints the HUD's texts and the analytics hits as time passes. */
@RunWith(RobolectricTestRunner.class)
public class GameLauncher {
	@Test
	public void run() {
		GameActivity activity = Robolectric.setupActivity(GameActivity.class);
		Entity hud = activity.getEngine().getCamera().hud;
		int hits = 0;
		// 62 samples from 0 to 305 s, the last one falling just past the 300 s clock.
		for (int second = 0; second <= 305; second += 5) {
			StringBuilder shown = new StringBuilder();
			for (int i = 0; i < hud.getChildCount(); i++)
				if (hud.getChild(i) instanceof Text && hud.getChild(i).getAlpha() > 0)
					shown.append(" | ").append(((Text) hud.getChild(i)).getText().toString().replace('\n', ' '));
			var logs = ShadowLog.getLogsForTag("Analytics");
			while (hits < logs.size())
				shown.append(" | analytics ").append(logs.get(hits++).msg);
			System.out.println(second + " s:" + shown);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		}
	}
}

/*
 * Keeps ad settings in the default SharedPreferences and builds the shared AdMediator from them.
 * init writes the caller's defaults once. startLoading then starts a worker thread that downloads
 * remote "key:value" overrides, may start AdManager, sets initDone, and posts to the UI thread.
 * That UI step creates the mediator and adds a network for each row whose stored settings are not
 * all zero. The static fields prefs, mediator and the initDone, loading and ready flags are shared
 * by the methods, and lifecycle forwarding and canShow do nothing useful until that UI step
 * publishes mediator.
 */
package app.ads;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.ads2.AdManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.HashSet;

public final class AdConfig {
    public static int maxAds = 50;
    private static final String[] intPrefKeys = { // Integer parameters
            "p_ppv",
            "p_ct",
            "p_msib",
            "p_it",
            "p_nma",
            "p_nsli",
    };

    private static final String[] adTypeCodes = new String[] { // Ad type ID
            "wMc",
            "wSa",
            "wAp",
            "wLb",
            "wCb",
            "wUa",
            "wAl",
            "wAm",
            "wVu",
            "wAc",
            "wMm",
            "wMp",
            "wSs",
            "wTa",
            "wAo",
            "wIm",
            "wCp",
            "wHz",
            "wAd",
            "wAg",
    };

    private static final HashMap<String, String> values = new HashMap<>();

    private static Activity currentActivity = null;
    public static AdMediator mediator = null;
    /**
     * Set lazily by init or getPpv. startLoading and its worker thread read it without a null
     * check, so init must set it first.
     */
    private static SharedPreferences prefs = null;
    /**
     * Set only on the worker thread after remote settings are applied; once true, init skips
     * loading.
     */
    private static boolean initDone = false;
    /**
     * Guarded by the synchronized startLoading and not cleared in the shown code, so any later
     * startLoading call returns at once.
     */
    private static boolean loading = false;
    /**
     * False while the UI-thread step builds the mediator, and true once that step has finished.
     */
    private static boolean ready = false;

    public static void preload() {
    }

    public static interface Listener {

    }

    private static Activity hostActivity = null;
    private static final HashSet<Listener> listeners = new HashSet<Listener>();

    private static Listener listener = null;

    /**
     * Calls are forwarded only once loading has built mediator, and calls made before that are
     * not replayed. A null activity keeps the previous mediator.activity but is still passed to
     * each network.
     */
    public static void onStart(Activity activity) {
        if (mediator != null) {
            if (activity != null)
                mediator.activity = activity;
            for (int i = 0; i < mediator.networks.size(); i++)
                mediator.networks.get(i).onStart(activity);
        }
    }

    /**
     * Works like onStart but leaves mediator.activity unchanged; calls made before mediator exists
     * are dropped, and the same holds for onResume and onPause.
     */
    public static void onStop(Activity activity) {
        if (mediator != null)
            for (int i = 0; i < mediator.networks.size(); i++)
                mediator.networks.get(i).onStop(activity);
    }

    public static void onResume(Activity activity) {
        if (mediator != null)
            for (int i = 0; i < mediator.networks.size(); i++)
                mediator.networks.get(i).onResume(activity);
    }

    public static void onPause(Activity activity) {
        if (mediator != null)
            for (int i = 0; i < mediator.networks.size(); i++)
                mediator.networks.get(i).onPause(activity);
    }

    /**
     * defaultValues must be non-null and have a row 0. Row 0 holds the settings URL at index 1 and
     * the six integer defaults at indices 2 to 7, in intPrefKeys order. Each later row starts with
     * a network id and its default settings string.
     */
    public static void init(final Activity activity, final Object[][] defaultValues) {
        if (prefs == null)
            prefs = PreferenceManager.getDefaultSharedPreferences(activity);

        // prefs is set before this check, so getPpv and later calls can read it even when loading
        // has already run.
        if (initDone) return;

        startLoading(activity, (String) defaultValues[0][1], defaultValues);
    }

    /**
     * Matching ignores case, so "P_CT" counts as an integer key just as "p_ct" does.
     */
    private static boolean isIntPref(String key) {
        for (int i = 0; i < intPrefKeys.length; i++)
            if (intPrefKeys[i].equalsIgnoreCase(key))
                return true;
        return false;
    }

    private synchronized static void startLoading(
            final Activity activity, final String url, final Object[][] defaultValues) {
        if (loading)
            return;
        loading = true;

        if (!initDone) {
            initDone = false;

            final SharedPreferences.Editor editor = prefs.edit();
            // Row 0 is skipped because it holds the URL and integer defaults rather than a key and
            // value. A key that is already stored keeps its value, so remote overrides from an
            // earlier run are kept.
            for (int i = 1; defaultValues != null && i < defaultValues.length; i++) {
                final String key = (String) defaultValues[i][0];
                final String defValue = (String) defaultValues[i][1];
                if (!prefs.contains(key)) { // We do NOT want to re-initialize defaults each time
                    editor.putString(key, defValue);
                    editor.commit();
                }
            }
            // All six integer defaults are written together, depending only on whether p_ppv
            // exists. A row 0 with fewer than eight entries throws here.
            if (!prefs.contains("p_ppv")) // Default Integer values must be initialized
                for (int i = 0; i < intPrefKeys.length; i++)
                    editor.putInt(intPrefKeys[i], (Integer) defaultValues[0][i + 2]);
            editor.commit();

            // The download runs off the calling thread. Everything after it, including the UI
            // post, waits until the download finishes or fails.
            new Thread() {
                public void run() {
                    // Remote settings override the stored ones, one "key:value" per line
                    if (url != null) {
                        final SharedPreferences.Editor editor = prefs.edit();
                        BufferedReader in = null;
                        String line;
                        try {
                            // Connecting and reading each time out after 25 seconds, and the
                            // IOException handler then ends the read loop.
                            URLConnection con = new URL(url).openConnection();
                            con.setConnectTimeout(25000);
                            con.setReadTimeout(25000);
                            in = new BufferedReader(new InputStreamReader(con.getInputStream()));
                            while ((line = in.readLine()) != null) {
                                line = line.trim();
                                if (line.length() == 0 ||
                                        line.startsWith("#")) // Comments
                                    continue;

                                // Only lines with exactly one colon are used. "p_ct: 5" gives key
                                // "p_ct" and value "5", while "a:b:c" or a line without a colon is
                                // skipped.
                                final String[] parts = line.split(":");
                                if (parts.length == 2) {
                                    final String key = parts[0].trim();
                                    // Inner whitespace is removed as well, so "1, 2, 3" is stored
                                    // as "1,2,3".
                                    final String value = parts[1].trim()
                                            .replaceAll("\\s", "");
                                    // A non-numeric value for an integer key throws
                                    // NumberFormatException. The generic handler catches it and
                                    // reading stops, but lines committed before it remain.
                                    if (isIntPref(key))
                                        editor.putInt(key, Integer.parseInt(value));
                                    else
                                        editor.putString(key, value);
                                    editor.commit();
                                }
                            }
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            if (in != null)
                                try {
                                    in.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                        }
                        editor.commit();
                    }

                    // A positive p_nma calls AdManager.start with index 2 of the first wCp row,
                    // before any network is built.
                    if (prefs.getInt("p_nma", 0) > 0)
                        for (int i = 1; i < defaultValues.length; i++)
                            if (defaultValues[i][0].equals("wCp")) {
                                AdManager.start(activity, (String) defaultValues[i][2]);
                                break;
                            }

                    // This is set on the worker thread before mediator exists, so init can return
                    // early while ads are still unavailable.
                    initDone = true;
                    // Network objects are created on the activity's UI thread. The null check is
                    // repeated inside the runnable in case mediator was published in between.
                    if (mediator == null)
                        activity.runOnUiThread(new Runnable() {
                            public void run() {
                                ready = false;
                                if (mediator == null) {
                                    currentActivity = activity;
                                    final int ct = prefs.getInt("p_ct", 3);
                                    // The stored p_msib is multiplied by 1000, so the default 20
                                    // reaches AdMediator as 20000.
                                    final int msib = prefs.getInt("p_msib", 20) *1000;
                                    final int it = prefs.getInt("p_it", 1);
                                    // An existing AdMediator.instance is reused and keeps the
                                    // constructor values and activity it was first built with.
                                    if (AdMediator.instance == null)
                                        AdMediator.instance = new AdMediator(
                                                activity, ct, msib, it);
                                    // This local shadows the static field, which is assigned only
                                    // after every network has been added, so once the field is
                                    // non-null its network list is complete.
                                    final AdMediator mediator = AdMediator.instance;
                                    // Networks whose settings are all zero stay disabled
                                    for (int i = 1; i < defaultValues.length; i++) {
                                        final String id = (String) defaultValues[i][0];
                                        final String disabled = "0,0,0,0,0,0";
                                        // A network with no stored settings reads as the all-zero
                                        // string and is skipped, while a value such as
                                        // "0,0,0,0,0,1" enables it. Entries from index 2 of each
                                        // row are arguments for that network; for wAm, index 2 is
                                        // split on commas and index 4 is optional.
                                        final String settings = prefs.getString(id, disabled);
                                        if (settings.equals(disabled))
                                            continue;
                                        if (id.equals("wAm"))
                                            mediator.networks.add(new WAmNetwork(
                                                    activity, mediator,
                                                    settings, ((String) defaultValues[i][2]).split(","),
                                                    (String) defaultValues[i][3],
                                                    (defaultValues[i].length > 4) ? (String) defaultValues[i][4] : null));
                                        else if (id.equals("wTa"))
                                            mediator.networks.add(new WTaNetwork(
                                                    activity, mediator,
                                                    settings, (String) defaultValues[i][2]));
                                        else if (id.equals("wCb"))
                                            mediator.networks.add(new WCbNetwork(
                                                    activity, mediator,
                                                    settings,
                                                    (String) defaultValues[i][2], (String) defaultValues[i][3]));
                                        else if (id.equals("wCp"))
                                            mediator.networks.add(new WCpNetwork(
                                                    activity, mediator,
                                                    settings, (String) defaultValues[i][2]));
                                        else if (id.equals("wAd"))
                                            mediator.networks.add(new WAdNetwork(
                                                    activity, mediator,
                                                    settings, (String) defaultValues[i][2]));
                                        else if (id.equals("wAg"))
                                        { }
                                        else if (id.equals("wUa"))
                                            mediator.networks.add(new WUaNetwork(
                                                    activity, mediator,
                                                    settings, (String) defaultValues[i][2]));
                                    }
                                    AdConfig.mediator = mediator;
                                }
                                ready = true;
                            }
                        });
                }
            }.start();
        }
    }

    public static boolean canShow(Activity activity) {
        // This is false until loading has built mediator.
        return (mediator != null) ? mediator.canShow(activity) : false;
    }

    /**
     * With no prefs and no activity to load them from, 1 is returned. Otherwise the stored p_ppv
     * is returned, or 1 when it is absent.
     */
    public static int getPpv(Activity activity) {
        if (prefs == null)
            if (activity != null)
                prefs = PreferenceManager.getDefaultSharedPreferences(activity);
            else
                return 1;
        return prefs.getInt("p_ppv", 1);
    }
}
